package com.mobile.whitelabel.presentation.main.application

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.sections.questions.edit.AdditionalQuestionsEditFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.mobile.whitelabel.presentation.assertReadsDown
import android.os.Looper
import java.time.Duration

/**
 * Background questions: the landlord asks for an explanation after a "yes". Without one,
 * only that question shows the error and Save waits; with it, Save sends the answers, the section
 * is complete and the screen closes (not before Save), its spinner closed, for the next section.
 */
class QuestionsSectionTest : ApplicationFlowSupport() {

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
    }

    @Test
    fun yesNeedsAnExplanation() {
        val token = signIn()
        val applicationId = apply(token)
        // The sections before the questions are done: Save goes on to the next section.
        patch("applications/$applicationId", """{"data":{"type":"application","id":"$applicationId","attributes":{"completed_sections":["applicant","additional_occupants","pets","vehicles","residences","incomes","emergency_contacts","references"]}}}""", token)
        val activity = open(applicationId).get()
        val host = navHost(activity)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ApplyNowFragment)?.requireViewModel()?.applicationDetailsLiveData?.value != null }

        host.navController.navigate(R.id.action_to_additional_questions_edit)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is AdditionalQuestionsEditFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as AdditionalQuestionsEditFragment
        val list = fragment.requireBinding().questionList
        waitUntil { list.layOut(); list.findViewHolderForAdapterPosition(2) != null }
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

        // "Have you ever been evicted?" yes, with no explanation; the others no.
        row(0).findViewById<View>(R.id.yes_choice)!!.performClick()
        row(1).findViewById<View>(R.id.no_choice)!!.performClick()
        row(2).findViewById<View>(R.id.no_choice)!!.performClick()
        waitUntil { list.layOut(); true }
        // Only the question answered yes asks for its explanation; Save waits for it.
        assertEquals(listOf(true, false, false), (0..2).map { row(it).findViewById<TextInputLayout>(R.id.explain_holder)!!.error != null })
        val save = fragment.requireBinding().bottomNavigation.save
        assertFalse(save.isEnabled)

        row(0).findViewById<EditText>(R.id.explain)!!.setText("A landlord sold the house in 2019.")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the save button takes one tap per 300 ms
        // Every answer valid: the screen stays until Save is pressed.
        assertEquals(R.id.additional_questions_edit, host.navController.currentDestination?.id)
        assertTrue(save.isEnabled)
        save.performClick()
        val spinner = ShadowDialog.getLatestDialog()
        assertTrue(spinner.isShowing)
        waitUntil { host.navController.currentDestination?.id != R.id.additional_questions_edit }
        // The save result closes the spinner and opens the next section (attachments, as the
        // listing has no documents to fill out), whose rows read name, limit, then add.
        assertFalse(spinner.isShowing)
        assertEquals(R.id.attachments_edit, host.navController.currentDestination?.id)
        waitUntil { activity.findViewById<View>(R.id.category_name)?.isShown == true }
        assertReadsDown(activity.findViewById(R.id.category_name)!!, activity.findViewById(R.id.category_limit)!!,
            activity.findViewById(R.id.add_item)!!)
        assertTrue(server.requests().toString(), server.requests().contains("PUT /applications/$applicationId/answers"))
        val app = call("GET", "applications/$applicationId", null, token)
        val first = app.getAsJsonArray("included").map { it.asJsonObject }.first { it.get("type").asString == "application_answer" }.getAsJsonObject("attributes")
        assertTrue(first.get("is_yes").asBoolean)
        assertEquals("A landlord sold the house in 2019.", first.get("explain").asString)
        assertTrue(app.getAsJsonObject("data").getAsJsonObject("attributes").getAsJsonArray("completed_sections").map { it.asString }.contains("background_questions"))
    }
}
