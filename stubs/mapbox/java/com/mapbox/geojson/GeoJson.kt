// Stand-in for the Mapbox GeoJSON library (com.mapbox.mapboxsdk:mapbox-sdk-geojson), not served here:
// plain GeoJSON value types with the members the app calls.
package com.mapbox.geojson

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.Serializable

interface GeoJson {
    fun type(): String
    fun toJson(): String
}

interface Geometry : GeoJson

/** A position: longitude first, then latitude. */
class Point private constructor(private val coordinates: List<Double>) : Geometry, Serializable {
    private val type: String = "Point"

    fun longitude(): Double = coordinates[0]
    fun latitude(): Double = coordinates[1]
    fun coordinates(): List<Double> = coordinates
    override fun type(): String = type
    override fun toJson(): String = Gson().toJson(toJsonObject())

    fun toJsonObject(): JsonObject = JsonObject().apply {
        addProperty("type", type)
        add("coordinates", JsonArray().apply { coordinates.forEach { add(it) } })
    }

    override fun equals(other: Any?): Boolean = other is Point && other.coordinates == coordinates
    override fun hashCode(): Int = coordinates.hashCode()
    override fun toString(): String = "Point{coordinates=$coordinates}"

    companion object {
        @JvmStatic
        fun fromLngLat(longitude: Double, latitude: Double): Point = Point(listOf(longitude, latitude))

        @JvmStatic
        fun fromJson(json: String): Point {
            val arr = Gson().fromJson(json, JsonObject::class.java).getAsJsonArray("coordinates")
            return fromLngLat(arr[0].asDouble, arr[1].asDouble)
        }
    }
}

/**
 * No equals or hashCode is defined here, so features compare by identity, unlike the library's
 * Feature, which compares its fields.
 */
class Feature private constructor(
    private val geometry: Geometry?,
    private val properties: JsonObject,
    private val id: String?,
) : GeoJson, Serializable {
    fun geometry(): Geometry? = geometry
    fun properties(): JsonObject = properties
    fun id(): String? = id
    fun hasProperty(key: String): Boolean = properties.has(key)
    fun getProperty(key: String): JsonElement? = properties.get(key)
    /**
     * A property holding JSON null gives null here, while the library's Feature calls getAsString
     * on it, which throws; the number and boolean getters below handle JSON null the same way.
     */
    fun getStringProperty(key: String): String? = properties.get(key)?.takeIf { !it.isJsonNull }?.asString
    fun getNumberProperty(key: String): Number? = properties.get(key)?.takeIf { !it.isJsonNull }?.asNumber
    fun getBooleanProperty(key: String): Boolean? = properties.get(key)?.takeIf { !it.isJsonNull }?.asBoolean
    fun addStringProperty(key: String, value: String) = properties.addProperty(key, value)
    fun addNumberProperty(key: String, value: Number) = properties.addProperty(key, value)
    fun addBooleanProperty(key: String, value: Boolean) = properties.addProperty(key, value)
    override fun type(): String = "Feature"
    override fun toJson(): String = Gson().toJson(JsonObject().apply {
        addProperty("type", "Feature")
        if (id != null) addProperty("id", id)
        // Only a Point geometry is written here, and any other geometry comes out as null, while
        // the library serializes every geometry type.
        add("geometry", (geometry as? Point)?.toJsonObject())
        add("properties", properties)
    })

    companion object {
        @JvmStatic
        fun fromGeometry(geometry: Geometry?): Feature = Feature(geometry, JsonObject(), null)

        @JvmStatic
        fun fromGeometry(geometry: Geometry?, properties: JsonObject?): Feature = Feature(geometry, properties ?: JsonObject(), null)

        @JvmStatic
        fun fromGeometry(geometry: Geometry?, properties: JsonObject?, id: String?): Feature = Feature(geometry, properties ?: JsonObject(), id)
    }
}

class FeatureCollection private constructor(private val features: List<Feature>?) : GeoJson, Serializable {
    fun features(): List<Feature>? = features
    override fun type(): String = "FeatureCollection"
    override fun toJson(): String =
        "{\"type\":\"FeatureCollection\",\"features\":[" + (features ?: emptyList()).joinToString(",") { it.toJson() } + "]}"

    companion object {
        @JvmStatic
        fun fromFeatures(features: List<Feature>): FeatureCollection = FeatureCollection(ArrayList(features))

        @JvmStatic
        fun fromFeatures(features: Array<Feature>): FeatureCollection = FeatureCollection(features.toList())

        @JvmStatic
        fun fromFeature(feature: Feature): FeatureCollection = FeatureCollection(listOf(feature))
    }
}
