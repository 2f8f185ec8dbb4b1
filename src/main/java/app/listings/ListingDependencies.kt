/*
 * Bundles a ListingApi and a DataStore into one read-only holder passed around together.
 */
package app.listings

import app.api3.ListingApi
import datastore.DataStore

class ListingDependencies(
    val listOfListingsApiService: ListingApi,
    val dataStore: DataStore
)
