package app.clicklisteners

import app.applications.ApplicationData

// Kind 7 of ItemDiffCallback, moved out unchanged from both comparisons (the class renamed): it
// compares app.applications.ApplicationData items, a class that exists nowhere in the tree, and no
// caller passes 7. This file stays out of the build.
class ItemDiffCallbackPending(val kind: Int) {

    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (kind) {
            7 -> {
                val app = oldItem as ApplicationData
                val app2 = newItem as ApplicationData
                return app.id == app2.id
            }
        }
        return false
    }

    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (kind) {
            7 -> {
                val app = oldItem as ApplicationData
                val app2 = newItem as ApplicationData
                return app == app2
            }
        }
        return false
    }
}
