/*
 * Holds an ApplicationApi instance behind one public property.
 */
package app.applications2

import app.api3.ApplicationApi

class ApplicationServiceHolder(val applicationService: ApplicationApi)
