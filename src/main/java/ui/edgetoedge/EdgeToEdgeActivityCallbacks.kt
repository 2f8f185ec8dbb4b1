/*
 * Lifecycle callbacks that act only when uCrop's crop activity resumes, giving its content view an
 * insets listener from MultiFactory(17); every other callback is empty.
 */
package ui.edgetoedge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import app.services.startup.MultiFactory
import androidx.core.view.ViewCompat

class EdgeToEdgeActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Comparing the exact class name means subclasses of that activity do not match.
        if (activity::class.java.name != "com.yalantis.ucrop.UCropActivity") return
        // Installs an insets listener on the uCrop content view and re-dispatches the insets
        activity.findViewById<View>(android.R.id.content)?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, MultiFactory(17))
            // Requesting insets makes the new listener run now instead of waiting for the next
            // insets change; it is set again on every resume.
            it.requestApplyInsets()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
