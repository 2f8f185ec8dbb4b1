/*
 * A one-argument function that returns the LayoutInflater for the parent view's context. Every
 * type value returns the same thing, so the three prebuilt instances behave alike and differ only
 * in their stored type.
 */
package app.config

import android.view.ViewGroup

import android.view.LayoutInflater

import kotlin.jvm.internal.Lambda

class OccupantViewInflater(arity: Int, private val type: Int) : Lambda<Any?>(arity), (ViewGroup) -> Any? {
    override fun invoke(parent: ViewGroup): Any? = when (type) {
        0 -> LayoutInflater.from(parent.context)
        1 -> LayoutInflater.from(parent.context)
        else -> LayoutInflater.from(parent.context)
    }

    companion object {
        @JvmField
        val landlordRequestInflater = OccupantViewInflater(1, 0)

        @JvmField
        val coApplicantInflater = OccupantViewInflater(1, 1)

        @JvmField
        val dependentInflater = OccupantViewInflater(1, 2)
    }
}
