package app.charset

import android.view.View
import app.forms.PetForm
import app.network.FactoryLambda
import com.mobile.whitelabel.data.network.adapters.MapOrEmptyAdapter
import com.mobile.whitelabel.data.network.adapters.StringBigDecimalAdapter
import com.mobile.whitelabel.data.network.adapters.TransUnionSearchStrategiesTypeAdapter
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningViInfoBinding
import com.mobile.whitelabel.domain.sources.mr.MaintenanceRequestsMapper
import com.mobile.whitelabel.domain.sources.transactions.TransactionsMapper
import com.mobile.whitelabel.models.jsonapi.adapter.BigIntegerAdapter
import com.mobile.whitelabel.models.rent.LeasesMapper
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.ScreeningProvideInfoFragment
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import kotlin.jvm.internal.Ref
import moe.banana.jsonapi2.ResourceAdapterFactory
import unnamed.EmptyArrayAsNullRulesAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import delegates.DelegateHolder

/**
 * Two-argument callbacks sharing one class; [id] selects the behaviour,
 * [first] and [second] hold the captured values.
 */
class MultiLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val id: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(id: Int, first: Any?, second: Any?) {
        this.id = id
        this.first = first
        this.second = second
    }

    /**
     * marker is never read; only id, first and second are stored, so this form behaves the same as
     * the (id, first, second) constructor.
     */
    constructor(first: Any?, second: Any?, marker: Int, id: Int) {
        this.id = id
        this.first = first
        this.second = second
    }

    // A third constructor, (padding, cells, arrangement), always selected branch 5; it and
    // branches 0-6, 8 and 9 are in MultiLambdaLibraryCopies.kt (see there).

    @Suppress("UNCHECKED_CAST")
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        return when (id) {
            7 -> {
                val delegate = first as DelegateHolder
                // The shared ref holds the box checked last, across calls, so only one box stays
                // checked.
                val selected = second as Ref.ObjectRef<SmoothCheckBox?>
                val option = firstArg as Int
                val box = secondArg as SmoothCheckBox
                (delegate.getValue() as PetForm).selection = option
                // The previous box is unchecked before the new one is checked. Picking the same
                // box again therefore leaves it checked, and on the first pick previous is null.
                val previous = selected.element
                previous?.setCheckedState(false)
                box.setChecked(true)
                selected.element = box
                Unit
            }
            10 -> {
                val resourceFactory = first as ResourceAdapterFactory
                val converterFactory = second as ConverterFactory
                // Builds the JSON converter from the two given factories plus a fixed list of
                // adapters, registered in the order written.
                val builder = ValueFactory(3)
                builder.add(EmptyArrayAsNullRulesAdapter())
                builder.add(TransactionsMapper)
                builder.add(LeasesMapper)
                builder.add(MaintenanceRequestsMapper)
                builder.addFactory(resourceFactory)
                builder.add(BigIntegerAdapter())
                builder.add(StringBigDecimalAdapter())
                builder.addFactory(FactoryLambda(6))
                builder.addFactory(FactoryLambda(7))
                builder.addFactory(converterFactory)
                builder.add(TransUnionSearchStrategiesTypeAdapter())
                builder.add(MapOrEmptyAdapter())
                JsonConverter(builder)
            }
            else -> {
                // Any id without a branch above lands here (its caller passes 11). The address info
                // is stored even when the view is null, but the text fields are only set when a
                // view exists. A null info clears zip.
                val fragment = first as ScreeningProvideInfoFragment
                val view = second as View?
                // The address dialog calls back with (info, name of the tapped suggestion): info comes first.
                val info = firstArg as AddressInfo?
                val address = secondArg as String?
                fragment.addressInfo = info
                if (view != null) {
                    (fragment.requireBinding() as FragmentApplicationScreeningViInfoBinding).address.setText(address)
                    (fragment.requireBinding() as FragmentApplicationScreeningViInfoBinding).zip.setText(info?.zip)
                }
                Unit
            }
        }
    }
}

// The JSON converter's builder, the report factory's type and the pet form's holder under the
// names the branches above use: the builder is Moshi's, and the pet type chosen by a check box is
// the form's typeId.
private typealias ConverterFactory = JsonAdapter.Factory

@Suppress("UNUSED_PARAMETER")
private fun ValueFactory(capacity: Int) = Moshi.Builder()

private fun Moshi.Builder.addFactory(factory: JsonAdapter.Factory) = add(factory)

private fun JsonConverter(builder: Moshi.Builder) = builder.build()

private fun DelegateHolder.getValue() = item

private var PetForm.selection: Int?
    get() = typeId
    set(value) { typeId = value }
