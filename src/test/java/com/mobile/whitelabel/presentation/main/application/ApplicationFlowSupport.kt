package com.mobile.whitelabel.presentation.main.application

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.JobTest
import com.tenantcloud.tenant.R
import net.cachapa.expandablelayout.ExpandableLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What the application tests share beyond [JobTest]: an application on the stand-in and its screen. */
abstract class ApplicationFlowSupport : JobTest() {

    /** Applies to a listing that takes applications; gives back the new (draft) application's id. */
    protected fun apply(token: String, listingId: Int = 2001): Int =
        call("POST", "applications/apply", """{"listing_id":"$listingId"}""", token).get("application_id").asInt

    /** Sends a PATCH (which [call]'s HttpURLConnection cannot) or another [method] to the stand-in. */
    protected fun patch(path: String, json: String, token: String, method: String = "PATCH") {
        val request = Request.Builder().url(server.url() + path).header("Authorization", "Bearer $token")
            .method(method, json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$method $path: ${it.code}" } }
    }

    /** Opens the application screen on [applicationId] (its sections, or with [details] its details), as the app's callers do. */
    protected fun open(applicationId: Int, details: Boolean = false): ActivityController<ApplicationActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("applicationId", applicationId)
            .putExtra("isApplicationDetails", details)
            .putExtra("invitationToken", "")
        return Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
    }

    protected fun navHost(activity: ApplicationActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment

    /** Whether [this] can be seen: shown, and inside no closed expandable (a form's fields that a choice closes). */
    protected fun View.seen(): Boolean {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return isShown && generateSequence(parent as? View) { it.parent as? View }.none { it is ExpandableLayout && it.expansion == 0f }
    }
}
