package api

import com.squareup.moshi.Moshi
import app.api3.MaintenanceApi

/**
 * Groups the maintenance API and a Moshi instance in one holder.
 */
class ApiClientHolder(val apiService: MaintenanceApi, val moshi: Moshi)
