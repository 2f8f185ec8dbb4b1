/*
 * Bundles eleven TextWatcher instances into one value so they can be passed around together; as a
 * data class it also gets generated equals, hashCode, copy and componentN functions.
 */
package com.mobile.whitelabel.models.application

import android.text.TextWatcher

data class IncomeFieldsWatchers(
    val companyWatcher: TextWatcher,
    val incomeSourceWatcher: TextWatcher,
    val positionWatcher: TextWatcher,
    val incomeWatcher: TextWatcher,
    val incomeFreelanceWatcher: TextWatcher,
    val zipWatcher: TextWatcher,
    val officeWatcher: TextWatcher,
    val workPhoneWatcher: TextWatcher,
    val supervisorNameWatcher: TextWatcher,
    val supervisorEmailWatcher: TextWatcher,
    val supervisorPhoneWatcher: TextWatcher
)
