/*
 * Holds references to the views of one inflated row: a header with a name text, a value text and
 * an arrow image, plus an ExpandableLayout and two NumberPicker views, all under a LinearLayout
 * root. Both inflate overloads funnel into bind, which requires all seven children before
 * constructing the instance. getRoot returns the root LinearLayout, not headerHolder, which is a
 * separate child found by ID.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shawnlin.numberpicker.NumberPicker;
import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutFilterPickerBinding implements ViewBinding {
    public final ImageView arrow;
    public final ExpandableLayout expandableUnit;
    public final TextView filterName;
    public final TextView filterValueText;
    public final LinearLayout headerHolder;
    public final NumberPicker maxValue;
    public final NumberPicker minValue;
    public final LinearLayout rootLayout;

    /**
     * Several parameters share a type, so position alone decides each field. Of the two
     * LinearLayouts, the first is the root and the second headerHolder. Of the TextViews, the
     * first is filterName and the second filterValueText. Of the NumberPickers, the first is
     * maxValue and the second minValue. A swap in bind would compile and quietly exchange the two
     * pickers.
     */
    public LayoutFilterPickerBinding(LinearLayout linearLayout, ImageView imageView, ExpandableLayout expandableLayout, TextView textView, TextView textView2, LinearLayout linearLayout2, NumberPicker numberPicker, NumberPicker numberPicker2) {
        this.rootLayout = linearLayout;
        this.arrow = imageView;
        this.expandableUnit = expandableLayout;
        this.filterName = textView;
        this.filterValueText = textView2;
        this.headerHolder = linearLayout2;
        this.maxValue = numberPicker;
        this.minValue = numberPicker2;
    }

    /**
     * Lookups run in a fixed order (arrow, expandable_unit, filter_name, filter_value_text,
     * header_holder, max_value, min_value) and stop at the first null. i is moved to each ID
     * before its lookup, so if both pickers were missing the message would name only max_value.
     * The root view is cast, not searched, so it must itself be a LinearLayout.
     */
    public static LayoutFilterPickerBinding bind(View view) {
        int i = R.id.arrow;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.arrow);
        if (imageView != null) {
            i = R.id.expandable_unit;
            ExpandableLayout expandableLayout = (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.expandable_unit);
            if (expandableLayout != null) {
                i = R.id.filter_name;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.filter_name);
                if (textView != null) {
                    i = R.id.filter_value_text;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.filter_value_text);
                    if (textView2 != null) {
                        i = R.id.header_holder;
                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_holder);
                        if (linearLayout != null) {
                            i = R.id.max_value;
                            NumberPicker numberPicker = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.max_value);
                            if (numberPicker != null) {
                                i = R.id.min_value;
                                NumberPicker numberPicker2 = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.min_value);
                                if (numberPicker2 != null) {
                                    return new LayoutFilterPickerBinding((LinearLayout) view, imageView, expandableLayout, textView, textView2, linearLayout, numberPicker, numberPicker2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutFilterPickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFilterPickerBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching happens before bind, so a missing child throws after the view is already in
        // viewGroup. attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_filter_picker, viewGroup, false);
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
