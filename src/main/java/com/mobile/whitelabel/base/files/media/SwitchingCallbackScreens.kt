// SwitchingCallback's selectors 5 (the video editor's colour sheet) and 6 (the sort sheet),
// reached only from DeferredExtensionAction's kinds 5 and 6, which no caller builds; kept here,
// outside the build.
package com.mobile.whitelabel.base.files.media

import app.actions.ActionDispatcher
import android.content.ContentResolver
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.button.ButtonEnabler
import app.clicklisteners.MaintenanceRequestClickListener
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.dialog.DialogDismissListener as DialogDismissHandler
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.files.FileViewInvoker
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.filter.FilterValue
import com.mobile.whitelabel.utils.ui.rangeView.custom.BedsRangeView
import com.shawnlin.numberpicker.NumberPicker
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogOptionClickListener
import app.dialog.actions.DismissCallbackListener
import app.dialog.actions.MultiActionClickListener
import app.tasks.dispatch.MultiTaskHandler
import app.listeners.ClickListener
import app.listings.search.QuickFilterSelectionHandler
import videoedit.VideoEditAction

// The branches below are SwitchingCallback's, moved here unchanged.
private class SwitchingCallbackScreens(val kind: Int, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val fourthArg: Any?) {
    /**
     * Runs the branch for kind: p1 must be the bottom-sheet dialog and p2 its root view. Kinds 5
     * and 6 wire up that view and return Unit; any other kind returns null. A constructor argument
     * or parameter of the wrong type makes its cast throw ClassCastException.
     */
    fun branches(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            5 -> {
                val action = firstArg as VideoEditAction
                val action1 = secondArg as VideoEditAction
                val action2 = thirdArg as VideoEditAction
                val action3 = fourthArg as VideoEditAction
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val root = p2 as View
                // findViewById gives null when the layout has no such id, and the cast to a
                // non-null TextView then throws, so the layout must contain all four colour views.
                val outGapColorView = root.findViewById<View>(R.id.out_gap_color) as TextView
                val slidersColorView = root.findViewById<View>(R.id.sliders_color) as TextView
                val backgroundColorView = root.findViewById<View>(R.id.background_color) as TextView
                val timeIntervalColorView = root.findViewById<View>(R.id.time_interval_color) as View
                // The four colour views share one listener class, told apart by selectors 0 to 3.
                // Each gets its own action and the dialog.
                outGapColorView.setOnClickListener(MultiActionClickListener(0, action, dialog))
                slidersColorView.setOnClickListener(MultiActionClickListener(1, action1, dialog))
                backgroundColorView.setOnClickListener(MultiActionClickListener(2, action2, dialog))
                timeIntervalColorView.setOnClickListener(MultiActionClickListener(3, action3, dialog))
                return Unit
            }
            6 -> {
                // Each element is cast to FilterValue as it is read, so the list must hold only
                // FilterValue entries.
                val filterValues = firstArg as ArrayList<*>
                val key = secondArg as String?
                val selectListener = thirdArg as QuickFilterSelectionHandler
                val onDismissListener = fourthArg as ActionDispatcher
                val dialog = p1 as EdgeToEdgeBottomSheetDialog
                val root = p2 as View
                val numberPicker = root.findViewById<View>(R.id.sort_type_value) as NumberPicker
                val resetView = root.findViewById<View>(R.id.reset) as TextView
                val showResultsButton = root.findViewById<View>(R.id.show_results) as MaterialButton
                // Picker values run from 1 to the list size, so value n stands for list element
                // n-1.
                numberPicker.setMinValue(1)
                // Names are collected in list order, so the name shown at value n is that of
                // element n-1.
                val names = ArrayList<String?>(filterValues.size)
                val nameIterator = filterValues.iterator()
                while (nameIterator.hasNext()) {
                    names.add((nameIterator.next() as FilterValue).name)
                }
                numberPicker.setDisplayedValues(names.toTypedArray())
                numberPicker.setWrapSelectorWheel(false)
                numberPicker.setMaxValue(filterValues.size)
                // Keys are collected in the same order as the names, so a key's index plus one is
                // its picker value.
                val keys = ArrayList<Any?>(filterValues.size)
                val keyIterator = filterValues.iterator()
                while (keyIterator.hasNext()) {
                    keys.add((keyIterator.next() as FilterValue).key)
                }
                // Picker values start at 1, so an unknown key selects the first entry
                val selectedIndex = (keys.indexOf(key) + 1).coerceAtLeast(1)
                // For keys [a, b, c], key "b" has index 1 and gives value 2. A null or absent key
                // has index -1, which gives 0 and is raised to 1.
                numberPicker.setValue(selectedIndex)
                // Visibility 4 is INVISIBLE, which hides the reset text but keeps its space, while
                // the first entry is chosen. Visibility 0 (VISIBLE) shows it for any other entry.
                if (selectedIndex == 1) {
                    resetView.setVisibility(4)
                } else {
                    resetView.setVisibility(0)
                }
                numberPicker.setOnValueChangedListener(MultiTaskHandler(resetView, 3))
                // The show-results button is given the select handler, the full list, the picker
                // and the dialog.
                showResultsButton.setOnClickListener(MaintenanceRequestClickListener(5, selectListener, filterValues, numberPicker, dialog))
                // Reset is given the picker and its own view, under selector 5.
                resetView.setOnClickListener(MultiActionClickListener(5, numberPicker, resetView))
                numberPicker.setOnScrollListener(ButtonEnabler(showResultsButton, 5))
                // Dismissing the sheet in any way goes to onDismissListener through the dismiss
                // handler with selector 1.
                dialog.setOnDismissListener(DialogDismissHandler(onDismissListener, 1))
                return Unit
            }
        else -> null
        }
    }
}
