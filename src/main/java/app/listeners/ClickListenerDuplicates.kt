/*
 * Handles a view click according to the integer action given at construction: onClick casts target
 * to the type that action expects and calls into it, so the two constructor arguments must agree
 * or the cast throws ClassCastException. Actions 2, 20 and 28 read a form's current input, pass it
 * to the target's callback and close the dialog. Actions 13 and 14 forward the click to an
 * optional button callback. Any other action throws IllegalArgumentException.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.util2.g_2
import app.util2.m
import app.util2.r_2
import app.util2.w_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.util.CameraOptionsUtils
import com.mobile.whitelabel.base.extension.ensureHttps
import com.mobile.whitelabel.custom.AddFilesView
import com.mobile.whitelabel.custom.StubView
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.view.LandlordDisclaimerViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.documets.edit.DocumentsToFillOutViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit.VehiclesEditFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.collections.CollectionsFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.factors.ScoreFactorsFragment
import com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit.EditPriceDialogFragment
import com.mobile.whitelabel.presentation.main.checkout.coupon.CouponDialogFragment
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.pb.main.SydeTixFragment
import com.mobile.whitelabel.presentation.main.more.settings.SettingsActivity
import com.mobile.whitelabel.presentation.main.more.settings.notifications.base.NotifyBaseFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.lease.NotifyLeaseFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.main.NotifyMainFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.userprovider.UtilityProviderFormBottomSheet
import com.mobile.whitelabel.presentation.main.more.web.WebActivity
import com.mobile.whitelabel.presentation.main.rent.leases.details.financial.LeaseFinancialFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.insurance.LeaseInsuranceFragment
import com.mobile.whitelabel.utils.ui.rangeView.custom.BedsRangeView
import com.stripe.android.view.CardBrandView
import com.tenantcloud.tenant.R
import dialog.CancelableDialog
import app.tasks.dispatch.d0_2
import app.coroutines.flow.c_2
import ui.filter.FilterOptionsAdapter
import app.adapter2.h_2
import app.adapter2.i_2
import navigation.navigateTo
import zf.f_2

// Moved out of ClickListener.kt unchanged (the class renamed): actions 2, 13, 14, 20 and 28, whose
// clicks UtilityProviderFormBottomSheet, AddFilesView, StubView, EditPriceDialogFragment and
// CouponDialogFragment handle inline
// with their own listeners. No code builds these actions; this file stays out of the build
// (duplicate of that inline handling).
class ClickListenerDuplicates(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            2 -> {
                target as UtilityProviderFormBottomSheet
                // The save callback is read once, before the provider is built, so it receives the
                // result whichever branch builds it.
                val onSuccess = target.onSaveClick
                (target.utilityProvider?.apply {
                    // When the sheet already holds a provider, that object is edited in place with
                    // the three view-model values, each of which may be null. Because apply
                    // returns its receiver, the edited object itself is what reaches the callback.
                    company = target.requireViewModel().company.value
                    // ensureHttps runs only when a website was entered; a null website stays null.
                    website = target.requireViewModel().website.value?.ensureHttps()
                    phone = target.requireViewModel().phone.value
                } ?: run {
                    // The elvis branch runs only when utilityProvider is null, since apply never
                    // yields null; a new provider is then built from the same three values.
                    UtilityItemProvider(
                        company = target.requireViewModel().company.value,
                        website = target.requireViewModel().website.value?.ensureHttps(),
                        phone = target.requireViewModel().phone.value
                    ).apply {
                        // Every provider built here gets the id "other", while an edited provider
                        // keeps its own id.
                        id = "other"
                    }
                }).let {
                    onSuccess(it)
                }
                // The sheet is dismissed only after the callback returns, so an exception thrown
                // in the callback leaves it open.
                target.dismiss()
            }
            13 -> {
                target as AddFilesView
                // A view with no onButtonClick set ignores the click.
                target.onButtonClick?.invoke()
            }
            14 -> {
                target as StubView
                // The stub's own binding button is passed, not the clicked view, so the callback
                // gets the same button whichever view carries this listener.
                target.onButtonClick?.invoke(target.binding.button)
            }
            20 -> {
                target as EditPriceDialogFragment
                // Here the dialog is dismissed first and the entered price is read afterwards as
                // raw text; an empty field gives an empty string, not null.
                target.dismiss()
                target.onSaveClick(target.requireBinding().etPrice.text.toString())
            }
            28 -> {
                target as CouponDialogFragment
                // Same order as action 20: dismiss first, then pass the coupon code exactly as
                // typed, without trimming.
                target.dismiss()
                target.onApplyClick(target.requireBinding().etCoupon.text.toString())
            }
            else -> throw IllegalArgumentException()
        }
    }
}
