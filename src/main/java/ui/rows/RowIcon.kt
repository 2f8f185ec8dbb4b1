/*
 * Describes a row icon: drawable resource, optional pixel padding and optional click action.
 */
package ui.rows

import androidx.annotation.DrawableRes
import androidx.annotation.Px

data class RowIcon(
    @DrawableRes val resId: Int,
    @Px val padding: Int? = null,
    val onClick: (() -> Unit)? = null
)
