package com.mobile.whitelabel.presentation.main.application.apply

import android.content.Intent
import android.os.Bundle
import application.completion.ApplicationSectionsViewModel
import com.bumptech.glide.d_2
import com.mobile.whitelabel.databinding.LayoutApplicationOptionsBinding
import com.mobile.whitelabel.enums.OptionsTypes

/**
 * Binds the section rows of the application options layout (d_2.bindApplicationOptions does the rows) for the apply-now
 * screen: a row opens its section through [navigateTo], a row that hands over an Intent starts it
 * through [launchActivity], and [onUpdate] runs once the rows are bound so the caller can refresh
 * its submit button.
 */
fun LayoutApplicationOptionsBinding.bindApplicationOptions(
    onUpdate: () -> Unit,
    navigateTo: (Int, Bundle?) -> Unit,
    launchActivity: (Intent) -> Unit,
    type: OptionsTypes,
    center: Boolean,
    model: ApplicationSectionsViewModel,
) {
    d_2.bindApplicationOptions(
        this,
        { root.context.getString(it) },
        { destination, arguments -> navigateTo(destination as Int, arguments as Bundle?) },
        { target ->
            when (target) {
                is Intent -> launchActivity(target)
                is Int -> navigateTo(target, null)
                else -> Unit
            }
        },
        type,
        center,
        model
    )
    onUpdate()
}
