/*
 * Holds one overdue invoice's values, mostly nullable, with a canBePaid flag that defaults to
 * false; toString lists every field.
 */
package com.mobile.whitelabel.models.home

data class ViewOverdueInvoice(
    val id: Int,
    val name: String?,
    val amount: Double?,
    val dueDate: String?,
    val category: String?,
    val canBePaid: Boolean = false
) {
    override fun toString(): String =
        "ViewOverdueInvoice(id=$id, name=$name, amount=$amount, dueDate=$dueDate, category=$category, canBePaid=$canBePaid)"
}
