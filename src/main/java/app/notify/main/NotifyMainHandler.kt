/*
 * Reacts to events from the notification settings screen, and the constructor's mode decides how
 * the single event argument is cast and used. Mode 0 turns a loaded settings result into the
 * ordered list of sections for the screen's adapter. On a load where settingsLoaded is still false
 * and system notifications are off, it may also ask the user to turn them on. Mode 1 navigates
 * from a tapped section, mode 2 opens the editor for a section's actions, and any other mode shows
 * an error dialog. Errors in mode 0 come back through a mode 3 handler, and edits from mode 2 go
 * to CategoryUpdater in mode 1, which saves them through the screen's view model.
 */
package app.notify.main

import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.enums.NotificationScreenType
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.notifications.NotificationApiKey
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse
import com.mobile.whitelabel.models.notifications.SectionItem
import com.mobile.whitelabel.presentation.main.more.settings.notifications.main.NotifyMainFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType
import app.lambda.SwitchLambda
import datastore.AppDataStore
import navigation.NavigationHelper.navigate

/**
 * Callback of the notification settings screen. [mode] selects what it does:
 * 0 handles the loaded settings, 1 opens a section, 2 edits a section's actions,
 * anything else shows an error dialog.
 */
class NotifyMainHandler(
    private val screen: NotifyMainFragment,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * The event must have the type its mode expects: Res for 0, SectionItem for 1 and 2,
     * ErrorResponse for the rest. Any other type fails at the cast with a ClassCastException.
     */
    override fun invoke(event: Any?) {
        when (mode) {
            0 -> {
                val res = event as Res<*>
                // Everything below, including stopping the progress indicator, happens only when
                // this call returns true. Otherwise the event is dropped with no effect.
                if (res.getContentIfNotHandled()) {
                    screen.stopProgress()
                    if (res is Res.SUCCESS<*>) {
                        // The cast is to a non-null type, so a SUCCESS whose data is null or of
                        // another type throws here.
                        val settings = res.data as NotificationSettingsResponse
                        // Sections built from a category object carry both the category and an
                        // apiKey. Modes 2 and CategoryUpdater need that apiKey and force it
                        // non-null. A null category leaves its section out of the list.
                        val security = settings.security?.let { security ->
                            SectionItem(
                                titleRes = R.string.label_security,
                                descriptionRes = R.string.notify_main_desc_security,
                                category = security,
                                apiKey = NotificationApiKey.SECURITY
                            )
                        }

                        val communication =
                            settings.communication?.let { communication ->
                                SectionItem(
                                    titleRes = R.string.label_communication,
                                    descriptionRes = R.string.notify_main_desc_communication,
                                    category = communication,
                                    apiKey = NotificationApiKey.COMMUNICATION
                                )
                            }

                        val application =
                            settings.application?.let { application ->
                                SectionItem(
                                    titleRes = R.string.applications,
                                    descriptionRes = R.string.notify_main_desc_applications,
                                    category = application,
                                    apiKey = NotificationApiKey.APPLICATION
                                )
                            }

                        val listings = settings.listings?.let { listings ->
                            SectionItem(
                                titleRes = R.string.label_listings,
                                descriptionRes = R.string.notify_main_desc_listings,
                                category = listings,
                                apiKey = NotificationApiKey.LISTINGS
                            )
                        }

                        // Sections chosen by a has…() check carry no category and no apiKey, only
                        // a screenType. Mode 1 uses that screenType to build MainToBaseArgs.
                        val utilitySetups =
                            if (settings.hasUtilitySetups()) {
                                SectionItem(
                                    titleRes = R.string.utility_setups,
                                    descriptionRes = R.string.notify_main_desc_utility_setups,
                                    screenType = NotificationScreenType.UTILITY_SETUPS
                                )
                            } else {
                                null
                            }

                        val onlinePayments =
                            if (settings.hasOnlinePayments()) {
                                SectionItem(
                                    titleRes = R.string.online_payments,
                                    descriptionRes = R.string.notify_main_desc_online_payments,
                                    screenType = NotificationScreenType.ONLINE_PAYMENTS
                                )
                            } else {
                                null
                            }

                        val invoices =
                            if (settings.hasInvoices()) {
                                SectionItem(
                                    titleRes = R.string.invoices,
                                    descriptionRes = R.string.notify_main_desc_invoices,
                                    screenType = NotificationScreenType.INVOICES
                                )
                            } else {
                                null
                            }

                        // The lease section has no screenType. Mode 1 checks isLease first and
                        // takes its own route, so the missing screenType is never forced.
                        val lease =
                            if (settings.hasLease()) {
                                SectionItem(
                                    titleRes = R.string.label_lease,
                                    descriptionRes = R.string.notify_main_desc_lease,
                                    isLease = true
                                )
                            } else {
                                null
                            }

                        val tellaRio =
                            if (settings.hasTellaRio()) {
                                SectionItem(
                                    titleRes = R.string.rent_reporting,
                                    descriptionRes = R.string.notify_main_desc_rent_reporting,
                                    screenType = NotificationScreenType.RENT_REPORTING
                                )
                            } else {
                                null
                            }

                        val maintenance =
                            if (settings.hasMaintenanceRequests()) {
                                SectionItem(
                                    titleRes = R.string.label_maintenance_requests,
                                    descriptionRes = R.string.notify_main_desc_maintenance,
                                    screenType = NotificationScreenType.MAINTENANCE_REQUESTS
                                )
                            } else {
                                null
                            }

                        // Built from settings.marketing and the only section marked isPromotions.
                        // Like the other category sections, it carries an apiKey and can be
                        // edited.
                        val tipsAndOffers = settings.marketing?.let { tipsAndOffers ->
                            SectionItem(
                                titleRes = R.string.label_tips_and_offers,
                                descriptionRes = R.string.notify_main_desc_tips_and_offers,
                                category = tipsAndOffers,
                                apiKey = NotificationApiKey.MARKETING,
                                isPromotions = true
                            )
                        }

                        // listOfNotNull drops every absent section and keeps this fixed display
                        // order. For example, with only security and marketing present, the list
                        // is [security, tipsAndOffers]. With nothing present, the adapter gets an
                        // empty list.
                        val items = listOfNotNull(
                            security,
                            communication,
                            application,
                            listings,
                            utilitySetups,
                            onlinePayments,
                            invoices,
                            lease,
                            tellaRio,
                            maintenance,
                            tipsAndOffers
                        )

                        // The list is set before the permission check, so the sections show
                        // whether or not the prompt appears.
                        screen.adapter.setItems(items)

                        // checking is notifications enabled
                        if (screen.settingsLoaded.not() &&
                            NotificationManagerCompat.from(screen.requireContext()).areNotificationsEnabled().not()
                        ) {
                            // The prompt is decided by the settings saved as JSON under
                            // "notification_settings", read with the data store's Gson, not by the
                            // response just loaded.
                            val dataStore = screen.requireViewModel().dataStore as AppDataStore
                            val json = dataStore.preferences.getString("notification_settings", null)
                            // A missing key and unparsable JSON both leave savedSettings null.
                            // That makes isPushEnable false, so no prompt appears.
                            val savedSettings = if (json != null) {
                                try {
                                    dataStore.gson.fromJson(json, NotificationSettingsResponse::class.java)
                                } catch (e: Exception) {
                                    // unreadable saved settings count as absent
                                    null
                                }
                            } else {
                                null
                            }
                            // True when at least one listed category has actions.push exactly
                            // true. Null actions or a null push count as off. For example, if only
                            // invoicesDue has push true, the result is true. The list does not
                            // include marketing, so a push flag set only there does not lead to
                            // the prompt.
                            val isPushEnable = savedSettings != null && listOfNotNull(
                                savedSettings.security,
                                savedSettings.communication,
                                savedSettings.application,
                                savedSettings.listings,
                                savedSettings.utilitySetupsEnabled,
                                savedSettings.utilitySetupsNotActivated,
                                savedSettings.utilitySetupsPurchaseRequested,
                                savedSettings.utilitySetupsUpdateInformation,
                                savedSettings.paymentsInitiated,
                                savedSettings.paymentsSuccessfully,
                                savedSettings.paymentsFailed,
                                savedSettings.paymentsAutopayChanged,
                                savedSettings.paymentsAutopayInitiated,
                                savedSettings.invoicesPosted,
                                savedSettings.invoicesDue,
                                savedSettings.invoicesOverdue,
                                savedSettings.invoicesLateFeePosted,
                                savedSettings.leaseShared,
                                savedSettings.leaseSignatureInsuranceRequired,
                                savedSettings.leaseInsuranceExpired,
                                savedSettings.leaseInsuranceRequested,
                                savedSettings.tellaRioEnabled,
                                savedSettings.tellaRioAutopayInitiated,
                                savedSettings.tellaRioSuccessfully,
                                savedSettings.maintenanceNewRequest,
                                savedSettings.maintenanceStatusChanges,
                                savedSettings.maintenanceRequestMessage,
                                savedSettings.maintenanceRequestResolved
                            ).any { category -> category.actions?.push == true }
                            // settingsLoaded is set only when the prompt is about to show. While
                            // it stays true, later loads on this screen skip the whole check. If
                            // no saved push flag is on, it stays false and the check runs again on
                            // the next load.
                            if (isPushEnable) {
                                screen.settingsLoaded = true
                                // The same localized yes text is placed into the message through
                                // the format argument and also passed to toCustomFont, which
                                // receives both the message and that text.
                                val yes = screen.getString(R.string.yes)
                                screen.dialog.showConfirmDialog(
                                    DialogDescription(
                                        dialogTitle = screen.getString(R.string.turn_on_notifications),
                                        dialogMessage =
                                            screen.getString(R.string.turn_on_notifications_message, yes)
                                                .toCustomFont(
                                                    screen.requireContext(),
                                                    yes
                                                ),
                                        positiveButtonTitle = screen.getString(R.string.yes),
                                        negativeButtonTitle = screen.getString(R.string.no),
                                        dialogType = DialogType.WARNING
                                    ),
                                    { SwitchLambda(screen, 24)() },
                                    NotifyMainDialogCallback(0)
                                )
                            }
                        }
                    } else if (res is Res.ERROR) {
                        // handleErrors is given a fresh handler in mode 3, which falls to the last
                        // branch. Any error it passes on is therefore cast to ErrorResponse and
                        // shown with showDialog.
                        screen.handleErrors(res.error) { error -> NotifyMainHandler(screen, 3)(error) }
                    }
                }
            }

            // A lease section goes to the fixed action R.id.action_main_to_lease. Any other
            // section must have a screenType, or the !! throws. The sections built from a category
            // in mode 0 have none, so only the has…() sections and the lease section fit this
            // mode.
            1 -> {
                val item = event as SectionItem
                if (item.isLease) {
                    navigate(
                        R.id.action_main_to_lease,
                        screen.findNavController()
                    )
                } else {
                    screen.findNavController().navigate(
                        MainToBaseArgs(item.screenType!!)
                    )
                }
            }

            // Only sections that have an apiKey fit this mode, because the !! throws otherwise.
            // The editor gets a CategoryUpdater in mode 1, which saves the edited actions under
            // that apiKey. When the section has no category, it builds a new category from those
            // actions.
            2 -> {
                val item = event as SectionItem
                val notification = NotificationItem(item.descriptionRes, item.apiKey!!, item.category)
                screen.dialog.showNotificationEditor(notification, CategoryUpdater(screen, 1))
            }

            else -> screen.showDialog(event as ErrorResponse)
        }
    }
}
