/*
 * Shows the lease notification settings: up to four category rows plus a frequency section with 5,
 * 15 and 30 day checkboxes for the insurance-expired category. The cached "notification_settings"
 * model is bound first, then bindSettings runs again on each successful settingsState value.
 * bindSettings builds a NotificationItem per category and binds it through bindNotificationItem.
 * Each row tap opens the lease type screen for that item. Each checkbox change rebuilds the day
 * list and sends it to the view model.
 */
package com.mobile.whitelabel.presentation.main.more.settings.notifications.lease

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentNotificationSettingsLeaseBinding
import com.mobile.whitelabel.databinding.ItemNotificationSettingBinding
import com.mobile.whitelabel.models.notifications.NotificationApiKey
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R

import notifications.settings.NotificationSettingsViewModel

class NotifyLeaseFragment : BaseFragment<FragmentNotificationSettingsLeaseBinding, NotificationSettingsViewModel>(
    NotificationSettingsViewModel::class
) {

    override fun onViewReady(bundle: Bundle?) {
        with(requireBinding().toolbar) {
            title.text = getString(R.string.label_lease)
            buttonBack.setOnClickListener { findNavController().popBackStack() }
        }

        val vm = requireViewModel()

        // When a cached model exists it is shown at once, so the rows appear before any
        // settingsState value arrives; a later success rebinds them.
        var cachedSettings = vm.dataStore.getModel(NotificationSettingsResponse::class.java, "notification_settings")
        if (cachedSettings != null) {
            bindSettings(cachedSettings)
        }

        // Only SUCCESS results with non-null data are bound; other states keep whatever is already
        // shown.
        vm.settingsState.observe(viewLifecycleOwner) { res ->
            (res as? Res.SUCCESS)?.data?.let(::bindSettings)
        }
    }

    /**
     * Fills one row: the title comes from the item's string resource, and the subtitle is the
     * category's enabled-actions label, hidden when the category is null.
     */
    fun ItemNotificationSettingBinding.bindNotificationItem(item: NotificationItem, hasLine: Boolean) {
        val name = getString(item.descriptionRes)
        val status = item.category?.getEnabledActionsLabel(requireContext())

        line.isVisible = hasLine
        subtitle.isVisible = status != null
        subtitle.text = status
        // The subtitle is grey only when its text equals the "off" string; any other label uses
        // the primary colour.
        subtitle.setTextColor(requireContext().getColor(if (status == getString(R.string.off)) R.color.grey_40 else R.color.color_primary))
        title.text = name
        root.setOnClickListener {
            findNavController().navigate(NotifyLeaseFragmentDirections.actionNotifyLeaseFragmentToNotifyLeaseTypeFragment(item))
        }
    }

    /**
     * Rebuilds every row from scratch, so it can run repeatedly as new settings arrive.
     */
    fun bindSettings(settings: NotificationSettingsResponse) {
        val insuranceRequested = NotificationItem(
            R.string.notify_lease_insurance_requested,
            NotificationApiKey.LEASE_INSURANCE_REQUESTED,
            settings.leaseInsuranceRequested
        )

        val leaseShared = NotificationItem(
            R.string.notify_lease_shared,
            NotificationApiKey.LEASE_SHARED,
            settings.leaseShared,
        )

        val signatureInsuranceRequired = NotificationItem(
            R.string.notify_lease_signature_insurance,
            NotificationApiKey.LEASE_SIGNATURE_INSURANCE_REQUIRED,
            settings.leaseSignatureInsuranceRequired,
        )

        val insuranceExpired = NotificationItem(
            R.string.notify_lease_insurance_expired,
            NotificationApiKey.LEASE_INSURANCE_EXPIRED,
            settings.leaseInsuranceExpired,
        )

        // A row is hidden when its category is null and is bound only when present;
        // insuranceExpiredItem is the one row bound without its divider line.
        requireBinding().leaseSharedItem.root.isVisible = settings.leaseShared != null
        if (settings.leaseShared != null) {
            requireBinding().leaseSharedItem.bindNotificationItem(leaseShared, true)
        }
        requireBinding().signatureInsuranceItem.root.isVisible = settings.leaseSignatureInsuranceRequired != null
        if (settings.leaseSignatureInsuranceRequired != null) {
            requireBinding().signatureInsuranceItem.bindNotificationItem(signatureInsuranceRequired, true)
        }
        requireBinding().insuranceExpiredItem.root.isVisible = settings.leaseInsuranceExpired != null
        if (settings.leaseInsuranceExpired != null) {
            requireBinding().insuranceExpiredItem.bindNotificationItem(insuranceExpired, false)
        }
        requireBinding().insuranceRequestedItem.root.isVisible = settings.leaseInsuranceRequested != null
        if (settings.leaseInsuranceRequested != null) {
            requireBinding().insuranceRequestedItem.bindNotificationItem(insuranceRequested, true)
        }

        val enabledActionsLabel = settings.leaseInsuranceExpired?.getEnabledActionsLabel(requireContext())
        // isOff is true only when leaseInsuranceExpired gives a label that is not the "off"
        // string, and that is the only case where the frequency section is expanded and wired up.
        val isOff = enabledActionsLabel != null && enabledActionsLabel != getString(R.string.off)
        if (isOff) {
            requireBinding().frequencySection.setExpanded(true, false)
        } else {
            requireBinding().frequencySection.setExpanded(false, false)
        }
        if (!isOff) {
            return
        }

        val category = settings.leaseInsuranceExpired
        // A null frequency list leaves all three boxes unchecked.
        val frequency = category?.frequency ?: emptyList()
        with(requireBinding()) {
            with(fiveDaysItem) {
                title.text = getString(R.string.notify_5_days_before)
            }

            with(fifteenDaysItem) {
                title.text = getString(R.string.notify_15_days_before)
            }

            with(thirtyDaysItem) {
                title.text = getString(R.string.notify_30_days_before)
            }

            // Listeners are removed before isChecked is set, so restoring the saved state does not
            // call saveFrequency and send an update.
            fiveDaysItem.checkBox.setOnCheckedChangeListener(null)
            fifteenDaysItem.checkBox.setOnCheckedChangeListener(null)
            thirtyDaysItem.checkBox.setOnCheckedChangeListener(null)

            fiveDaysItem.checkBox.isChecked = frequency.contains(5)
            fifteenDaysItem.checkBox.isChecked = frequency.contains(15)
            thirtyDaysItem.checkBox.isChecked = frequency.contains(30)

            // Reads all three boxes in the fixed order 5, 15, 30, so with the 5 and 30 boxes
            // checked the list sent is [5, 30].
            fun saveFrequency() {
                val freq = mutableListOf<Int>()
                if (fiveDaysItem.checkBox.isChecked) {
                    freq.add(5)
                }
                if (fifteenDaysItem.checkBox.isChecked) {
                    freq.add(15)
                }
                if (thirtyDaysItem.checkBox.isChecked) {
                    freq.add(30)
                }
                category?.frequency = freq
                // category is non-null here because isOff needed a label from
                // leaseInsuranceExpired. The same object is changed in place and then passed to
                // updateNotificationSettings.
                requireViewModel().updateNotificationSettings(NotificationApiKey.LEASE_INSURANCE_EXPIRED, category!!)
            }

            fiveDaysItem.checkBox.setOnCheckedChangeListener { _, _ -> saveFrequency() }
            fifteenDaysItem.checkBox.setOnCheckedChangeListener { _, _ -> saveFrequency() }
            thirtyDaysItem.checkBox.setOnCheckedChangeListener { _, _ -> saveFrequency() }
            // Tapping anywhere on a row toggles its checkbox, which fires the listener above and
            // saves.
            fiveDaysItem.root.setOnClickListener {
                fiveDaysItem.checkBox.toggle()
            }
            fifteenDaysItem.root.setOnClickListener {
                fifteenDaysItem.checkBox.toggle()
            }
            thirtyDaysItem.root.setOnClickListener {
                thirtyDaysItem.checkBox.toggle()
            }
        }
    }
}
