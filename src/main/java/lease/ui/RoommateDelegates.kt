/*
 * Three adapter delegates fill a sectioned list of SectionItem: headers are matched through
 * HeaderFilter, and Data items are split by whether the contact has an id, with an id going to the
 * roommate row and without one to the dependent row. Because those two predicates test the same id
 * for null and non-null, each Data item matches exactly one of them. Both data delegates build a
 * fixed list of RowData into rootAlias and show "-" for a missing value. The e-mail and phone rows
 * get EmailBinder and PhoneBinder with the shared dialog holder.
 */
package lease.ui

import androidx.core.view.isVisible
import app.datetime.DateUtil
import app.datetime.DatePattern
import app.dialog.actions.DialogHolder2
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.ItemLeaseDetailsHeaderBinding
import com.mobile.whitelabel.databinding.ItemLeaseDetailsRoommateAndDependantBinding
import com.mobile.whitelabel.models.RowValue
import com.mobile.whitelabel.models.leases.SectionItem
import com.tenantcloud.tenant.R
import ui.rows.RowData

/** A section header of the roommates and dependents list: its title and, if any, its subtitle. */
fun clientDelegate() =
    adapterDelegateViewBinding<SectionItem.Header, SectionItem, ItemLeaseDetailsHeaderBinding>(
        { inflater, parent -> ItemLeaseDetailsHeaderBinding.inflate(inflater, parent, false) },
        on = { item, list, position -> HeaderFilter().invoke(item, list, position) }
    ) {
        bind {
            binding.title.setText(item.data.first)
            val description = item.data.second
            // Visibility is set on every bind, so a recycled row that showed a subtitle hides it
            // when the new header has none.
            binding.description.isVisible = description != null
            description?.let { binding.description.setText(it) }
        }
    }

/** A roommate (a contact with an id): name, e-mail and phone; e-mail and phone open their actions. */
fun roomMateDelegate(dialog: DialogHolder2) =
    adapterDelegateViewBinding<SectionItem.Data, SectionItem, ItemLeaseDetailsRoommateAndDependantBinding>(
        { inflater, parent -> ItemLeaseDetailsRoommateAndDependantBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is SectionItem.Data && item.data.id != null }
    ) {
        bind {
            val client = item.data
            // Only a null name falls back to "-" here; a blank name is shown as it is, unlike the
            // dependent row. PhoneBinder gets "" for a null phone while the row itself shows "-".
            binding.rootAlias.setRows(
                listOf(
                    RowData(keyRes = R.string.name, value = RowValue.String(client.name ?: "-")),
                    RowData(keyRes = R.string.email, value = RowValue.String(client.email ?: "-"), onBind = EmailBinder(client, dialog)),
                    RowData(keyRes = R.string.phone_number, value = RowValue.String(client.phone ?: "-"), onBind = PhoneBinder(client.phone ?: "", dialog)),
                )
            )
        }
    }

/** A dependent (no id): name, relation, date of birth, e-mail and phone. */
fun dependentDelegate(dateUtil: DateUtil, dialog: DialogHolder2) =
    adapterDelegateViewBinding<SectionItem.Data, SectionItem, ItemLeaseDetailsRoommateAndDependantBinding>(
        { inflater, parent -> ItemLeaseDetailsRoommateAndDependantBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is SectionItem.Data && item.data.id == null }
    ) {
        bind {
            val client = item.data
            // The name is trimmed and an empty result shows "-", so "  " becomes "-". The birthday
            // is reformatted from DASH_DATE_FORMAT to FULL_DATE_PATTERN, and "-" is shown whenever
            // reformatDate returns null.
            binding.rootAlias.setRows(
                listOf(
                    RowData(keyRes = R.string.name, value = RowValue.String(client.name?.trim().orEmpty().ifEmpty { "-" })),
                    RowData(keyRes = R.string.relationship_to_you, value = RowValue.String(client.relation ?: "-")),
                    RowData(
                        keyRes = R.string.date_of_birth,
                        value = RowValue.String(
                            dateUtil.reformatDate(client.birthday, DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_DATE_PATTERN) ?: "-"
                        )
                    ),
                    RowData(keyRes = R.string.email, value = RowValue.String(client.email ?: "-"), onBind = EmailBinder(client, dialog)),
                    RowData(keyRes = R.string.phone_number, value = RowValue.String(client.phone ?: "-"), onBind = PhoneBinder(client.phone ?: "", dialog)),
                )
            )
        }
    }
