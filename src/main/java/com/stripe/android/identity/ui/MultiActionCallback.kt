package com.stripe.android.identity.ui

import app.maintenance.actions.DelegatingAction
import app.activity.ActionRunner
import app.activity.CallbackBackHandler
import app.activity.OnBackPressedHandler
import android.graphics.drawable.Drawable
import android.view.View
import callbacks.BackPressCallback
import app.checkout.CheckoutClickListener2
import com.mapbox.geojson.FeatureCollection
import com.mobile.whitelabel.databinding.FragmentTransactionDetailsBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopaySetupFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment
import rm.PropertyValueConverter
import app.lifecycle.LifecycleOwnerWrapper
import main.LoginStateCallback
import mapsource.MapSource
import navhost.FragmentNavigation
import app.navigation.NavigationForwarder
import style.PropertyValue
import transactiondetails.TransactionDetailsClickListener
import transactiondetails.TransactionDetailsViewModel
import app.dispatch2.CommonUtils

/**
 * Dispatches on actionId. Each id expects its own types for target and value, and a mismatch
 * throws ClassCastException at the cast.
 */
class MultiActionCallback(val target: Any, val flag: Boolean, val actionId: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                val target = target as (Boolean) -> Unit
                val reference = value as Boolean
                // This is the only branch that hands flag to a helper rather than using it
                // directly.
                return onSelfieCheckboxChange(target, flag, reference)
            }
            // The main screen's login-state switch, written out in main.LoginStateCallback.
            1 -> LoginStateCallback(target as MainActivity, flag).invoke(value)
            2 -> {
                val target = target as CallbackBackHandler
                val reference = value as LifecycleOwnerWrapper
                // flag drives both the back callback and the forwarder, so they are always enabled
                // or disabled together.
                val enabled = target.backCallback as BackPressCallback
                enabled.enabled = flag
                (target.forwarder as NavigationForwarder).enabled = flag
                // Ids 2 and 3 differ only in the last argument passed to ActionRunner.
                return ActionRunner(reference, target,  0)
            }
            3 -> {
                val target = target as OnBackPressedHandler
                val reference = value as LifecycleOwnerWrapper
                target.setBackEnabled(flag)
                return ActionRunner(reference, target, 1)
            }
            4 -> {
                val reference = target as FeatureCollection
                val reference2 = value as MapSource
                reference2.geoJson = reference
                reference2.url = ""
                val hashMap = reference2.layerCache
                // Max zoom 17 and radius 50 are fixed. Only the cluster switch follows flag.
                hashMap.put("clusterMaxZoom", PropertyValue("clusterMaxZoom", PropertyValueConverter.toValue(17L)))
                hashMap.put("clusterRadius", PropertyValue("clusterRadius", PropertyValueConverter.toValue(50L)))
                hashMap.put("cluster", PropertyValue("cluster", PropertyValueConverter.toValue(flag)))
            }
            5 -> {
                val reference = target as AutopaySetupFragment
                // When flag is true, the whole activity is closed. Otherwise only one navigation
                // step goes back.
                if(flag) {
                    reference.requireActivity().finish()
                } else {
                    FragmentNavigation.findNavController(reference).navigateBack()
                }
            }
            else -> {
                val reference = target as TransactionDetailsFragment
                val reference2 = value as Res<*>
                // Nothing changes on screen unless getContentIfNotHandled returns true.
                if (reference2.contentIfNotHandled) {
                    reference.stopProgress()
                    val transactionDetailsBinding = reference.requireBinding() as FragmentTransactionDetailsBinding
                    val drawableStart: Drawable? = null
                    // This stays 0 for non-success results and for empty lists, so the label then
                    // reads "(0)".
                    var size = 0
                    if (reference2 is Res.SUCCESS<*>) {
                        // A non-empty list gets a right arrow and a click handler. An empty list
                        // has all its drawables cleared.
                        if ((reference2.data as ArrayList<*>).size != 0) {
                            transactionDetailsBinding.paymentsAndActivity.label.setCompoundDrawablesWithIntrinsicBounds(
                                drawableStart,
                                drawableStart,
                                CommonUtils.getDrawableForId(
                                    reference.requireActivity(),
                                    com.tenantcloud.tenant.R.drawable.ic_arrow_right
                                ),
                                drawableStart
                            )
                            size = (reference2.data as ArrayList<*>).size
                            transactionDetailsBinding.paymentsAndActivity.container
                                .setOnClickListener(CheckoutClickListener2(reference, flag, reference2,  3))
                        } else {
                            transactionDetailsBinding.paymentsAndActivity.label.setCompoundDrawablesWithIntrinsicBounds(
                                drawableStart,
                                drawableStart,
                                drawableStart,
                                drawableStart
                            )
                        }
                    }
                    // The attachment count comes from the view model, whatever the result type.
                    val attachmentsCount = (reference.requireViewModel() as TransactionDetailsViewModel).attachments.size
                    if (attachmentsCount == 0) {
                        transactionDetailsBinding.attachments.label.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    } else {
                        transactionDetailsBinding.attachments.label.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            CommonUtils.getDrawableForId(
                                reference.requireActivity(),
                                com.tenantcloud.tenant.R.drawable.ic_arrow_right
                            ),
                            null
                        )
                        transactionDetailsBinding.attachments.container
                            .setOnClickListener(TransactionDetailsClickListener(reference, 1))
                    }
                    // With 3 attachments, the text is the attachments string followed by " (3)".
                    transactionDetailsBinding.attachments.label.text =
                        "${reference.getString(com.tenantcloud.tenant.R.string.attachments)} ($attachmentsCount)"
                    transactionDetailsBinding.paymentsAndActivity.label.text =
                        "${reference.getString(com.tenantcloud.tenant.R.string.payments_and_activity)} ($size)"
                    // The content is made visible only after both labels have been filled.
                    transactionDetailsBinding.content.visibility = View.VISIBLE
                }
            }
        }
        // Ids 1, 4, 5 and the default branch end here with Unit. Ids 0, 2 and 3 return earlier
        // with their own values.
        return Unit
    }
}
