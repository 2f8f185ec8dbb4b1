package app.applicants

import app.forms.FamilyMemberFormViewModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import validation.DisposableContainer
import validation.FieldValidator

/** The view holder of an additional-occupant row: its form and its binding. */
typealias OccupantHolder =
    AdapterDelegateViewBindingViewHolder<FamilyMemberFormViewModel, ItemAdditionalOccupantFormBinding>

/** The form the row shows. */
val OccupantHolder.viewModel: FamilyMemberFormViewModel
    get() = item

/** The occupant form adapter's callbacks (ApplicantFormCallback) under the name the row code uses. */
typealias LoadState = ApplicantFormCallback

/** Takes [validator] out of the group (DisposableContainer.remove). */
fun DisposableContainer.removeValidator(validator: FieldValidator?) = remove(validator)

/** Adds every validator of [validators] to the group (DisposableContainer.addAll). */
fun DisposableContainer.addValidators(validators: List<FieldValidator?>) = addAll(validators)
