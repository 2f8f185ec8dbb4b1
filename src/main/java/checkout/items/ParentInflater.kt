/*
 * Two factories that create a LayoutInflater from the parent view's context in the same way.
 */
package checkout.items

import android.view.LayoutInflater
import android.view.ViewGroup

val defaultInstance: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}

val alternateInstance: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
