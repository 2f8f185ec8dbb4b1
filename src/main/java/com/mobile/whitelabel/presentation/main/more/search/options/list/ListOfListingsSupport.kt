package com.mobile.whitelabel.presentation.main.more.search.options.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.task.UiUtils
import app.transaction.ChipCallbackFunction
import chips.inflateFilterChip
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.models.filter.FilterValue
import com.mobile.whitelabel.models.mapbox.SaveSearchData
import ui.filter.FilterOptionsAdapter

/*
 * The names the list screen uses for the search screens' shared helpers: the quick-filter chips,
 * the rental-type options and the saved-search state.
 */

/** A new quick-filter chip, not yet attached to [parent]. */
internal fun LayoutInflater.createChip(parent: ViewGroup): Chip = inflateFilterChip(this, parent)

/** Shows [text] on the chip in its active style. */
internal fun Chip.enableChip(text: String) = UiUtils.enableChip(this, text)

/**
 * Runs a chip's [action] (opening its sheet) the way the map's chips do: the chip is disabled
 * afterwards, until the sheet's choice enables it again.
 */
internal fun UiUtils.scale(chip: Chip, action: () -> Unit) {
    ChipCallbackFunction({ action() }, chip, 2).invoke()
}

/** The positions of the checked options, in option order. */
internal fun FilterOptionsAdapter.getSelectedPositions(): List<Int> = items.indices.filter { items[it].isChecked }

/** The value the server takes for this option. */
internal val FilterValue.value: String get() = key

/** Whether the list's search is a saved one. */
internal val SaveSearchData.savedSearchType get() = state

/** The id of the saved search the list shows, when it is one. */
internal val SaveSearchData.savedSearchId: String? get() = tagId
