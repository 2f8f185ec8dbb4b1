/*
 * Yields a LayoutInflater built from the parent view's context.
 */
package vehicle.form

import android.view.LayoutInflater
import android.view.ViewGroup

internal val ItemInflater: (ViewGroup) -> LayoutInflater = { parent -> LayoutInflater.from(parent.context) }
