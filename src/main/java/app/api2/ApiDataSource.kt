package app.api2

import app.api3.UtilityApi

/**
 * Holds the one UtilityApi instance, which the utility use cases reach through utilityApi.
 */
class ApiDataSource(val utilityApi: UtilityApi)
