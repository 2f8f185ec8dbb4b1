/*
 * Dialog settings with a SpannableString message; all fields have defaults.
 */
package com.mobile.whitelabel.models.dialog

import android.text.SpannableString

import app.dialog.actions.DialogType

data class SpannableDialogDescription(
    var title: String? = null,
    var message: SpannableString? = null,
    var isCancelable: Boolean = true,
    var optionFunction: () -> Unit = {},
    var dialogType: DialogType = DialogType.ERROR,
)
