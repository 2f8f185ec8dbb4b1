/*
 * Maps one argument to a result chosen by selector. Plain Ints are wrapped in ItemIdHolder,
 * IntKeyHolder or IndexHolder. Saved lists are turned back into an IndexFlagPair or a
 * MaxValueScrollState. A SerialDescriptorBuilder is given the five JSON element kinds, a JSON
 * object entry becomes key-colon-value text, a PropertyReceiver gets the action key, an HtmlNode
 * yields its text, and a Char is checked. Every branch casts p1 with as, so a wrong argument type
 * throws ClassCastException; selectors with no branch throw IllegalArgumentException.
 */
package app.functions

import app.builders.IntArrayBuilder
import app.carousel.MaxValueScrollState
import checkout.items.MultiItemBinder
import app.data.RecentView
import app.delegates.DelegateHolder
import app.dispatch3.ListBinding
import app.drawing.IndexFlagPair
import app.drawing.IndexHolder
import app.drawing.IntKeyHolder
import app.events.CommonUtils as EventsCommonUtils
import app.html.HtmlNode
import app.html.HtmlTextNode
import app.json.ElementDescriptorSupplier
import app.json.JsonStringEscaper
import app.json.JsonSource
import app.json.JsonValueElement
import app.pets.DescriptorElementBuilder
import app.result.ResultEvent
import app.serial.SerialDescriptorBuilder
import app.shared.CommonUtils
import app.text.CharacterCheck
import app.ui.units.DensityWithConverter
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.database.entity.RecentlyViewed
import com.mobile.whitelabel.enums.AvailableOnTypes
import com.stripe.android.common.analytics.a
import com.stripe.android.common.analytics.b
import com.stripe.android.financialconnections.lite.di.Di
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.PaymentSheet
import hb.a_2
import hb.c_2
import kotlin.collections.e1_2
import semantics.action.ActionRegistry
import semantics.action.PropertyReceiver
// Moved out of SwitchFunction.kt unchanged (the class renamed): its library branches under
// obfuscated or stand-in names. No app code builds these kinds; this file stays out of the build
// (duplicate of library code).
internal class SwitchFunctionLibraryCopies(val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (selector) {
            0 -> ItemIdHolder(p1 as Int)
            1 -> IntKeyHolder(p1 as Int)
            // Restores an index and a flag from a two-element list. Element 0 goes through the
            // restore function of IndexSavers.indexSaver, and element 1 is the Boolean flag. A
            // first element that is false or null gives a null holder, so the !! throws
            // NullPointerException; a null flag throws the same way.
            2 -> {
                val list = p1 as List<Any>
                val saved: Any? = list[0]
                val saver = IndexSavers.indexSaver
                val targetNodeId: IndexHolder? =
                    if (saved == false || saved == null) null
                    else (saver.restore as Function1<Any?, Any?>).invoke(saved) as IndexHolder?
                IndexFlagPair(targetNodeId!!.index, (list[1] as Boolean?)!!)
            }

            3 -> IndexHolder(p1 as Int)
            4 -> a(p1 as PaymentSheet.CustomPaymentMethod)
            5 -> b(p1 as CardBrand)
            6 -> {
                val list = p1 as List<*>
                // Element 0 must be an Int and element 1 a Float. The whole list is passed on to
                // ListBinding together with 2.
                MaxValueScrollState(
                    list[0] as Int,
                    list[1] as Float,
                    ListBinding(
                        2,
                        list
                    )
                )
            }

            7 -> {
                // Only checks that the argument is a ResultEvent and returns Unit; any other type
                // throws at the cast.
                p1 as ResultEvent
                Unit
            }

            9 -> {
                // Adds the five JSON kinds under their names, one after another. Each kind gets
                // its own DescriptorElementBuilder code, 3 through 7 in the order added.
                val builder = p1 as SerialDescriptorBuilder
                SerialDescriptorBuilder.addElement(
                    builder, "JsonPrimitive", ElementDescriptorSupplier
                        (DescriptorElementBuilder(3))
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonNull",
                    ElementDescriptorSupplier(DescriptorElementBuilder(4))
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonLiteral",
                    ElementDescriptorSupplier(DescriptorElementBuilder(5))
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonObject",
                    ElementDescriptorSupplier(DescriptorElementBuilder(6))
                )
                SerialDescriptorBuilder.addElement(
                    builder,
                    "JsonArray",
                    ElementDescriptorSupplier(DescriptorElementBuilder(7))
                )
                Unit
            }

            10 -> {
                // The destructuring reads the entry's key and value. The key goes through
                // JsonStringEscaper.appendQuoted, then a colon and the value's toString() are
                // appended, giving one key-value text.
                val (key, value) = p1 as Map.Entry<String, JsonValueElement>
                val builder = StringBuilder()
                JsonStringEscaper.appendQuoted(key, builder)
                builder.append(':').append(value).toString()
            }

            17 -> {
                val receiver = p1 as PropertyReceiver
                // Sets ActionRegistry.actionKey to Unit on the receiver and returns Unit.
                receiver.set(ActionRegistry.actionKey, Unit)
                Unit
            }

            21 -> Di.a(p1 as JsonSource)
            22 -> {
                val node = p1 as HtmlNode
                // A text node gives its text, a br element gives a newline, and any other node
                // gives an empty string. Only text and line breaks come through.
                if (node is HtmlTextNode) node.text() else if (node.hasTagName("br")) "\n" else ""
            }

            27 -> {
                // Returns whatever CharacterCheck.check gives for the character.
                CharacterCheck.check(p1 as Char)
            }

            else -> throw IllegalArgumentException()
        }
}
