package com.mobile.whitelabel.presentation.main.rent.reporting

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.lease2.ActionToTellaRio
import app.leases.CreditBureauViewModel
import com.google.android.material.textfield.TextInputLayout
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Setting rent reporting up (type, past months, the tenant's info) leads to the subscription's checkout. */
@Config(qualifiers = "w400dp-h2400dp")
class TellaRioSetupTest : JobTest() {
    @Test
    fun setUpLeadsToCheckout() {
        signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val reporting = KoinJavaComponent.get<CreditBureauViewModel>(CreditBureauViewModel::class.java)
        waitUntil(15_000) { reporting.findLeaseById("6001") != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), TellaRioActivity::class.java).putExtras(ActionToTellaRio("6001").arguments)
        val activity = Robolectric.buildActivity(TellaRioActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        fun continueButton() = activity.findViewById<View>(R.id.bottom_navigation)!!.findViewById<View>(R.id.continue_button)!!

        waitUntil { activity.findViewById<View>(R.id.enable_rent_reporting)?.let { it.visibility == View.VISIBLE && it.hasOnClickListeners() } == true }
        activity.findViewById<View>(R.id.enable_rent_reporting)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.rent_reporting_setup }
        // The type is picked by its name in the type sheet.
        activity.findViewById<View>(R.id.reporting_type)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val label = activity.getString(R.string.past_ongoing_reporting_type_label)
        allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == label }.performClick()
        waitUntil { activity.findViewById<TextView>(R.id.reporting_type)!!.text.toString() == label }
        continueButton().performClick()
        waitUntil { nav.currentDestination?.id == R.id.rent_reporting_past }
        waitUntil { continueButton().isEnabled }
        // Once the lease's status is in, the unpaid month's chip names it in the past months' list, and the paid months
        // stay listed above it; the lease card that nothing fills takes no room.
        waitUntil { activity.getString(R.string.label_month_may) in texts(activity.findViewById(R.id.past_history)) }
        assertTrue(activity.findViewById<View>(R.id.past_history)!!.isShown)
        val active = texts(activity.findViewById(R.id.history))
        assertTrue(active.toString(), active.containsAll(listOf(R.string.label_month_mar, R.string.label_month_apr).map { activity.getString(it) }))
        assertFalse(active.toString(), activity.getString(R.string.label_month_may) in active)
        assertFalse(activity.findViewById<View>(R.id.lease_item)!!.isShown)
        // The "Past months" label stands above the months it names.
        assertReadsDown(activity.findViewById(R.id.past_months_label)!!, activity.findViewById(R.id.history)!!)
        continueButton().performClick()
        waitUntil { nav.currentDestination?.id == R.id.rent_reporting_provide_info }
        val ssn = activity.findViewById<EditText>(R.id.social_security_number)!!
        // The title and its text, the names, then the date of birth and the SSN.
        val title = activity.findViewById<TextView>(R.id.verify_title)!!
        assertEquals(activity.getString(R.string.verify_identity_info_title), title.text.toString())
        assertReadsDown(title, activity.findViewById(R.id.verify_sub_title)!!, activity.findViewById(R.id.first_name)!!,
            activity.findViewById(R.id.last_name)!!, activity.findViewById(R.id.date_of_birth)!!, ssn)
        // Too few digits: leaving the field shows why, and Continue stays off.
        ssn.requestFocus()
        ssn.setText("12345")
        ssn.clearFocus()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.field_must_be_nine_digits), activity.findViewById<TextInputLayout>(R.id.social_security_number_holder)!!.error?.toString())
        assertFalse(continueButton().isEnabled)
        ssn.setText("123456789")
        // The date of birth (the picker writes it in this form).
        val dob = activity.findViewById<EditText>(R.id.date_of_birth)!!
        dob.setText("Apr 12, 1991")
        waitUntil { continueButton().isEnabled }
        continueButton().performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CheckoutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
