/*
 * Dispatches a view click by an integer action code. Each branch casts target and payload to the
 * types that action expects and forwards the click to them. The codes cover choice and question
 * rows, delete callbacks, two payment SDK views and search result rows. Any code without a branch
 * does nothing. A target or payload of the wrong type fails with ClassCastException at click time,
 * not when the listener is built.
 */
package app.clicklisteners

import android.view.View
import app.delegates.DelegateHolder

import com.bumptech.glide.e_2
import com.mobile.whitelabel.base.files.adapter.delegate.invokeDeleteCallback
import com.mobile.whitelabel.models.screening.verify.questions.Choice
import com.mobile.whitelabel.models.screening.verify.questions.Question
import com.mobile.whitelabel.presentation.main.applications.screening.verify.questions.ScreeningQuestionsFragment
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import com.stripe.android.view.ShippingMethodAdapter
import app.applications.ApplicationData
import app.results.ApplicationResult
import app.ui.selection.ChoiceSelectionHolder
import app.ui.selection.MultiTypeAdapter
import app.ui.selection.QuestionViewHolder
import app.screening.questions.ChoiceSelectedCallback
import app.search.HomeSearchCallback
import app.search.ListingSelectionHandler

// Actions of DelegatingClickListener that no caller passes, moved out unchanged (the class
// renamed). 8 and 9 copy the payment SDK's own click handlers (3DS2 challenge button,
// shipping-method row), which the SDK keeps internal; 3, 4, 7 and 16-20 name classes and helpers
// that exist nowhere in the tree (ChoiceSelectionHolder, QuestionViewHolder, MultiTypeAdapter,
// ChoiceSelectedCallback, invokeDeleteCallback, app.applications.ApplicationData). This file stays
// out of the build.
class DelegatingClickListenerPending(val action: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * The unchecked cast warning is suppressed for action 7, which treats target as a one-argument
     * function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // Actions 16, 18 and 19 behave the same: each passes the id of the holder's
        // ApplicationData to a HomeSearchCallback.
        when (action) {
            3 -> {
            (target as ChoiceSelectionHolder).onChoice.invoke(payload as Choice)
        }

            // The target view holder supplies the answer view, its adapter position and its
            // listener. The payload question supplies the key and the choices shown.
            4 -> {
            val item = payload as Question
            val viewHolder = target as QuestionViewHolder
            val key = item.key
            val choices = item.choices
            val answerHolder = viewHolder.binding.answer
            val position = viewHolder.absoluteAdapterPosition
            // The holder's listener must be the ScreeningQuestionsFragment that owns
            // questionsAdapter and the dialog.
            val fragment = viewHolder.listener as ScreeningQuestionsFragment
            // Reopen the choice list with the question's current answer preselected
            val result = fragment.questionsAdapter.items
                .firstOrNull { (it as ApplicationResult).key == key } as ApplicationResult?
            val index = fragment.questionsAdapter.items.indexOf(result)
            // When no item has the key, result is null and index is -1. Every item was cast while
            // searching, so none is null and indexOf(null) finds nothing.
            val adapter = MultiTypeAdapter(
                result?.answer as Choice?,
                ChoiceSelectedCallback(index, fragment, position, key, answerHolder),
            )
            // The dialog is cast to DialogPresenter, so it must implement it when the click
            // arrives.
            adapter.addItems(choices)
            (fragment.dialog as DialogPresenter).showList(adapter)
        }

            // The view is passed along with the payload to the delete helper.
            7 -> invokeDeleteCallback(target as Function1<Any?, Unit>, payload, view)

            // The arguments are forwarded as given, with the SDK view's activity as payload.
            8 -> {
            ChallengeActivity.q(target as ThreeDS2Button, payload as ChallengeActivity, view)
        }

            9 -> {
            ShippingMethodAdapter.a(target as ShippingMethodAdapter, payload as ShippingMethodAdapter.ShippingMethodViewHolder, view)
        }

            16 -> {
            (target as HomeSearchCallback).invoke(((payload as DelegateHolder<*>).item() as ApplicationData).id)
        }

            // count is asserted non-null, so an item without a count throws NullPointerException
            // on click.
            17 -> {
            with((payload as DelegateHolder<*>).item() as ApplicationData) {
                (target as ListingSelectionHandler).invoke(id, count!!)
            }
        }

            18 -> {
            val item = payload as DelegateHolder<*>
            val delegate = target as HomeSearchCallback
            delegate.invoke((item.item() as ApplicationData).id)
        }

            19 -> {
            (target as HomeSearchCallback).invoke(((payload as DelegateHolder<*>).item() as ApplicationData).id)
        }

            // Passes the id and a value built from the item's street, city and state.
            20 -> {
            with((payload as DelegateHolder<*>).item() as ApplicationData) {
                (target as ListingSelectionHandler).invoke(id, e_2.c(street, city, state))
            }
        }

        }
    }
}
