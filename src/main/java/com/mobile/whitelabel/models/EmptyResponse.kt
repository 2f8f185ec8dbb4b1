/*
 * Declares EmptyResponse, a class with no fields, constructor parameters or methods.
 */
package com.mobile.whitelabel.models

class EmptyResponse
