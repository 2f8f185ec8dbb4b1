package app.clicklisteners

import androidx.recyclerview.widget.DiffUtil

import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.application.Application
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.models.home.ViewOverdueInvoice
import com.mobile.whitelabel.models.jsonapi.Income
import com.mobile.whitelabel.models.jsonapi.Residence
import com.mobile.whitelabel.models.jsonapi.Vehicle
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.messages.chat.Participant
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.notifications.SectionItem
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.mobile.whitelabel.models.payments.checkout.CheckoutData
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.models.pb.SydeTixChat
import com.mobile.whitelabel.models.pb.SydeTixComment
import com.mobile.whitelabel.models.rent.TransactionUIModel
import com.mobile.whitelabel.models.utility.UtilityItem

import java.util.Objects

import app.forms.NullableIntSource

// kind selects which model type this callback compares.
class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T> {
    val kind: Int

    /**
     * kind is fixed for the callback's lifetime. A separate instance is needed for each model
     * type.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        when (kind) {
            0 -> {
                val o2 = oldItem as MaintenanceRequest
                val n2 = newItem as MaintenanceRequest
                return o2.id == n2.id
            }
            1 -> {
                val o5 = oldItem as NullableIntSource
                val n5 = newItem as NullableIntSource
                // Objects.equals accepts null values, so two sources both holding null are the
                // same item rather than throwing.
                return Objects.equals(o5.getValue(), n5.getValue())
            }
            2 -> {
                val o_overdue = oldItem as ViewOverdueInvoice
                val n_overdue = newItem as ViewOverdueInvoice
                return Objects.equals(o_overdue.id, n_overdue.id)
            }
            3 -> {
                val o_overdue = oldItem as LeaseRecurring
                val n_overdue = newItem as LeaseRecurring
                // Both ids are boxed before comparing, so equality is by value, not reference.
                return Integer.valueOf(o_overdue.id).equals(Integer.valueOf(n_overdue.id))
            }
            4 -> {
                val r_1 = oldItem as Residence
                val r_2 = newItem as Residence
                return r_1.id == r_2.id
            }
            5 -> {
                val o2_ = oldItem as MaintenanceRequest
                val n2_ = newItem as MaintenanceRequest
                return o2_.id == n2_.id
            }
            6 -> {
                val o_ = oldItem as CheckoutData
                val n_ = newItem as CheckoutData
                return o_.id == n_.id
            }
            8 -> {
                val o = oldItem as AttachmentData
                val n = newItem as AttachmentData
                return Objects.equals(o.id, n.id)
            }
            9 -> {
                val o = oldItem as NotificationItem
                val n = newItem as NotificationItem
                return Objects.equals(o.apiKey, n.apiKey)
            }
            10 -> {
                val checkout_data_old = oldItem as PaymentCheckoutData
                val checkout_data_new = newItem as PaymentCheckoutData
                return Objects.equals(checkout_data_old.id, checkout_data_new.id)
            }
            11 -> {
                val o2r = oldItem as HomeRequests
                val n2r = newItem as HomeRequests
                return Objects.equals(o2r.id, n2r.id)
            }
            14 -> {
                val msg_o = oldItem as SydeTixChat
                val msg_n = newItem as SydeTixChat
                return Objects.equals(msg_o.id, msg_n.id)
            }
            12 -> {
                val count_pb_old = oldItem as NullableIntSource
                val count_pb_new = newItem as NullableIntSource
                return Objects.equals(count_pb_old.getValue(), count_pb_new.getValue())
            }
            13 -> {
                val count_messages_old = oldItem as NullableIntSource
                val count_messages_new = newItem as NullableIntSource
                return Objects.equals(count_messages_old.getValue(), count_messages_new.getValue())
            }
            15 -> {
                val o_recurring = oldItem as LeaseRecurring
                val n_recurring = newItem as LeaseRecurring
                return Integer.valueOf(o_recurring.id).equals(Integer.valueOf(n_recurring.id))
            }
            16 -> {
                val section_o = oldItem as SectionItem
                val section_n = newItem as SectionItem
                // Identity is the title resource, so two sections sharing a titleRes are matched
                // to each other even if they hold different notifications.
                return section_o.titleRes == section_n.titleRes
            }
            17 -> {
                val income_1 = oldItem as Income
                val income_2 = newItem as Income
                return income_1.id == income_2.id
            }
            18 -> {
                val o_pay = oldItem as CheckoutResponse
                val n_pay = newItem as CheckoutResponse
                // Identity here is full equality, so any field change yields a different item.
                // When this returns true, the matching content check is also true.
                return Objects.equals(o_pay, n_pay)
            }
            19 -> {
                val v_1 = oldItem as Vehicle
                val v_2 = newItem as Vehicle
                return v_1.id == v_2.id
            }
            20 -> {
                val comment_1 = oldItem as SydeTixComment
                val comment_2 = newItem as SydeTixComment
                return comment_1.id == comment_2.id
            }
            21 -> {
                val a_1 = oldItem as Application
                val a_2 = newItem as Application
                // Identity includes status. An application whose status changes is animated as
                // removed and re-inserted instead of rebound in place.
                return a_1.applicationId == a_2.applicationId && a_1.status == a_2.status
            }
            22 -> {
                val p_1 = oldItem as Payment
                val p_2 = newItem as Payment
                return Objects.equals(p_1.id, p_2.id)
            }
            23 -> {
                val new_n = newItem as NullableIntSource
                val old_n = oldItem as NullableIntSource
                return Objects.equals(new_n.getValue(), old_n.getValue())
            }
            26 -> {
                val new_s = newItem as PaymentUIModel
                val old_s = oldItem as PaymentUIModel
                // Same as kind 18: whole-object equality decides identity, so an edited payment
                // model is replaced rather than updated.
                return Objects.equals(new_s, old_s)
            }
            24 -> {
                val old_t = oldItem as TransactionUIModel
                val new_t = newItem as TransactionUIModel
                // Always false, so DiffUtil treats every transaction as a removal plus an
                // insertion and never calls areContentsTheSame for kind 24. The fullDate
                // comparison further down is therefore reached only by callers that invoke it
                // directly.
                return false
            }
            27 -> {
                val old_prov = oldItem as NullableIntSource
                val new_prov = newItem as NullableIntSource
                return Objects.equals(old_prov.getValue(), new_prov.getValue())
            }
            28 -> {
                val old_prov = oldItem as ListingItem
                val new_prov = newItem as ListingItem
                return old_prov.listingId == new_prov.listingId
            }
            25 -> {
                // A null owner gives a null id through the safe call. Two participants with no
                // owner, or owners with null ids, count as the same item.
                val new_participant = (newItem as Participant).owner
                val old_participant = (oldItem as Participant).owner
                val o_id: String? = old_participant?.id
                val n_id: String? = new_participant?.id
                return n_id == o_id
            }
        }
        // Remaining kind: pairs whose second element is a UtilityItem.
        val old_pair = oldItem as Pair<*, *>
        val new_pair = newItem as Pair<*, *>
        return (old_pair.second as UtilityItem).id == (new_pair.second as UtilityItem).id
    }

    /**
     * Returning false makes DiffUtil rebind the row. Most kinds rely on the model's own equals
     * here, so what counts as a visible change is whatever that equals compares.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        when (kind) {
            0 -> {
                val o2 = oldItem as MaintenanceRequest
                val n2 = newItem as MaintenanceRequest
                return o2 == n2
            }
            1 -> {
                val o5 = oldItem as NullableIntSource
                val n5 = newItem as NullableIntSource
                return o5 == n5
            }
            2 -> {
                val o_overdue = oldItem as ViewOverdueInvoice
                val n_overdue = newItem as ViewOverdueInvoice
                return o_overdue == n_overdue
            }
            3 -> {
                val o_lease_contact = oldItem as LeaseRecurring
                val n_lease_contact = newItem as LeaseRecurring
                return Objects.equals(o_lease_contact, n_lease_contact)
            }
            4 -> {
                val r_1 = oldItem as Residence
                val r_2 = newItem as Residence
                return r_1 == r_2
            }
            5 -> {
                val o2_ = oldItem as MaintenanceRequest
                val n2_ = newItem as MaintenanceRequest
                // Unlike kind 0 on the same type, only status is compared. Changes to any other
                // field of a request do not trigger a rebind under kind 5.
                return o2_.status == n2_.status
            }
            6 -> {
                val o = oldItem as CheckoutData
                val n = newItem as CheckoutData
                return Objects.equals(o, n)
            }
            8 -> {
                val o_a = oldItem as AttachmentData
                val n_a = newItem as AttachmentData
                return Objects.equals(o_a, n_a)
            }
            9 -> {
                val old_not = oldItem as NotificationItem
                val new_not = newItem as NotificationItem
                return old_not == new_not
            }
            22 -> {
                val old_p = oldItem as Payment
                val new_p = newItem as Payment
                return Objects.equals(old_p, new_p)
            }
            10 -> {
                val o_p_ = oldItem as PaymentCheckoutData
                val n_p_ = newItem as PaymentCheckoutData
                return Objects.equals(o_p_, n_p_)
            }
            11 -> {
                val old_r_contact = oldItem as HomeRequests
                val new_r_contact = newItem as HomeRequests
                return old_r_contact == new_r_contact
            }
            14 -> {
                val msg_o = oldItem as SydeTixChat
                val msg_n = newItem as SydeTixChat
                return msg_o == msg_n
            }
            12 -> {
                val count_pb_old = oldItem as NullableIntSource
                val count_pb_new = newItem as NullableIntSource
                return count_pb_old == count_pb_new
            }
            13 -> {
                val count_messages_old = oldItem as NullableIntSource
                val count_messages_new = newItem as NullableIntSource
                return count_messages_old == count_messages_new
            }
            15 -> {
                val o_recurring = oldItem as LeaseRecurring
                val n_recurring = newItem as LeaseRecurring
                return Objects.equals(o_recurring, n_recurring)
            }
            16 -> {
                val section_o = oldItem as SectionItem
                val section_n = newItem as SectionItem
                return section_o == section_n
            }
            17 -> {
                val income_1 = oldItem as Income
                val income_2 = newItem as Income
                return income_1 == income_2
            }
            18 -> {
                val o_pay = oldItem as CheckoutResponse
                val n_pay = newItem as CheckoutResponse
                return Objects.equals(o_pay, n_pay)
            }
            19 -> {
                val v_1 = oldItem as Vehicle
                val v_2 = newItem as Vehicle
                return v_1 == v_2
            }
            20 -> {
                val comment_1 = oldItem as SydeTixComment
                val comment_2 = newItem as SydeTixComment
                return comment_1 == comment_2
            }
            21 -> {
                val a_1 = oldItem as Application
                val a_2 = newItem as Application
                return a_1 == a_2
            }
            24 -> {
                val old_t = oldItem as TransactionUIModel
                val new_t = newItem as TransactionUIModel
                // Only fullDate is compared. Other transaction fields can change without a rebind,
                // though, as noted above, DiffUtil does not reach this for kind 24.
                return old_t.fullDate == new_t.fullDate
            }
            23 -> {
                val new_n = newItem as NullableIntSource
                val old_n = oldItem as NullableIntSource
                return new_n == old_n
            }
            27 -> {
                val new_n_ = newItem as NullableIntSource
                val old_n_ = oldItem as NullableIntSource
                return new_n_ == old_n_
            }
            26 -> {
                val new_s = newItem as PaymentUIModel
                val old_s = oldItem as PaymentUIModel
                return Objects.equals(new_s, old_s)
            }
            25 -> {
                val old = oldItem as Participant
                val new = newItem as Participant
                // Owner equality decides content, so changes to other participant fields do not
                // rebind the row.
                return old.owner == new.owner
            }
            28 -> {
                val old_item = oldItem as ListingItem
                val new_item = newItem as ListingItem
                return old_item == new_item
            }
        }
        // Remaining kind: pairs whose second element is a UtilityItem.
        val old_item = oldItem as Pair<*, *>
        val new_item = newItem as Pair<*, *>
        // activeProvider is compared explicitly on top of pair equality, so a provider change
        // alone always counts as changed content, whatever UtilityItem.equals covers.
        val apv = (old_item.second as UtilityItem).activeProvider
        val napv = (new_item.second as UtilityItem).activeProvider
        return old_item == new_item && apv == napv
    }
}
