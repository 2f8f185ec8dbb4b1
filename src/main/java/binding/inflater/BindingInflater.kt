/*
 * Two identical function values, each building a LayoutInflater from a parent ViewGroup's context.
 */
package binding.inflater

import android.view.LayoutInflater
import android.view.ViewGroup

val KIND_ZERO: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
val KIND_ONE: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
