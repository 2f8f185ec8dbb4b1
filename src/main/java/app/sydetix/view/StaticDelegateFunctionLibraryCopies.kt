/*
 * Maps one argument to a result chosen by caseId. Each branch casts item to the type its case
 * needs and then does one of three things: returns a navigation value, sets a builder flag and
 * returns Unit, or returns what a library helper gives back. Nothing is kept between calls, since
 * the instance holds only caseId. Any caseId outside 1..28, including 0, reaches the last branch
 * and expects a String.
 */
package app.sydetix.view

import android.content.Context
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import blocks.BlockScope
import com.google.gson.JsonElement
import coroutines.CoroutineScope
import io.intercom.android.sdk.api.ApiFactory
import io.intercom.android.sdk.api.DeDuperStore
import io.intercom.android.sdk.api.KotlinXConvertorFactory
import io.intercom.android.sdk.api.ShutdownStore
import io.intercom.android.sdk.api.WrapperPrefsStore
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponseAdapterFactory
import io.intercom.android.sdk.identity.AppConfigStore
import io.intercom.android.sdk.identity.AppIdentityStore
import io.intercom.android.sdk.identity.DeviceIdentityStore
import io.intercom.android.sdk.identity.PushTokenStore
import io.intercom.android.sdk.identity.UserIdentityStore
import io.intercom.android.sdk.m5.utils.TextFieldSaver
import io.intercom.android.sdk.survey.SurveyState
import io.intercom.android.sdk.survey.block.a
import io.intercom.android.sdk.survey.block.b
import io.intercom.android.sdk.survey.block.f
import io.intercom.android.sdk.survey.block.n
import io.intercom.android.sdk.survey.ui.components.d
import io.intercom.android.sdk.survey.ui.components.e
import io.intercom.android.sdk.survey.ui.components.i
import io.intercom.android.sdk.survey.ui.components.j
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import androidx.navigation.NavDestination
import navigation.NavOptionsBuilder
import app.navigation2.SavedStateHandleHolder
import serialization.JsonSettings

/**
 * Library code (navigation internals, Intercom SDK internals) that was merged into
 * StaticDelegateFunction, moved here unchanged; the app builds only StaticDelegateFunction(0).
 * A copy of library internals: it stays out of the build.
 */
class StaticDelegateFunctionLibraryCopies(private val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        // The result type varies by case: a SavedStateHandleHolder, an Int id, Unit, a
        // NavDestination or null, or a helper's return value.
        return when (caseId) {
            1 -> {
                item as CreationExtras
                // createSavedStateHandle reads the owner entries from the CreationExtras and
                // throws if the extras lack them.
                SavedStateHandleHolder(item.createSavedStateHandle())
            }
            2 -> {
                item as NavDestination
                item.id
            }
            3 -> {
                item as NavOptionsBuilder
                // Sets popUpToInclusive and yields Unit, so the caller gets no value back.
                item.popUpToInclusive = true
                Unit
            }
            4 -> {
                item as NavDestination
                val nextItem = item.parent
                // Returns the parent only when this destination is its parent's start destination.
                // Example: a graph whose startDestId equals item.id gives the graph, while any
                // other child gives null, so applying it repeatedly climbs only while each level
                // starts the one above.
                if (nextItem != null && nextItem.impl.startDestId == item.id) {
                    item.parent
                } else {
                    null
                }
            }
            5 -> {
                item as NavDestination
                val nextItem = item.parent
                // Identical to case 4, so either id gives the same result for the same
                // destination.
                if (nextItem != null && nextItem.impl.startDestId == item.id) {
                    item.parent
                } else {
                    null
                }
            }
            // From here each case casts item to one parameter type and returns the helper's result
            // unchanged; a wrong type throws ClassCastException before the helper runs.
            6 -> ApiFactory.b(item as Throwable)
            7 -> ApiFactory.a(item as Throwable)
            8 -> DeDuperStore.a(item as Context)
            9 -> io.intercom.android.sdk.api.a(item as JsonElement)
            10 -> KotlinXConvertorFactory.a(item as JsonSettings)
            11 -> ShutdownStore.a(item as Context)
            12 -> WrapperPrefsStore.a(item as Context)
            13 -> NetworkResponseAdapterFactory.a(item as Throwable)
            14 -> AppConfigStore.a(item as Context)
            15 -> AppIdentityStore.a(item as Context)
            16 -> DeviceIdentityStore.a(item as Context)
            17 -> PushTokenStore.a(item as Context)
            18 -> UserIdentityStore.a(item as Context)
            19 -> TextFieldSaver.a(item as List<*>)
            // Cases 20 and 22 call a with a List and a BlockScope respectively, so overload
            // resolution picks different functions.
            20 -> a(item as List<*>)
            21 -> f(item as BlockScope)
            22 -> a(item as BlockScope)
            23 -> b(item as BlockScope)
            24 -> n(item as List<*>)
            // Cases 25 and 28 both call d, told apart only by the argument type.
            25 -> d(item as AnswerClickData)
            26 -> j(item as String)
            27 -> e(item as SurveyState.Content.SecondaryCta)
            28 -> d(item as CoroutineScope)
            else -> i(item as String)
        }
    }
}
