/*
 * Exposes a LinearLayout root and two text views, fileInfo and fileName, found by the IDs
 * file_info and file_name, giving the same shape as the file description binding. inflate goes
 * through bind, so any missing child throws NullPointerException instead of yielding a binding
 * with a null field.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutFileRemovedDescriptionBinding implements ViewBinding {
    public final TextView fileInfo;
    public final TextView fileName;
    public final LinearLayout rootLayout;

    /**
     * Parameter order decides the fields: the first text view goes to fileInfo and the second to
     * fileName, as bind supplies them.
     */
    public LayoutFileRemovedDescriptionBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.fileInfo = textView;
        this.fileName = textView2;
    }

    /**
     * i starts at file_info and moves to file_name only after the first lookup succeeds, so the
     * message always names the child that was actually missing. The root must be a LinearLayout,
     * or the cast throws.
     */
    public static LayoutFileRemovedDescriptionBinding bind(View view) {
        int i = R.id.file_info;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.file_info);
        if (textView != null) {
            i = R.id.file_name;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.file_name);
            if (textView2 != null) {
                return new LayoutFileRemovedDescriptionBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutFileRemovedDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFileRemovedDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup fails at addView. The one-argument overload always passes
        // null and false.
        View inflate = layoutInflater.inflate(R.layout.layout_file_removed_description, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
