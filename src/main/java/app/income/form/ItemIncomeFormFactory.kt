/*
 * Inflates the income form item binding using the parent's context and layout params, passing
 * false so that the parent does not attach the view.
 */
package app.income.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding

object ItemIncomeFormFactory : (ViewGroup) -> ItemIncomeFormBinding {
    override fun invoke(parent: ViewGroup): ItemIncomeFormBinding {
        return ItemIncomeFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
