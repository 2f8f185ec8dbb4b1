/*
 * Single shared function object that returns a LayoutInflater built from the parent view's
 * context.
 */
package app.payments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

object ViewGroupInflater :
    Lambda<LayoutInflater>(1),
    Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
