/*
 * Bundles six TextWatcher instances into one data class value, so they can be passed around and
 * destructured together as a unit.
 */
package com.mobile.whitelabel.models.application.residence

import android.text.TextWatcher

data class ResidencesTextWatchers(
    val zipWatcher: TextWatcher,
    val monthlyRentWatcher: TextWatcher,
    val landlordNameWatcher: TextWatcher,
    val emailWatcher: TextWatcher,
    val phoneWatcher: TextWatcher,
    val pleaseExplainWatcher: TextWatcher,
)
