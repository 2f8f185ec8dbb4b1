/*
 * Binds the item_pet layout: a circular avatar plus name, breed, weight and type texts under a
 * LinearLayout root. Inflate builds the tree and checks seven child IDs in order. Two of them,
 * content and pet_info, are required containers that are verified but not kept. The binding is
 * built only after every check passes, and otherwise a NullPointerException names the first
 * missing ID.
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

public final class ItemPetBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Avatar view of the CircleImageView type from the de.hdodenhof library, found under
     * R.id.pet_avatar.
     */
    public final CircleImageView petAvatar;

    public final TextView petBreed;

    public final TextView petName;

    public final TextView petWeight;

    public final TextView type;

    public ItemPetBinding(LinearLayout rootView, CircleImageView petAvatar,
            TextView petBreed, TextView petName, TextView petWeight,
            TextView type) {
        this.rootView = rootView;
        this.petAvatar = petAvatar;
        this.petBreed = petBreed;
        this.petName = petName;
        this.petWeight = petWeight;
        this.type = type;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPetBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root matching layout parameters without attaching
        // it; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_pet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // content must exist for inflation to succeed, yet it is only checked and then dropped,
        // since the constructor has no parameter for it.
        int id = R.id.content;
        LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (content != null) {
            id = R.id.pet_avatar;
            CircleImageView petAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (petAvatar != null) {
                id = R.id.pet_breed;
                TextView petBreed = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (petBreed != null) {
                    // pet_info, like content, is a required LinearLayout that is verified but not
                    // stored. Removing it from the layout makes inflation throw.
                    id = R.id.pet_info;
                    LinearLayout petInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (petInfo != null) {
                        id = R.id.pet_name;
                        TextView petName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (petName != null) {
                            id = R.id.pet_weight;
                            TextView petWeight = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (petWeight != null) {
                                // type is the last check, so the exception names it only when all
                                // six earlier views were found.
                                id = R.id.type;
                                TextView type = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (type != null) {
                                    // Only five children reach the constructor. The root cast to
                                    // LinearLayout throws ClassCastException if the layout root
                                    // changes type.
                                    return new ItemPetBinding((LinearLayout) root, petAvatar, petBreed, petName,
                                        petWeight, type);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
