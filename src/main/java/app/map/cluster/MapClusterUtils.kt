/*
 * Builds the map's price markers. Two symbol layers share one styling that reads each feature's
 * symbol name, price text and sort value. buildClusterFeatures turns MarkerItem objects into
 * GeoJSON features carrying those values, and updateSource puts a feature collection into the
 * style under a source id. Markers are grouped by geohash prefix, which decides both the selected
 * cell and the favorite lookup.
 */
package app.map.cluster

import android.graphics.Bitmap
import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style
import com.mobile.whitelabel.models.mapbox.MarkerItem
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import com.mobile.whitelabel.models.mapbox.cluster.PropertiesCluster
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import java.util.Collections
import java.util.Locale

object MapClusterUtils {
    /**
     * Draws from the source with id listings-source; it and priceMarkerLayer get the same
     * configureSymbols styling, so they differ only in layer and source ids.
     */
    @JvmField
    val clusterLayer: Layer = SymbolLayer(
        "cluster-layer",
        "listings-source"
    ).also { configureSymbols(it) }

    @JvmField
    val priceMarkerLayer: Layer = SymbolLayer(
        "price-marker-layer-",
        "price-marker-source-"
    ).also { configureSymbols(it) }

    /**
     * Each feature draws the image named by its priceSymbol with its price as text; a higher
     * zIndex is drawn on top.
     */
    private fun configureSymbols(layer: Layer) {
        layer.properties["icon-image"] = listOf("get", "priceSymbol")
        layer.properties["text-field"] = listOf("get", "price")
        layer.properties["symbol-sort-key"] = listOf("get", "zIndex")
        layer.properties["icon-allow-overlap"] = true
        layer.properties["text-allow-overlap"] = true
    }

    /** Markers spread over more than one geohash cell. */
    @JvmStatic
    fun isDistributed(markers: List<MarkerItem>): Boolean =
        markers.map { geohashPrefix(it.properties.geohash) }.toSet().size > 1

    /**
     * The length checks run first, so geohashPrefix is only reached with at least three
     * characters. For example 9q8yyk8 and 9q8yyzz both reduce to 9q8y and match, while an empty
     * geohash never matches.
     */
    @JvmStatic
    fun isSameGeohash(geohash: String, geohashMarker: String) =
        geohash.isNotEmpty() && geohash.length >= 3
                && geohashMarker.isNotEmpty() && geohashMarker.length >= 3
                && geohashPrefix(geohash) == geohashPrefix(geohashMarker)

    /*
        Geojson source section
    */

