/*
 * Loads one lease's details and copies the given address, lease name, id, payee and recurringable
 * onto its rent and every additional recurring. It then appends them to leaseRecurrings and
 * reports success under requestIndex; a failed load reports only the error.
 */
package app.home.sections

import com.mobile.whitelabel.models.leases.LeaseDetails
import com.mobile.whitelabel.models.leases.Recurringable

suspend fun HomeViewModel.saveLeaseRent(leaseId: Int, requestIndex: Int, address: String?, leaseName: String?, payee: String?, recurringable: Int?) {
    val result = this.leaseUseCase.execute(leaseId, autoCancel = false)
    val error = result.exceptionOrNull()
    // On failure nothing is added to leaseRecurrings.
    if (error != null) {
        this.onLeasesResult(requestIndex, error)
        return
    }
    val leaseDetails = result.getOrNull() as LeaseDetails
    leaseDetails.rent.address = address
    leaseDetails.rent.leaseName = leaseName
    leaseDetails.rent.leaseId = leaseId.toString()
    leaseDetails.rent.payee = payee
    leaseDetails.rent.recurringable = Recurringable(recurringable)
    this.leaseRecurrings.add(leaseDetails.rent)
    val additional = leaseDetails.additional
    for (recurring in additional) {
        recurring.address = address
        recurring.leaseName = leaseName
        recurring.leaseId = leaseId.toString()
        recurring.payee = payee
        recurring.recurringable = Recurringable(recurringable)
    }
    // In leaseRecurrings the rent always comes before the additional recurrings.
    this.leaseRecurrings.addAll(leaseDetails.additional)
    this.onLeasesResult(requestIndex, null)
}
