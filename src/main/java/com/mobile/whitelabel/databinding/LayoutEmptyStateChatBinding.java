/*
 * Wraps one inflated layout whose LinearLayout root holds a circular avatar image and a name text,
 * and exposes those views as final fields. Either inflate overload inflates the layout and hands
 * the root to bind, which looks up each required child and builds the instance. getRoot returns
 * that same root.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyStateChatBinding implements ViewBinding {
    public final CircleImageView imageAvatar;
    public final TextView noMessagesName;
    public final LinearLayout rootLayout;

    public LayoutEmptyStateChatBinding(LinearLayout linearLayout, CircleImageView circleImageView, TextView textView) {
        this.rootLayout = linearLayout;
        this.imageAvatar = circleImageView;
        this.noMessagesName = textView;
    }

    /**
     * Looks up the avatar first, then the name text. i is set to each ID just before its lookup,
     * so when a lookup returns null the exception names that child: a missing name text reports
     * no_messages_name. The root itself is cast rather than looked up, so a root that is not a
     * LinearLayout throws ClassCastException.
     */
    public static LayoutEmptyStateChatBinding bind(View view) {
        int i = R.id.image_avatar;
        CircleImageView circleImageView = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_avatar);
        if (circleImageView != null) {
            i = R.id.no_messages_name;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_messages_name);
            if (textView != null) {
                return new LayoutEmptyStateChatBinding((LinearLayout) view, circleImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutEmptyStateChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyStateChatBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so layout params can be built; attaching is done by hand
        // below. attachToParent true with a null viewGroup therefore throws.
        View inflate = layoutInflater.inflate(R.layout.layout_empty_state_chat, viewGroup, false);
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
