/*
 * Empty marker interface that Address implements to tag it as a model.
 */
package com.mobile.whitelabel.models.mapbox

interface BaseModel {}