    @JvmStatic
    fun buildClusterFeatures(
        list: ArrayList<MarkerItem>,
        listOfGeo: LinkedHashMap<String, ArrayList<Int>>,
        listFavoriteIds: ArrayList<Int>,
        listViewedPriceMarkersIds: HashSet<String>,
        selectionMode: Boolean,
        geohash: String,
        collteratedOpenedCluster: MarkerItemHorizontal?
    ) = list.map { item ->
        val isNotFavorite =
            Collections.disjoint(listOfGeo[geohashPrefix(item.properties.geohash)]!!, listFavoriteIds)
        // isNotFavorite, computed above, is true when none of the listing ids stored in listOfGeo
        // under this item's geohash prefix is in listFavoriteIds; the !! there means every item's
        // prefix must be a key of listOfGeo.
        val propertiesJsonObject = Gson().toJsonTree(
            PropertiesCluster(
                item.properties.geohash,
                item.properties.listingId,
                when {
                    // In selection mode the selected cell is the geohash argument. Otherwise it is
                    // the opened cluster's geohash, and with no opened cluster the empty string
                    // selects no marker.
                    selectionMode -> {
                        when {
                            // A favorite in the selected cell gets FavoriteSelectedPriceSymbol,
                            // and any other marker there gets SelectedPriceSymbol. Outside that
                            // cell the order is FavoriteViewedPriceSymbol for a favorite whose
                            // full geohash is in listViewedPriceMarkersIds, then FavoriteSymbol,
                            // then ViewedPriceSymbol, then PriceSymbol.
                            isSameGeohash(
                                geohash = geohash,
                                geohashMarker = item.properties.geohash
                            ).not() || isNotFavorite -> {

                                if (isSameGeohash(
                                        geohash,
                                        item.properties.geohash
                                    )
                                ) {
                                    "SelectedPriceSymbol"
                                } else if (listViewedPriceMarkersIds.contains(item.properties.geohash) && !isNotFavorite) {
                                    "FavoriteViewedPriceSymbol"


                                } else if (!isNotFavorite) {
                                    "FavoriteSymbol"
                                } else {
                                    if (listViewedPriceMarkersIds.contains(item.properties.geohash)) {
                                        "ViewedPriceSymbol"
                                    } else {
                                        "PriceSymbol"
                                    }
                                }
                            }

                            else -> "FavoriteSelectedPriceSymbol"
                        }
                    }

                    else -> {
                        when {
                            (isSameGeohash(
                                geohash = collteratedOpenedCluster?.geohash ?: "",
                                geohashMarker = item.properties.geohash
                            ).not()
                                    || isNotFavorite) -> {

                                if (isSameGeohash(
                                        collteratedOpenedCluster?.geohash ?: "",
                                        item.properties.geohash
                                    )
                                ) {
                                    "SelectedPriceSymbol"
                                } else if (listViewedPriceMarkersIds.contains(item.properties.geohash) && !isNotFavorite) {
                                    "FavoriteViewedPriceSymbol"

                                } else {
                                    // Checking viewed before favorite gives the same symbol as the
                                    // selection branch, because a viewed favorite was already
                                    // caught above; only the reference geohash differs.
                                    if (listViewedPriceMarkersIds.contains(item.properties.geohash)) {
                                        "ViewedPriceSymbol"
                                    } else if (!isNotFavorite) {
                                        "FavoriteSymbol"
                                    } else {
                                        "PriceSymbol"
                                    }
                                }
                            }

                            else -> "FavoriteSelectedPriceSymbol"
                        }
                    }
                },
                if (item.properties.geohash == geohash) Int.MAX_VALUE else item.properties.listingId,
                item.modifiedPrice!!.let { priceList ->
                    val price = Collections.min(priceList)
                    // The sort value just above is Int.MAX_VALUE when the full geohash equals the
                    // geohash argument, which puts that marker on top, and the listing id
                    // otherwise. The label is the lowest price with US digit grouping, plus a +
                    // when the prices differ: [1500, 1200] gives $1,200+ and [1200, 1200] gives
                    // $1,200. modifiedPrice must be non-null and non-empty.
                    if (priceList.size > 1 && HashSet(priceList).size > 1)
                        "$${String.format(Locale.forLanguageTag("en-US"), "%,d", price)}+"
                    else "$${String.format(Locale.forLanguageTag("en-US"), "%,d", price)}"

                }
            )
        ).asJsonObject

        Feature.fromGeometry(item.geometry, propertiesJsonObject)
    }

    /**
    Drops the last three characters of a geohash.
     */
    @JvmStatic
    fun geohashPrefix(geohash: String): String = geohash.substring(0, geohash.length - 3)

    @JvmStatic
    fun updateSource(
        style: Style,
        featureCollection: FeatureCollection,
        layer: Layer,
        sourceId: String,
        selected: Boolean
    ) {
        val source = style.getSource(sourceId)
        // The warning is written whenever the id has no GeoJsonSource, including when no source
        // exists at all, and both cases fall through to creation.
        val geoJsonSource = if (source is GeoJsonSource) source else {
            MapboxLogger.logW(
                "StyleSourcePlugin",
                "Given sourceId = $sourceId is not requested type in getSourceAs."
            )
            null
        }
        // An existing source only gets its features replaced; the layer and the clustering setting
        // stay as they were.
        if (geoJsonSource != null) {
            geoJsonSource.featureCollection(featureCollection, "")
            return
        }
        // Otherwise the layer is bound first, then a new source is added with clustering on only
        // when selected is true.
        layer.bindTo(style, null)
        GeoJsonSource.Builder(sourceId)
            .featureCollection(featureCollection)
            .cluster(selected)
            .build()
            .bindTo(style)
    }

    /**
    Function for switch drawable to bitmap.
     */
    @JvmStatic
    fun drawableToBitmap(context: Context, id: Int): Bitmap {
        // A null drawable ends in a NullPointerException at the !! rather than a nullable result.
        val myDrawable = context.getDrawable(id)
        return myDrawable?.toBitmap()!!
    }
}
