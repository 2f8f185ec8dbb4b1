/*
 * Each invoke builds a new object chosen by index: an AnswerAdapter, an instance of a, an
 * EnterDialogHelper, or a PairSelector given an ItemClickListener("", 0) and the ScaleView class;
 * any other index yields Unit.
 */
package app.viewmodel.factory

import app.components.ItemClickListener
import app.components.PairSelector
import app.components.ScaleView
import app.helpers.EnterDialogHelper
import app.ui.answers.AnswerAdapter
import com.stripe.android.link.ui.image.a

class ServiceFactory(val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> AnswerAdapter()
            1 -> a()
            2 -> EnterDialogHelper()
            3 -> PairSelector(ItemClickListener("", 0), ScaleView::class)
            else -> Unit
        }
    }
}
