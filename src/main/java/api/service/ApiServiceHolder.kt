/*
 * Wraps a VerificationApi instance so it can be passed around as one holder object.
 */
package api.service

import app.api3.VerificationApi

class ApiServiceHolder (
    val apiService: VerificationApi
) {
}
