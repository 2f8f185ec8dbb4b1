/*
 * Holds typed references to seven views of one inflated layout: the LinearLayout root, date and
 * help holders (also LinearLayouts), three text views and an ImageView. inflate passes the new
 * tree to bind, which looks up the six children in turn and constructs the instance only when all
 * are present, throwing otherwise. getRoot exposes the root so a caller can place it.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGreetingsBinding implements ViewBinding {
    public final LinearLayout dateHolder;
    public final TextView dateName;
    public final TextView dateNumber;
    public final TextView hello;
    public final ImageView help;
    public final LinearLayout helpHolder;
    public final LinearLayout rootLayout;

    /**
     * Argument types repeat, so position decides the fields. Across the list the LinearLayouts go
     * to root, dateHolder and helpHolder in that order, and the TextViews go to dateName,
     * dateNumber and hello. bind passes them in exactly this sequence. A swap between same-typed
     * arguments would compile but would put, for example, the date number text in dateName.
     */
    public LayoutGreetingsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, ImageView imageView, LinearLayout linearLayout3) {
        this.rootLayout = linearLayout;
        this.dateHolder = linearLayout2;
        this.dateName = textView;
        this.dateNumber = textView2;
        this.hello = textView3;
        this.help = imageView;
        this.helpHolder = linearLayout3;
    }

    /**
     * i tracks the ID being searched, from date_holder through help_holder, so the exception names
     * the first absent child. For example, with hello and help both missing, it reports hello. The
     * root is cast, not looked up, so it must itself be a LinearLayout.
     */
    public static LayoutGreetingsBinding bind(View view) {
        int i = R.id.date_holder;
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date_holder);
        if (linearLayout != null) {
            i = R.id.date_name;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date_name);
            if (textView != null) {
                i = R.id.date_number;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date_number);
                if (textView2 != null) {
                    i = R.id.hello;
                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hello);
                    if (textView3 != null) {
                        i = R.id.help;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.help);
                        if (imageView != null) {
                            i = R.id.help_holder;
                            LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.help_holder);
                            if (linearLayout2 != null) {
                                return new LayoutGreetingsBinding((LinearLayout) view, linearLayout, textView, textView2, textView3, imageView, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutGreetingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGreetingsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching happens before bind, so a missing child throws after the view is already in
        // viewGroup. attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_greetings, viewGroup, false);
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
