/*
 * Four click listeners switch the income form between employment types and keep a single choice
 * across them through one shared Ref that holds the checked box. A tap on a box that is not
 * already recorded there does several things in turn: it writes the matching EmploymentTypes value
 * into the EmploymentForm view model, expands one group of fields and collapses the other, hands
 * the old and new boxes to checkExclusively, calls the IncomeFormHandler with the holder's view
 * model, and finally records the new box. Full time and part time show the classic fields, while
 * unemployed and other show the freelance fields.
 */
package app.income.form

import android.view.View
import delegates.DelegateHolder
import app.forms.EmploymentForm
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.enums.EmploymentTypes
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import kotlin.jvm.internal.Ref

/**
 * All four listeners must be built with the same Ref instance. With separate ones, each would
 * track only its own box, so the repeated-tap guard and checkExclusively would see the wrong
 * previous choice.
 */
internal class EmploymentTypeClickListener(
    private val selectedCheckBox: Ref.ObjectRef<SmoothCheckBox?>,
    private val viewModelHolder: DelegateHolder,
    private val onTypeChanged: IncomeFormHandler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Tapping the box that is already recorded does nothing, so the type, the panels and the
        // handler are not touched again.
        if (selectedCheckBox.element != viewModelHolder.getBinding<ItemIncomeFormBinding>().fullTimeCheckBox) {
            viewModelHolder.getViewModel<EmploymentForm>().employmentType.value = EmploymentTypes.FULL_TIME
            viewModelHolder.getBinding<ItemIncomeFormBinding>().expandableClassicFields.expand(true, true)
            viewModelHolder.getBinding<ItemIncomeFormBinding>().expandableFreelanceFields.collapse()
            // This is called while the Ref still holds the previous box, which may be null, so
            // that box is handed over as the one being replaced.
            checkExclusively(
                selectedCheckBox.element,
                viewModelHolder.getBinding<ItemIncomeFormBinding>().fullTimeCheckBox
            )
            onTypeChanged(viewModelHolder.viewModel)
            // This is recorded last; moving it above checkExclusively would pass the new box as
            // both arguments.
            selectedCheckBox.element = viewModelHolder.getBinding<ItemIncomeFormBinding>().fullTimeCheckBox
        }
    }
}

internal class PartTimeTypeClickListener(
    private val selectedCheckBox: Ref.ObjectRef<SmoothCheckBox?>,
    private val viewModelHolder: DelegateHolder,
    private val onTypeChanged: IncomeFormHandler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (selectedCheckBox.element != viewModelHolder.getBinding<ItemIncomeFormBinding>().partTimeCheckBox) {
            viewModelHolder.getViewModel<EmploymentForm>().employmentType.value = EmploymentTypes.PART_TIME
            viewModelHolder.getBinding<ItemIncomeFormBinding>().expandableClassicFields.expand(true, true)
            viewModelHolder.getBinding<ItemIncomeFormBinding>().expandableFreelanceFields.collapse()
            checkExclusively(
                selectedCheckBox.element,
                viewModelHolder.getBinding<ItemIncomeFormBinding>().partTimeCheckBox
            )
            onTypeChanged(viewModelHolder.viewModel)
            selectedCheckBox.element = viewModelHolder.getBinding<ItemIncomeFormBinding>().partTimeCheckBox
        }
    }
}

internal class UnemployedTypeClickListener(
    private val selectedCheckBox: Ref.ObjectRef<SmoothCheckBox?>,
    private val viewModelHolder: DelegateHolder,
    private val onTypeChanged: IncomeFormHandler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (selectedCheckBox.element != viewModelHolder.getBinding<ItemIncomeFormBinding>().unemployedCheckBox) {
            viewModelHolder.getViewModel<EmploymentForm>().employmentType.value = EmploymentTypes.UNEMPLOYED
            // Unlike full time and part time, the classic fields are hidden here, and the
            // freelance group is opened through setExpanded instead of expand.
            viewModelHolder.getBinding<ItemIncomeFormBinding>().expandableClassicFields.collapse()
            viewModelHolder.getBinding<ItemIncomeFormBinding>().expandableFreelanceFields.setExpanded(true, true)
            checkExclusively(
                selectedCheckBox.element,
                viewModelHolder.getBinding<ItemIncomeFormBinding>().unemployedCheckBox
            )
            onTypeChanged(viewModelHolder.viewModel)
            selectedCheckBox.element = viewModelHolder.getBinding<ItemIncomeFormBinding>().unemployedCheckBox
        }
    }
}

internal class OtherTypeClickListener(
    private val selectedCheckBox: Ref.ObjectRef<SmoothCheckBox?>,
    private val viewModelHolder: DelegateHolder,
    private val onTypeChanged: IncomeFormHandler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (selectedCheckBox.element != viewModelHolder.getBinding<ItemIncomeFormBinding>().otherCheckBox) {
            viewModelHolder.getViewModel<EmploymentForm>().employmentType.value = EmploymentTypes.OTHER
            viewModelHolder.getBinding<ItemIncomeFormBinding>().expandableClassicFields.collapse()
            viewModelHolder.getBinding<ItemIncomeFormBinding>().expandableFreelanceFields.setExpanded(true, true)
            checkExclusively(
                selectedCheckBox.element,
                viewModelHolder.getBinding<ItemIncomeFormBinding>().otherCheckBox
            )
            onTypeChanged(viewModelHolder.viewModel)
            selectedCheckBox.element = viewModelHolder.getBinding<ItemIncomeFormBinding>().otherCheckBox
        }
    }
}
