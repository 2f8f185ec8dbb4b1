/*
 * Holds one SavedSearchApi instance, exposed as a read-only property.
 */
package app.savedsearches

import app.api3.SavedSearchApi

class SavedSearchesApiHolder(val savedSearchesApiService: SavedSearchApi)
