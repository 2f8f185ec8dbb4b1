/*
 * Mutable dialog settings where every field has a default: unset text stays null, the dialog stays
 * cancelable and the type is ERROR.
 */
package com.mobile.whitelabel.models.dialog

import app.dialog.actions.DialogType

data class DialogDescription(
    var dialogTitle: String? = null,
    var dialogMessage: CharSequence? = null,
    var inputHint: String? = null,
    var positiveButtonTitle: String? = null,
    var negativeButtonTitle: String? = null,
    var isCancelable: Boolean = true,
    var dialogType: DialogType = DialogType.ERROR,
)
