/*
 * Provides eight identical functions, one for each request delegate, that return a LayoutInflater
 * built from the parent ViewGroup's context. Each delegate's views are therefore inflated with
 * that parent's context and theme.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Layout inflater providers used by the adapter delegates.
 *
 * Each one returns the [LayoutInflater] of the parent's context.
 */
val connectionRequestLayoutInflater: (ViewGroup) -> LayoutInflater = { parent ->
  LayoutInflater.from(parent.context)
}

/**
 * Each provider is a separate lambda object, so changing one affects only its own request type.
 * Nothing is cached: every call asks LayoutInflater again.
 */
val feeRequestLayoutInflater: (ViewGroup) -> LayoutInflater = { parent ->
  LayoutInflater.from(parent.context)
}

val lanvoZoRequestLayoutInflater: (ViewGroup) -> LayoutInflater = { parent ->
  LayoutInflater.from(parent.context)
}

val insuranceRequestLayoutInflater: (ViewGroup) -> LayoutInflater = { parent ->
  LayoutInflater.from(parent.context)
}

val invitationRequestLayoutInflater: (ViewGroup) -> LayoutInflater = { parent ->
  LayoutInflater.from(parent.context)
}

val screeningRequestLayoutInflater: (ViewGroup) -> LayoutInflater = { parent ->
  LayoutInflater.from(parent.context)
}

val signRequestLayoutInflater: (ViewGroup) -> LayoutInflater = { parent ->
  LayoutInflater.from(parent.context)
}

val utilityRequestLayoutInflater: (ViewGroup) -> LayoutInflater = { parent ->
  LayoutInflater.from(parent.context)
}
