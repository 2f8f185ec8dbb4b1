/*
 * Runs one of several two-argument functions, picked by the index given to the constructor, so
 * each instance acts as a single fixed function. Most cases take a LayoutInflater and a parent
 * ViewGroup and return a view binding for a list item. One case takes an Int and a
 * CoroutineContext element and returns the count plus one. Arguments must have the types the
 * chosen case casts to, or a ClassCastException is thrown.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.whitelabel.databinding.ItemClassicIncomeBinding
import com.mobile.whitelabel.databinding.ItemFreelanceIncomeBinding
import com.mobile.whitelabel.databinding.ItemHomeGeneralRequestBinding
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.databinding.ItemInvoiceBinding
import com.mobile.whitelabel.databinding.ItemNotificationSectionBinding
import com.mobile.whitelabel.databinding.ItemNotificationToggleBinding
import com.mobile.whitelabel.databinding.ItemTransactionBinding
import com.mobile.whitelabel.databinding.ItemVehicleFormBinding
import kotlin.coroutines.CoroutineContext

/** Two-argument lambdas merged into one class; [index] selects the one that [invoke] runs. */
class LambdaDispatcher(val index: Int) : (Any?, Any?) -> Any? {

  override fun invoke(first: Any?, second: Any?): Any? {
    // Any index not listed falls to else. Such an instance can still be constructed, but every
    // call to it throws.
    return when (index) {
      0 -> {
        val layoutInflater = first as LayoutInflater
        val root = second as ViewGroup
        // attachToParent is false because the RecyclerView attaches the item view itself. The
        // parent is still passed so that layout params are built from it.
        ItemHomeGeneralRequestBinding.inflate(layoutInflater, root, false)
      }
      // Cases 2, 3, 9 and 10 follow the same inflate pattern as case 0, each with its own binding
      // class.
      2 -> {
        val layoutInflater = first as LayoutInflater
        val parent = second as ViewGroup
        ItemIncomeFormBinding.inflate(layoutInflater, parent, false)
      }
      3 -> {
        val layoutInflater = first as LayoutInflater
        val parent = second as ViewGroup
        ItemVehicleFormBinding.inflate(layoutInflater, parent, false)
      }
      4 -> {
        val layoutInflater = first as LayoutInflater
        val root = second as ViewGroup
        ItemTransactionBinding.inflate(layoutInflater, root, false)
      }
      6 -> {
        val layoutInflater = first as LayoutInflater
        val root = second as ViewGroup
        ItemNotificationSectionBinding.inflate(layoutInflater, root, false)
      }
      7 -> {
        val layoutInflater = first as LayoutInflater
        val root = second as ViewGroup
        ItemNotificationToggleBinding.inflate(layoutInflater, root, false)
      }
      8 -> {
        val count = first as Int
        // The cast only checks the element's type, and the value is not used. Folding a context
        // from 0 with this case therefore counts its elements: two elements give 0+1+1 = 2.
        second as CoroutineContext.Element
        count + 1
      }
      9 -> {
        val layoutInflater = first as LayoutInflater
        val parent = second as ViewGroup
        ItemClassicIncomeBinding.inflate(layoutInflater, parent, false)
      }
      10 -> {
        val layoutInflater = first as LayoutInflater
        val parent = second as ViewGroup
        ItemFreelanceIncomeBinding.inflate(layoutInflater, parent, false)
      }
      11 -> {
        val layoutInflater = first as LayoutInflater
        val root = second as ViewGroup
        // The binding is returned as Any?, so the caller casts it back to ItemInvoiceBinding.
        ItemInvoiceBinding.inflate(layoutInflater, root, false)
      }
      // The indexes moved out (see LambdaDispatcherLibraryCopies.kt) have no app caller.
      else -> throw UnsupportedOperationException("LambdaDispatcher index $index")
    }
  }
}
