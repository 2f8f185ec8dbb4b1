// Some callbacks below touch internal members of the libraries they belong to.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

import android.widget.LinearLayout
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.HolderCallback
import app.di.AppModules
import app.events.AppHelpers
import app.items.ItemTypeMarker
import app.forms.ReferenceContactForm
import app.navigation.NavRoute
import app.ratings.DeviceTokenViewModel
import app.selection.SelectionAdapter
import app.services.startup.MainBinding
import app.storage.EntryFilter
import app.support.SupportInfo
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.App
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.view.ReferenceContactViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.questions.view.AdditionalQuestionsViewFragment
import com.mobile.whitelabel.presentation.main.applications.screening.issue.ScreeningIssueFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.confirm.DeleteAccountConfirmPhraseFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.reason.DeleteAccountReasonFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import favorites2.LogoutViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import reference.contacts.FendeDexAdapter
import signup3.SignUpPasswordHandler
import signup3.SignUpPasswordViewModel

/**
 * The kinds of app.actions2.LambdaDispatcher, moved here unchanged: each needs types that exist
 * nowhere yet (HolderCallback, BooleanCallback, NavRoute, SelectionAdapter, EntryFilter, AppModules,
 * ItemTypeMarker, ...). It stays out of the build until they do.
 *
 * Runs one of several single-argument callbacks, selected by [kind].
 */
