/*
 * Reacts once to a SplashScreenView being added under the decor view. It computes system window
 * insets on that view's root into a rectangle, then removes itself as the hierarchy listener so
 * later children are ignored.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.mobile.whitelabel.presentation.StartActivity

class SplashHierarchyListener(
    delegate: SplashActivityDelegate,
    val activity: StartActivity,
) :
    ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            // Computes the system window insets on the splash screen's root view
            val insets = WindowInsets.Builder()
                .build()
            // The rectangle starts at the widest int bounds before the insets call fills it with
            // the local insets.
            val rect = Rect(
                Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE,
                Int.MAX_VALUE
            )
            if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
                rect.isEmpty
            }
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}
