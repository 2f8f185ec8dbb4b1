/*
 * Puts Compose content into an activity's content frame. A ComposeView already there as first
 * child is reused with new content. Otherwise a new one is created, the decor view gets lifecycle,
 * view model store and TextSanitizer owners where none are set, and the view is installed as the
 * content view.
 */
package app.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import app.compose.ComposableContent;
import app.lifecycle.ViewTreeOwners;
import app.text.TextSanitizer;

public abstract class ComposeActivityHost {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity activity, ComposableContent content) {
        ComposeView composeView;
        ViewGroup existingContentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View firstChild = existingContentView.getChildAt(0);
        // Only the first child is checked; a ComposeView elsewhere in the frame is not reused.
        if (firstChild instanceof ComposeView) {
            composeView = (ComposeView) firstChild;
        } else {
            composeView = null;
        }
        if (composeView != null) {
            // The reuse path swaps content in place and returns before the owner setup and
            // setContentView.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        composeView = new ComposeView(activity, null, 6);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = activity.getWindow().getDecorView();
        // Each owner is set only when absent, so any already attached to the decor view are kept;
        // all are set before setContentView adds the new view.
        if (ViewTreeOwners.getLifecycleOwner(decorView) == null) {
            ViewTreeOwners.setLifecycleOwner(decorView, activity);
        }
        if (ViewTreeOwners.getViewModelStoreOwner(decorView) == null) {
            ViewTreeOwners.setViewModelStoreOwner(decorView, activity);
        }
        if (TextSanitizer.findOwner(decorView) == null) {
            TextSanitizer.setOwner(decorView, activity);
        }
        activity.setContentView(composeView, wrapContentParams);
    }
}
