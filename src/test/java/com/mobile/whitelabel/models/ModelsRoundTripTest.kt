/*
 * Signs in, fetches the seeded listing (id 2001) from two endpoints, the user and a lease (id
 * 6001) through the test's HTTP helper, and runs each JSON through the Retrofit converters the app
 * registers in Koin. roundTrip parses, serializes the result with the request converter and parses
 * that again; the asserts compare fields with the source JSON, relations resolved across
 * endpoints, and the two parses with each other.
 */
package com.mobile.whitelabel.models

import com.google.gson.JsonParser
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.jsonapi.ListingDetailsTC
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.user.UserInfoData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

/** What the stand-in sends for a listing, a user and a lease parses into the models and back, through the app's own Retrofit converters. */
class ModelsRoundTripTest : JobTest() {

    /**
     * A getter, so Retrofit is looked up in Koin on each access, after the app has started.
     */
    private val retrofit: Retrofit get() = KoinJavaComponent.get(Retrofit::class.java)

    /**
     * The JSON string is wrapped as an application/json response body; the empty array means no
     * annotations, and !! fails if the converter gives null.
     */
    private fun <T> parse(type: Class<T>, json: String): T =
        retrofit.responseBodyConverter<T>(type, arrayOf()).convert(json.toResponseBody("application/json".toMediaType()))!!

    /**
     * The request converter produces a RequestBody, which is written into an okio Buffer and read
     * back as UTF-8 text.
     */
    private fun <T> write(type: Class<T>, value: T): String =
        Buffer().also { retrofit.requestBodyConverter<T>(type, arrayOf(), arrayOf()).convert(value)!!.writeTo(it) }.readUtf8()

    private fun <T> roundTrip(type: Class<T>, json: String): Pair<T, T> {
        val first = parse(type, json)
        // The pair is (first parse, parse of its own serialized form); equal halves mean writing
        // loses nothing that parsing reads.
        return first to parse(type, write(type, first))
    }

    @Test
    fun listingUserAndLeaseSurviveTheConverters() {
        val token = signIn()

        val listingJson = call("GET", "rentler/tenant/rentals/2001", null, token)
        val (listing, listingAgain) = roundTrip(DetailsListing::class.java, listingJson.toString())
        assertEquals(2001, listing.listingId)
        assertEquals(listingJson.get("address1").asString, listing.addressOne)
        assertEquals(listingJson.get("title").asString, listing.title)
        assertEquals(listingJson.getAsJsonArray("mediaItems").size(), listing.mediaItems.size)
        assertEquals(listing, listingAgain)

        val tcJson = call("GET", "listings/2001", null, token)
        val (tc, tcAgain) = roundTrip(ListingDetailsTC::class.java, tcJson.toString())
        // Fields are checked on both parses, so a field lost on writing fails here.
        for (t in listOf(tc, tcAgain)) {
            assertEquals("2001", t.id)
            assertEquals(tcJson.getAsJsonObject("data").getAsJsonObject("attributes").get("uuid").asString, t.uuid)
            assertEquals(tc.contactName, t.contactName)
            // The partner listing resolved from this document must carry the partnerListingId
            // given by the other endpoint, with remote id "2001".
            assertEquals(listing.partnerListingId, t.getResolvedPartnerListing()!!.id)
            assertEquals("2001", t.getResolvedPartnerListing()!!.remoteId)
            assertEquals(tc.getUnits()!!.name, t.getUnits()!!.name)
            assertEquals(listing.addressOne, t.getUnits()!!.getProperty()!!.addressOne)
        }

        val userJson = call("GET", "auth/user", null, token)
        val (info, infoAgain) = roundTrip(UserInfoData::class.java, userJson.toString())
        // The user sits under "user"; the JSON keys "name" and "time_zone" map to fullName and
        // timeZone.
        assertEquals(userJson.getAsJsonObject("user").get("id").asInt, info.user.id)
        assertEquals(TENANT_EMAIL, info.user.email)
        assertEquals(userJson.getAsJsonObject("user").get("name").asString, info.user.fullName)
        assertEquals(userJson.getAsJsonObject("user").get("time_zone").asString, info.user.timeZone)
        assertEquals(info, infoAgain)

        val leaseJson = call("GET", "leases/6001", null, token)
        // The lease fields sit under data.attributes, with snake_case keys such as rent_from.
        val attributes = leaseJson.getAsJsonObject("data").getAsJsonObject("attributes")
        val (lease, leaseAgain) = roundTrip(Lease::class.java, leaseJson.toString())
        for (l in listOf(lease, leaseAgain)) {
            assertEquals("6001", l.id)
            assertEquals(attributes.get("name").asString, l.name)
            assertEquals(attributes.get("rent_from").asString, l.rentFrom)
            assertEquals(attributes.get("user_client_id").asLong, l.userClientId)
            assertEquals(attributes.get("late_fee_enabled").asBoolean, l.lateFeeEnabled)
            assertEquals(true, l.property() != null)
            assertEquals(lease.property()!!.id, l.property()!!.id)
            assertEquals(listing.addressOne, l.property()!!.addressOne)
            assertEquals(lease.unit()!!.name, l.unit()!!.name)
            assertEquals(lease.landlord()!!.name, l.landlord()!!.name)
            assertEquals(lease.recurring()!!.amount, l.recurring()!!.amount)
            // The seeded lease resolves exactly one roommate, on both parses.
            assertEquals(1, l.roommates().size)
        }
        // Both leases are serialized again and compared as parsed JSON trees rather than as
        // strings, so formatting differences do not matter.
        assertEquals(JsonParser.parseString(write(Lease::class.java, lease)), JsonParser.parseString(write(Lease::class.java, leaseAgain)))
    }
}
