// SwitchedAction's kinds 0 (type dialog), 4 and 5 (time-zone and dates sheets), 10 (the listings
// screen's rental-type chip, which ListOfListingsFragment now handles itself) and the else branch
// (the edit-profile time-zone picker): no caller builds them (EditProfileFragment and
// ListOfListingsFragment no longer construct SwitchedAction); kept here, outside the build.
package com.mobile.whitelabel.base.extension

import adapters.RentalTypeAdapter

import android.content.Context

import callbacks.SwitchedCallback

import com.chaos.view.PinView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.mobile.whitelabel.databinding.FragmentEditProfileBinding
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.mobile.whitelabel.presentation.main.more.settings.edit.EditProfileFragment
import com.tenantcloud.tenant.R

import dates.DatesCallback

import dialogs.DialogManager
import dialogs.DialogManagerImpl

import edit.EditProfileOption

import kotlin.jvm.internal.Ref

import app.listings.search.ListOfListingsViewModel
import listings.ListingsAction
import listings.ListingsCallback

import map.MapAction
import map.MapCallback
import app.map2.MapViewModel

import profile.ProfileCallback

import search.SearchRepositoryImpl

import timezone.TimeZoneUtils

// The branches below are SwitchedAction's, moved here unchanged.
private class SwitchedActionScreens(
  val caseId: Int,
  val firstArg: Any? = null,
  val secondArg: Any? = null,
  val thirdArg: Any? = null,
  val fourthArg: Any? = null,
) {
  /**
   * Dispatches on caseId, and each case casts the stored slots to fixed types, so a slot holding
   * the wrong type throws ClassCastException; any id other than 0, 4, 5 and 10 falls to the
   * edit-profile branch.
   */
  fun branches(): Any? = when (caseId) {
      0 -> showTypeDialog(
          firstArg as Context,
          secondArg as String,
          thirdArg as DialogManager,
          fourthArg as () -> Unit,
        )

      // Time-zone sheet: secondArg holds the selected value and thirdArg the list, the reverse of
      // case 5's order for list and selection.
      4 -> {
        val dialogManager = firstArg as DialogManagerImpl
        val values = thirdArg as ArrayList<*>
        val selectedValue = secondArg as String
        val updateTimeZone = fourthArg as ProfileCallback
        // Opens dialog_time_zone through the manager's host context, and SwitchedCallback id 11
        // receives the list, the selection and the profile callback.
        dialogManager.host.context.show(
          R.layout.dialog_time_zone,
          SwitchedCallback(values, selectedValue, updateTimeZone, 11),
        )
        Unit
      }

      // Dates sheet: secondArg holds the list and thirdArg the selected pair.
      5 -> {
        val dialogManager = firstArg as DialogManagerImpl
        val list = secondArg as ArrayList<*>
        val selectedValue = thirdArg as Pair<*, *>
        val onClick = fourthArg as DatesCallback
        // SwitchedCallback id 8 takes the selection first, then the list, then the click callback,
        // so these arguments cannot be reordered.
        dialogManager.host.context.show(
          R.layout.dialog_bottom_dates,
          SwitchedCallback(selectedValue, list, onClick, 8),
        )
        Unit
      }

      // Rental-type chip: chipText is a Ref object, so the callbacks built below see and change
      // the same value.
      10 -> {
        val adapter = firstArg as RentalTypeAdapter
        val fragment = secondArg as ListOfListingsFragment
        val chipText = thirdArg as Ref.ObjectRef<*>
        val chip = fourthArg as Chip

        // The adapter is filled with the repository's current rental type before the dialog opens,
        // so the dialog shows the current selection.
        adapter.setItems(
          (fragment.requireViewModel() as ListOfListingsViewModel).rentalTypes,
          ((fragment.requireViewModel() as ListOfListingsViewModel).repository as SearchRepositoryImpl)
            .getListingRequest().rentalType,
        )

        // fragment.dialog is cast to DialogManagerImpl, so a different manager implementation
        // throws here before anything is shown.
        val dialog = fragment.dialog
        // ListingsCallback id 0 and ListingsAction id 3 both get chipText and the chip, so either
        // the update path or the close path can act on them.
        val updateListing = ListingsCallback(fragment, chipText, chip, 0)
        val closeWithoutUpdating = ListingsAction(chipText, fragment, chip, 3)
        val dialogManager = dialog as DialogManagerImpl
        dialogManager.showDialog(
          SwitchedAction(6, dialogManager, adapter, updateListing, closeWithoutUpdating),
        )
        Unit
      }

      else -> {
        // Else branch: secondArg, thirdArg and fourthArg must all be EditProfileOption values, and
        // they go to ProfileCallback id 0 in that order.
        val fragment = firstArg as EditProfileFragment
        val dialog = fragment.dialog
        // The time-zone list is fetched fresh from TimeZoneUtils on every call.
        val values = TimeZoneUtils.getTimeZones(fragment.requireContext())
        // The current selection is read from the time-zone view's tag, which must hold a String or
        // the cast fails.
        val selectedValue =
          (fragment.requireBinding() as FragmentEditProfileBinding).timeZone.tag as String
        val updateTime = ProfileCallback(
          fragment,
          secondArg as EditProfileOption,
          thirdArg as EditProfileOption,
          fourthArg as EditProfileOption,
          0,
        )
        val dialogManager = dialog as DialogManagerImpl
        dialogManager.showDialog(
          SwitchedAction(dialogManager, values, selectedValue, updateTime, 4),
        )
        Unit
      }
  }
}
