/*
 * Holds state flows of leases mapped to their credit bureau info and of payments keyed by lease
 * id, with lookups by id. setLeases replaces the whole map and leaves every info null.
 */
package app.leases

import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.rent.LeaseCreditBureauInfo
import kotlinx.coroutines.flow.MutableStateFlow

open class CreditBureauViewModel : ViewModel() {

  val leaseInfoMap = MutableStateFlow<Map<Lease, LeaseCreditBureauInfo?>>(emptyMap())

  fun findCreditBureauInfo(leaseId: String): LeaseCreditBureauInfo? {
    // Linear scan; if two leases share an id, the first in map order wins.
    return leaseInfoMap.value.entries
      .firstOrNull { it.key.id == leaseId }?.value
  }

  fun findLeaseById(id: String): Lease? {
    return leaseInfoMap.value.entries
      .firstOrNull { it.key.id == id }?.key
  }

  fun setLeases(value: List<Lease>) {
    leaseInfoMap.value = value.associateWith { null }
  }

  /**
   * The payment methods last loaded on a lease's reporting page, by lease id.
   */
  val paymentsByLease = MutableStateFlow<Map<String, Payments>>(emptyMap())

  fun setPayments(leaseId: String, payments: Payments) {
    // Builds a new map so the flow emits; a later call for the same id replaces the earlier
    // payments.
    paymentsByLease.value = paymentsByLease.value + (leaseId to payments)
  }
}
