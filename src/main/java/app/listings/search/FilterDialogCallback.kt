/*
 * Opens quick-filter dialogs on the listings screen or relabels a filter chip, with the action
 * chosen by selector. Selectors 0 to 2 open a price, beds or list sheet, seeded from the view
 * model's data store. Selectors 3, 4 and any other value write valueRef.element into the chip next
 * to a label. Each sheet gets a follow-up callback that shares the same chip and valueRef, so it
 * reads valueRef.element as it stands when it runs.
 */
package app.listings.search

import app.actions.ActionDispatcher
import app.dialog.actions.DialogPresenter
import app.task.UiUtils
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import kotlin.jvm.internal.Ref
import chips.setFilterChipText

class FilterDialogCallback(
	private val fragment: ListOfListingsFragment,
	private val valueRef: Ref.ObjectRef<String>,
	private val chip: Chip,
	private val selector: Int
) : () -> Any {

	/**
	 * This chip-first form fixes selector 2, so invoking it disables the chip and opens the list
	 * sheet.
	 */
	constructor(chip: Chip, fragment: ListOfListingsFragment, valueRef: Ref.ObjectRef<String>) : this(fragment, valueRef, chip, 2)

	constructor(valueRef: Ref.ObjectRef<String>, fragment: ListOfListingsFragment, chip: Chip, selector: Int) : this(fragment, valueRef, chip, selector)

	override fun invoke(): Any = when (selector) {
		// This is the price dialog; its follow-up uses selector 4 and labels the chip with the
		// price text.
		0 -> (this.fragment.dialog as DialogPresenter).showMinMaxFilter(
			this.fragment.getString(R.string.no_Min),
			this.fragment.getString(R.string.no_Max),
			(this.fragment.requireViewModel().dataStore as AppDataStore).getQuickFilters().price,
			QuickFilterSelectionHandler(
				this.fragment,
				this.valueRef,
				this.chip,
				2
			),
			FilterDialogCallback(this.valueRef, this.fragment, this.chip, 4)
		)


		// This is the beds sheet; its follow-up uses selector 5, which falls to the else branch
		// and labels the chip with beds.
		1 -> (this.fragment.dialog as DialogPresenter).showFilterSheet(
			(this.fragment.requireViewModel().dataStore as AppDataStore).getQuickFilters().beds,
			QuickFilterSelectionHandler(
				this.fragment,
				this.valueRef,
				this.chip,
				3
			),
			ListOfListingsHandler(
				this.fragment, 7
			),
			FilterDialogCallback(this.valueRef, this.fragment, this.chip, 5)
		)

		2 -> {
			UiUtils.disableChip(this.chip)
			(this.fragment.dialog as DialogPresenter).showListSheet(
				(this.fragment.requireViewModel().listingIds),
				(this.fragment.requireViewModel().dataStore as AppDataStore).getQuickFilters().sortOption,
				QuickFilterSelectionHandler(
					this.fragment,
					this.valueRef,
					this.chip,
					1
				),
				ActionDispatcher(
					23, this.chip, this.valueRef
				)
			)
		}

		3 -> setFilterChipText(this.valueRef.element, this.fragment.getString(R.string.rental_type), this.chip)
		4 -> setFilterChipText(this.valueRef.element, this.fragment.getString(R.string.price), this.chip)
		else -> setFilterChipText(this.valueRef.element, this.fragment.getString(R.string.beds), this.chip)
	}
}
