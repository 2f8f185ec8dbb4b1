/*
 * Groups a DataStore and a DeviceApi into one injectable dependency.
 */
package devices2

import app.api3.DeviceApi
import datastore.DataStore

class DevicesRepositoryHolder(
  val dataStore: DataStore,
  val devicesApiService: DeviceApi,
)
