/*
 * Parcelable back-rent period read from JSON, where snake_case keys map to the flag and due-date
 * fields, with dates kept as text and status as an Int.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The date is parsed later with a caller-supplied pattern or yyyy-MM-dd; dueAt stays unparsed in
 * the shown code.
 */
@Parcelize
data class CreditBureauBackRentPeriod(val date: String,
                                      val status: Int,
                                      @SerializedName("is_latefee")
                                      val isLatefee: Boolean,
                                      @SerializedName("due_at")
                                      val dueAt: String,
                                      @SerializedName("is_overdue")
                                      val isOverdue: Boolean) : Parcelable
