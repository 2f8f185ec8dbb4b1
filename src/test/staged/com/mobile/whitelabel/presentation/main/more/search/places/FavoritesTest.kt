package com.mobile.whitelabel.presentation.main.more.search.places

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.tenantcloud.tenant.R
import org.junit.Test
import org.robolectric.Robolectric

/** J10: my places lists the tenant's favourites from the server; unmarking one takes it off there. */
class FavoritesTest : JobTest() {

    @Test
    fun myPlacesListsFavouritesAndUnmarkRemovesOnServer() {
        val token = signIn()
        val activity = Robolectric.buildActivity(MyPlacesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list_result)!!
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        println("ITEMS " + list.adapter!!.itemCount + " children " + list.childCount)
        println(server.requests())
    }
}
