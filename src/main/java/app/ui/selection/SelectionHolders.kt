package app.ui.selection

import androidx.recyclerview.widget.RecyclerView
import app.maintenance.request.MaintenanceCallback
import app.screening.provideinfo.ProvideInfoCallback
import app.vehicle.VehicleTypeSelectListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mobile.whitelabel.databinding.ItemScreeningQuestionBinding
import com.mobile.whitelabel.databinding.ItemSelectedValueBinding
import com.mobile.whitelabel.enums.EmploymentStatuses
import com.mobile.whitelabel.models.leases.InitAutoPay
import com.mobile.whitelabel.models.screening.PropertyUnit
import com.mobile.whitelabel.models.screening.verify.questions.Choice
import com.mobile.whitelabel.models.screening.verify.questions.Question

/** The click callbacks of the choice lists: each is handed the tapped value. */
typealias OnChoiceClickCallback = (Nothing) -> Any?
typealias InitAutoPayCallback = (Nothing) -> Any?
typealias OnApplicantSelectListener = (Nothing) -> Any?

/** Told which choice was picked for the question at [groupId]. */
interface ChoicesClickListener {
    fun onChoiceClick(groupId: Int, choiceId: String)
}

/**
 * A row of a one-choice list (MultiTypeAdapter): the row's views, the value shown as selected and
 * the callback a tap hands the row's value to.
 */
open class SelectedValueHolder(
    val binding: ItemSelectedValueBinding,
    val selectedValue: Any?,
    onItemClick: Any,
) : RecyclerView.ViewHolder(binding.root) {
    @Suppress("UNCHECKED_CAST")
    val itemDelegate: (Any?) -> Any? = onItemClick as (Any?) -> Any?
}

class ChoiceSelectionHolder(binding: ItemSelectedValueBinding, selectedValue: Choice?, onItemClick: OnChoiceClickCallback) :
    SelectedValueHolder(binding, selectedValue, onItemClick)

class VehicleTypeViewHolder(binding: ItemSelectedValueBinding, selectedValue: Int?, onItemClick: VehicleTypeSelectListener) :
    SelectedValueHolder(binding, selectedValue, onItemClick)

class AutoPayViewHolder(binding: ItemSelectedValueBinding, selectedValue: InitAutoPay, onItemClick: InitAutoPayCallback) :
    SelectedValueHolder(binding, selectedValue, onItemClick)

class ApplicantViewHolder(binding: ItemSelectedValueBinding, selectedValue: Pair<String?, String?>, onItemClick: OnApplicantSelectListener) :
    SelectedValueHolder(binding, selectedValue, onItemClick)

class PropertyUnitViewHolder(binding: ItemSelectedValueBinding, selectedValue: PropertyUnit?, onItemClick: MaintenanceCallback) :
    SelectedValueHolder(binding, selectedValue, onItemClick)

class EmploymentStatusViewHolder(binding: ItemSelectedValueBinding, selectedValue: EmploymentStatuses?, onItemClick: ProvideInfoCallback) :
    SelectedValueHolder(binding, selectedValue, onItemClick)

/**
 * A verification question with its answer field. [selectedChoices] is the adapter's shared answer
 * list: (question position, picked choice, question key).
 */
class QuestionViewHolder(
    val binding: ItemScreeningQuestionBinding,
    val listener: ChoicesClickListener,
    val selectedChoices: ArrayList<Triple<Int, Choice, String>>,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Lists the choices of [question]; the picked one replaces this question's earlier answer in
     * [selectedChoices], shows in the answer field and goes to the listener.
     */
    fun onChoicesClick(question: Question) {
        val position = absoluteAdapterPosition
        val choices = question.choices
        MaterialAlertDialogBuilder(binding.root.context)
            .setTitle(question.text)
            .setItems(choices.map { it.value.orEmpty() }.toTypedArray()) { dialog, which ->
                val choice = choices[which]
                selectedChoices.removeAll { it.first == position }
                selectedChoices.add(Triple(position, choice, question.key))
                binding.answer.setText(choice.value)
                dialog.dismiss()
                listener.onChoiceClick(position, choice.key.orEmpty())
            }
            .show()
    }
}
