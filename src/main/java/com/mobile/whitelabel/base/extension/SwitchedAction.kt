package com.mobile.whitelabel.base.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.actions.DialogPresenter
import app.map2.FilterChipClick
import app.map2.FilterSelectionHandler
import com.chaos.view.PinView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.tenantcloud.tenant.R

import kotlin.jvm.internal.Ref
import kotlin.math.floor

import app.map2.MapViewModel
import ui.filter.FilterOptionsAdapter

/** Runs one of several captured actions, chosen by [caseId]. */
class SwitchedAction(
  val caseId: Int,
  val firstArg: Any?,
  val secondArg: Any?,
  val thirdArg: Any?,
  val fourthArg: Any?,
) : Function0<Any?> {

  /**
   * secondArg and thirdArg swap places here, and caseId comes last (the edit-profile picker in
   * SwitchedActionScreens builds case 4 through it).
   */
  constructor(
    firstArg: Any?,
    thirdArg: Any?,
    secondArg: String?,
    fourthArg: Any?,
    caseId: Int,
  ) : this(caseId, firstArg, secondArg, thirdArg, fourthArg)

  /**
   * An unknown caseId does nothing. A caseId paired with the wrong argument types fails with
   * ClassCastException.
   */
  override fun invoke(): Any? {
    return when (caseId) {
      3 -> {
        val onConfirm = firstArg as (Any?, Any?) -> Any?
        val code = (secondArg as PinView).text.toString()
        // Amounts are entered as decimals and passed on in hundredths.
        val fromAmount = floor(((thirdArg as TextInputEditText).text?.toString()
          ?.toDoubleOrNull() ?: 0.0) * 100 + 0.5).toInt()
        // Empty or unparsable text counts as 0, so "" gives 0 and "12.5" gives 1250. The product
        // is rounded to the nearest hundredth, halves upward. Values beyond the
        // Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
        val toAmount = floor(((fourthArg as TextInputEditText).text?.toString()
          ?.toDoubleOrNull() ?: 0.0) * 100 + 0.5).toInt()
        onConfirm.invoke(code, Pair(fromAmount, toAmount))
        Unit
      }

      6 -> {
        val dialogManager = firstArg as DialogPresenter
        val adapter = secondArg as FilterOptionsAdapter
        val updateListingRequest = thirdArg as Function2<*, *, *>
        val closeWithoutUpdating = fourthArg as Function0<*>
        dialogManager.host.parent.show(R.layout.dialog_rental_type) { view ->
          // Taps flip options in the list; closing the sheet applies the picked types, or only
          // redraws the chip when the picked set is unchanged.
          val list = view.findViewById<RecyclerView>(R.id.rental_type_list)
          list.layoutManager = LinearLayoutManager(context)
          list.adapter = adapter
          val before = adapter.getSelectedKeys()
          runAfterDismiss {
            val keys = adapter.getSelectedKeys()
            if (keys == before) closeWithoutUpdating.invoke()
            else (updateListingRequest as (String, Any?) -> Any?)
              .invoke(adapter.getSelectedSummary(), ArrayList(keys.map { it.toString() }))
          }
        }
        Unit
      }

      11 -> {
        val adapter = firstArg as FilterOptionsAdapter
        val fragment = secondArg as MapFragment
        val chipText = thirdArg as Ref.ObjectRef<String>
        val chip = fourthArg as Chip

        // The map screen's rental-type chip; it ends in case 6.
        adapter.updateOptions(
          (fragment.requireViewModel() as MapViewModel).defaultQuickFilters,
          ArrayList<Any>((fragment.requireViewModel() as MapViewModel).dataStore.getQuickFilters().rentalType),
        )

        val dialog = fragment.dialog
        val updateListing = FilterSelectionHandler(fragment, chipText, chip, 1)
        val closeWithoutUpdating = FilterChipClick(chipText, fragment, chip, 2)
        val dialogManager = dialog as DialogPresenter
        dialogManager.showBottomSheet(
          SwitchedAction(6, dialogManager, adapter, updateListing, closeWithoutUpdating),
        )
        Unit
      }

      // Kinds 0, 4, 5, 10 and the edit-profile picker that was the else branch are kept in
      // SwitchedActionScreens, outside the build: no caller builds them.
      else -> Unit
    }
  }
}
