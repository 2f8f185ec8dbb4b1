/*
 * Zero-sized ViewGroup that keeps child views in allViews and freeViews. It measures to 0x0,
 * ignores layout, and starts with one AttachmentsEditViewModel child present in both lists.
 */
package app.ui.ripple;

import android.content.Context;
import android.view.ViewGroup;

import app.shared.TaggedHolder;

import com.tenantcloud.tenant.R;

import java.util.ArrayList;

public final class HiddenContainerView extends ViewGroup {
    public final ArrayList allViews = new ArrayList();
    public final ArrayList freeViews = new ArrayList();
    public final TaggedHolder holder = new TaggedHolder(21);
    public final int maxViewCount = 5;
    public int nextViewIndex = 0;

    // Layout requests are ignored; this container never lays out its children.
    @Override
    public final void requestLayout() {
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    public HiddenContainerView(Context context) {
        super(context);
        // Turning off child clipping lets children draw beyond this view's zero bounds.
        setClipChildren(false);
        AttachmentsEditViewModel childView = new AttachmentsEditViewModel(context);
        addView(childView);
        this.allViews.add(childView);
        this.freeViews.add(childView);
        // After construction nextViewIndex is 1, matching the single child in allViews.
        this.nextViewIndex++;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }
}
