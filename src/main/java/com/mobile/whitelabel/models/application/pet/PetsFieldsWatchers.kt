/*
 * Holds three TextWatcher instances, one each for the breed, weight and name fields.
 */
package com.mobile.whitelabel.models.application.pet

import android.text.TextWatcher

data class PetsFieldsWatchers(
    val breedWatcher: TextWatcher,
    val weightWatcher: TextWatcher,
    val nameWatcher: TextWatcher
)