internal class LambdaDispatcherPending(
    private val captured: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts captured to its own type, and a mismatch throws ClassCastException. There
     * is no error branch: every kind not listed, including 4, 12, 13 and anything above 26, runs
     * the Koin setup at the end.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 both forward the value to the callback. A null value fails the Boolean
            // cast.
            0 -> {
                (captured as BooleanCallback).invoke(value as Boolean)
                Unit
            }
            1 -> {
                (captured as BooleanCallback).invoke(value as Boolean)
                Unit
            }
            2 -> {
                with(captured as ScreeningIssueFragment) {
                    // The mailto subject is the R.string.issue text filled with the app and device
                    // info strings. The fragment's dialog is passed along with the activity.
                    AppHelpers.sendMessageIntent(
                        requireActivity(), "support@app.example",
                        "mailto:support@app.example?subject=" +
                            getString(R.string.issue, SupportInfo.appInfo(), SupportInfo.deviceInfo()),
                        dialog
                    )
                }
                Unit
            }
            3 -> {
                val adapterPosition = value as Int
                (captured as SelectionAdapter).run {
                    // The old row is redrawn only when one was selected, since NO_POSITION means
                    // none. Example: selectedPosition 2 and a tap on 5 redraws rows 2 and 5.
                    // Tapping the selected row redraws it twice.
                    selectedItem = null
                    if (selectedPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(selectedPosition)
                    }
                    selectedPosition = adapterPosition
                    notifyItemChanged(adapterPosition)
                }
                Unit
            }
            5 -> {
                with(captured as DeleteAccountConfirmPhraseFragment) {
                    val res = value as Res<*>
                    // On SUCCESS the account is deleted, and logOut runs as a planned logout from
                    // the deletion's callback. On ERROR the progress stops and each error reason
                    // is bound to the view. Any other Res subtype does nothing.
                    if (res is Res.SUCCESS) {
                        requireViewModel().deleteUser {
                            logOut(intent = null, isPlannedLogOut = true, reason = null)
                        }
                    } else if (res is Res.ERROR) {
                        stopProgress()
                        handleErrors(res.error) { reason ->
                            bindErrorReason(
                                reason
                            )
                        }
                    }
                }
                Unit
            }
            6 -> {
                val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
                // Kinds 6, 7, 14 and 15 differ only in the HolderCallback code passed (4, 5, 15
                // and 17). Each binds the holder to a callback carrying that holder and captured.
                holder.bind(HolderCallback(4, holder, captured))
                Unit
            }
            7 -> {
                val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
                holder.bind(HolderCallback(5, holder, captured))
                Unit
            }
            8 -> {
                (captured as MainBinding).onNavigate(value as NavRoute)
                Unit
            }
            9 -> {
                (captured as DeviceTokenViewModel).run {
                    (dataStore as AppDataStore).isDeviceTokenStored = null
                    viewModelScope.launch {
                        registerDeviceToken()
                    }
                }
                Unit
            }
            10 -> {
                val preferences = value as MutablePreferences
                val filter = captured as EntryFilter
                // Counts the date sets that keep today's entry. A Long matches what is stored
                // under OTHERS.
                var keptCount = 0L
                // Keep only today's entry in each date set and drop sets without it.
                for (entry in preferences.asMap().entries) {
                    // Entries that are not sets are left untouched. Today's date is formatted
                    // again for each set entry.
                    if (entry.value is Set<*>) {
                        val key = entry.key as Preferences.Key<Set<String>>
                        val dates = entry.value as Set<*>
                        val today = filter.formatDate(System.currentTimeMillis())
                        if (dates.contains(today)) {
                            preferences[key] = setOf(today)
                            keptCount++
                        } else {
                            preferences.remove(key)
                        }
                    }
                }
                // Example: three date sets, two of which contain today, become two sets holding
                // only today. The third set is removed and OTHERS is set to 2. With none kept,
                // OTHERS is removed. The callback returns null.
                if (keptCount == 0L) {
                    preferences.remove(EntryFilter.OTHERS)
                } else {
                    preferences[EntryFilter.OTHERS] = keptCount
                }
                null
            }
            11 -> {
                val adapterPosition = value as Int
                (captured as FendeDexAdapter).run {
                    setItems(
                        items.mapIndexed { index, abstractAdapterItem ->
                            when (abstractAdapterItem) {
                                is ItemTypeMarker -> {
                                    abstractAdapterItem.toListItem()
                                }

                                is ReferenceContactForm -> {
                                    // The form at the tapped position is dropped: it maps to null
                                    // and is removed by filterNotNull. Its validators are removed from
                                    // validationRules.
                                    if (index == adapterPosition) {
                                        onDeleteContact(
                                            abstractAdapterItem
                                        )
                                        // The deleted form's validators are dropped from
                                        // validationRules only after onDeleteContact has run.
                                        abstractAdapterItem.validators()
                                            .forEach { error ->
                                                validationRules.remove(error)
                                            }
                                        null
                                    } else {
                                        ReferenceContactForm(
                                            referenceId = abstractAdapterItem.referenceId,
                                            name = abstractAdapterItem.name,
                                            nameError = abstractAdapterItem.nameError,
                                            email = abstractAdapterItem.email,
                                            emailError = abstractAdapterItem.emailError,
                                            phone = abstractAdapterItem.phone,
                                            phoneError = abstractAdapterItem.phoneError,
                                            relationship = abstractAdapterItem.relationship,
                                            relationshipError = abstractAdapterItem.relationshipError,
                                            yearsKnown = abstractAdapterItem.yearsKnown,
                                            yearsKnownError = abstractAdapterItem.yearsKnownError,
                                            nameValidator = abstractAdapterItem.nameValidator,
                                            emailValidator = abstractAdapterItem.emailValidator,
                                            phoneValidator = abstractAdapterItem.phoneValidator,
                                            relationshipValidator = abstractAdapterItem.relationshipValidator,
                                            yearsKnownValidator = abstractAdapterItem.yearsKnownValidator,
                                            formCommand = abstractAdapterItem.formCommand
                                        )
                                    }
                                }

                                else -> {
                                    // Any other item type aborts the whole rebuild before
                                    // setItems. If the tapped form came earlier in the list,
                                    // onDeleteContact and the validator removal have already run.
                                    throw IllegalStateException("Wrong object type")
                                }
                            }
                        }.filterNotNull()
                    )
                }
                Unit
            }
            14 -> {
                val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
                holder.bind(HolderCallback(15, holder, captured))
                Unit
            }
            15 -> {
                val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
                holder.bind(HolderCallback(17, holder, captured))
                Unit
            }
            16 -> {
                with(captured as BelsaZaFragment) {
                    val res = value as Res<*>
                    // Same flow as kind 5, for the password step: SUCCESS deletes and logs out,
                    // ERROR stops progress and binds reasons, and other results do nothing.
                    if (res is Res.SUCCESS) {
                        requireViewModel().deleteUser {
                            logOut(intent = null, isPlannedLogOut = true, reason = null)
                        }
                    } else if (res is Res.ERROR) {
                        stopProgress()
                        handleErrors(res.error) { reason ->
                            bindErrorReason(
                                reason
                            )
                        }
                    }
                }
                Unit
            }
            17 -> {
                (captured as SignUpPasswordViewModel).run {
                    val res: Res<EmptyArrayResponse?> = value as Res<EmptyArrayResponse?>
                    // The whole Res is stored in loadingState, including error results.
                    loadingState.value = res
                }
                Unit
            }
            18 -> {
                (captured as SignUpPasswordHandler).invoke(value as Boolean)
                Unit
            }
            19 -> {
                (captured as SignUpPasswordHandler).invoke(value as Boolean)
                Unit
            }
            20 -> {
                (captured as SignUpPasswordHandler).invoke(value as Boolean)
                Unit
            }
            21 -> {
                (captured as SignUpPasswordHandler).invoke(value as Boolean)
                Unit
            }
            22 -> {
                (captured as ReferenceContactViewFragment).findNavController().popBackStack()
                Unit
            }
            23 -> {
                (captured as AdditionalQuestionsViewFragment).findNavController().popBackStack()
                Unit
            }
            24 -> {
                (captured as LogoutViewModel).run {
                    val isAuthFirebase = value as Boolean
                    // authProvider is cleared only for true; false leaves it as it was.
                    if (isAuthFirebase) {
                        (dataStore as AppDataStore).authProvider = null
                    }
                }
                Unit
            }
            25 -> {
                val text = value as String
                (captured as DeleteAccountReasonFragment).run {
                    val binding = requireBinding()
                    // Re-evaluated on every text change, so the continue button follows
                    // isNotEmptyAndBlank of the latest text.
                    binding.buttonContinue.isEnabled = text.isNotEmptyAndBlank()
                }
                Unit
            }
            26 -> {
                // Returns the string for the resource id, resolved through the layout's context.
                val id = value as Int
                (captured as LinearLayout).context.getString(id)
            }
            else -> {
                val app = captured as App
                val koinApplication = value as KoinApplication
                // The logger is set to ERROR level before the Android context and the
                // AppModules.all modules are given to Koin.
                koinApplication.androidLogger(Level.ERROR)
                koinApplication.androidContext(app)
                koinApplication.modules(AppModules.all)
                Unit
            }
        }
    }
}
