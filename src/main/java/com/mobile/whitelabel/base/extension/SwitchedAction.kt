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

/** Runs one of several captured actions, chosen by [caseId]. */
class SwitchedAction(
  val caseId: Int,
  val firstArg: Any?,
  val secondArg: Any?,
  val thirdArg: Any?,
  val fourthArg: Any?,
) : Function0<Any?> {

  /**
   * secondArg and thirdArg swap places here, and caseId comes last. The else branch relies on
   * this: its call puts values into thirdArg and selectedValue into secondArg, which is where case
   * 4 reads them.
   */
  constructor(
    firstArg: Any?,
    thirdArg: Any?,
    secondArg: String?,
    fourthArg: Any?,
    caseId: Int,
  ) : this(caseId, firstArg, secondArg, thirdArg, fourthArg)

  /**
   * An unknown caseId falls through to the else branch, which treats firstArg as an
   * EditProfileFragment. A caseId paired with the wrong argument types fails with
   * ClassCastException.
   */
  override fun invoke(): Any? {
    return when (caseId) {
      0 -> showTypeDialog(
          firstArg as Context,
          secondArg as String,
          thirdArg as DialogManager,
          fourthArg as () -> Unit,
        )

      3 -> {
        val onConfirm = firstArg as SwitchedCallback
        val code = (secondArg as PinView).text.toString()
        // Amounts are entered as decimals and passed on in hundredths.
        val fromAmount = (((thirdArg as TextInputEditText).text?.toString()
          ?.toDoubleOrNull() ?: 0.0) * 100).toInt()
        // Empty or unparsable text counts as 0, so "" gives 0 and "12.5" gives 1250. toInt
        // truncates, so a product just below a whole number loses one hundredth. Values beyond the
        // Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
        val toAmount = (((fourthArg as TextInputEditText).text?.toString()
          ?.toDoubleOrNull() ?: 0.0) * 100).toInt()
        onConfirm.invoke(code, Pair(fromAmount, toAmount))
        Unit
      }

      4 -> {
        val dialogManager = firstArg as DialogManagerImpl
        val values = thirdArg as ArrayList<*>
        val selectedValue = secondArg as String
        val updateTimeZone = fourthArg as ProfileCallback
        dialogManager.host.context.show(
          R.layout.dialog_time_zone,
          SwitchedCallback(values, selectedValue, updateTimeZone, 11),
        )
        Unit
      }

      5 -> {
        val dialogManager = firstArg as DialogManagerImpl
        val list = secondArg as ArrayList<*>
        val selectedValue = thirdArg as Pair<*, *>
        val onClick = fourthArg as DatesCallback
        dialogManager.host.context.show(
          R.layout.dialog_bottom_dates,
          SwitchedCallback(selectedValue, list, onClick, 8),
        )
        Unit
      }

      6 -> {
        val dialogManager = firstArg as DialogManagerImpl
        val adapter = secondArg as RentalTypeAdapter
        val updateListingRequest = thirdArg as Function2<*, *, *>
        val closeWithoutUpdating = fourthArg as Function0<*>
        dialogManager.host.context.show(
          R.layout.dialog_rental_type,
          SwitchedCallback(adapter, updateListingRequest, closeWithoutUpdating, 5),
        )
        Unit
      }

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

        val dialog = fragment.dialog
        val updateListing = ListingsCallback(fragment, chipText, chip, 0)
        val closeWithoutUpdating = ListingsAction(chipText, fragment, chip, 3)
        val dialogManager = dialog as DialogManagerImpl
        dialogManager.showDialog(
          SwitchedAction(6, dialogManager, adapter, updateListing, closeWithoutUpdating),
        )
        Unit
      }

      11 -> {
        val adapter = firstArg as RentalTypeAdapter
        val fragment = secondArg as MapFragment
        val chipText = thirdArg as Ref.ObjectRef<*>
        val chip = fourthArg as Chip

        // Same flow as case 10, but for the map screen. Both end in case 6.
        adapter.setItems(
          (fragment.requireViewModel() as MapViewModel).rentalTypes,
          ((fragment.requireViewModel() as MapViewModel).repository as SearchRepositoryImpl)
            .getListingRequest().rentalType,
        )

        val dialog = fragment.dialog
        val updateListing = MapCallback(fragment, chipText, chip, 1)
        val closeWithoutUpdating = MapAction(chipText, fragment, chip, 2)
        val dialogManager = dialog as DialogManagerImpl
        dialogManager.showDialog(
          SwitchedAction(6, dialogManager, adapter, updateListing, closeWithoutUpdating),
        )
        Unit
      }

      else -> {
        val fragment = firstArg as EditProfileFragment
        val dialog = fragment.dialog
        val values = TimeZoneUtils.getTimeZones(fragment.requireContext())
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
}
