/*
 * Applies the post-splash theme to the wrapped StartActivity, then watches its decor view so
 * SplashHierarchyListener sees the splash screen view when it is added.
 */
package app.splash

import android.util.TypedValue
import android.view.ViewGroup
import app.wrapper2.ObjectWrapper
import com.mobile.whitelabel.presentation.StartActivity

class SplashActivityDelegate(activity: StartActivity) : ObjectWrapper(activity) {
    val hierarchyListener = SplashHierarchyListener(this, activity)

    override fun applySplashTheme() {
        (`object` as StartActivity).apply {
            var target = theme
            applyPostSplashTheme(target, TypedValue())
            (window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
        }
    }
}
