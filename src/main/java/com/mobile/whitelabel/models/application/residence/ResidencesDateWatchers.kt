/*
 * Groups the move-in and move-out date TextWatcher instances into one immutable value.
 */
package com.mobile.whitelabel.models.application.residence

import android.text.TextWatcher

data class ResidencesDateWatchers(
    val moveInDateWatcher: TextWatcher,
    val moveOutDateWatcher: TextWatcher,
)
