/*
 * Wraps ItemListingBinding.inflate as a three-argument function object, so the listing delegate
 * adapter can inflate its rows through the generic TriFunction its base class takes.
 */
package app.listing.map

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.whitelabel.databinding.ItemListingBinding
import functions.TriFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to [ItemListingBinding.inflate] handed to the listing delegate adapter. */
class ItemListingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), TriFunction<Any?, Any?, Any?, Any?> {
  /**
   * Casts the arguments in inflate order (inflater, nullable parent, attach flag); any other types
   * throw ClassCastException.
   */
  override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
    val inflater = p0 as LayoutInflater
    val group = p1 as ViewGroup?
    val attachToParent = p2 as Boolean
    return ItemListingBinding.inflate(inflater, group, attachToParent)
  }

  companion object {
    /**
     * One shared instance, which ListingMapDelegateAdapter passes to its base.
     */
    @JvmField
    val INSTANCE = ItemListingInflater(3, ItemListingBinding::class.java, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/mobile/whitelabel/databinding/ItemListingBinding;",
        0)
  }
}
