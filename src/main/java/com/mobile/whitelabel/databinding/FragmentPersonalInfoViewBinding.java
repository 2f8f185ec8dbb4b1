/*
 * Inflates or wraps the fragment_personal_info_view layout and exposes a read-only profile screen:
 * name and email text, an avatar image, title and body bindings for date of birth, phone, move-in
 * date and short bio, a landlord request block and a toolbar. The inflate overloads build the view
 * tree and pass it to bind. bind resolves each required child by id in a fixed order and binds any
 * included layouts through their own bind methods. It returns the binding only if every lookup
 * succeeds; otherwise it throws, naming the first missing id.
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

/**
 * Holds references to the views of the fragment_personal_info_view layout.
 */
public final class FragmentPersonalInfoViewBinding implements ViewBinding {

    /**
     * Inflated root, taken by casting rootView in bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Body half of the date-of-birth row; each of the four rows is a title binding plus a body
     * binding, built from two separate includes.
     */
    @NonNull
    public final ItemApplicationInfoBodyBinding dateOfBirthBody;

    /**
     * Title half of the date-of-birth row, built by ItemApplicationInfoTitleBinding.bind on the
     * view under R.id.date_of_birth_title.
     */
    @NonNull
    public final ItemApplicationInfoTitleBinding dateOfBirthTitle;

    @NonNull
    public final TextView email;

    /**
     * Circular image view from the hdodenhof library, found under R.id.image_avatar; the cast
     * fails if the layout uses another view type under that id.
     */
    @NonNull
    public final CircleImageView imageAvatar;

    /**
     * Nested binding for the request-to-edit block found under R.id.landlord_request.
     */
    @NonNull
    public final LayoutRequestToEditBinding landlordRequest;

    @NonNull
    public final TextView name;

    @NonNull
    public final ItemApplicationInfoBodyBinding phoneNumberBody;

    @NonNull
    public final ItemApplicationInfoTitleBinding phoneNumberTitle;

    @NonNull
    public final ItemApplicationInfoBodyBinding preferredMoveInDateBody;

    @NonNull
    public final ItemApplicationInfoTitleBinding preferredMoveInDateTitle;

    @NonNull
    public final ItemApplicationInfoBodyBinding shortBioBody;

    @NonNull
    public final ItemApplicationInfoTitleBinding shortBioTitle;

    /**
     * Nested binding for the toolbar include; the view found under R.id.toolbar must match the
     * layout ToolbarOptionAndBackBinding expects, or that class's bind fails.
     */
    @NonNull
    public final ToolbarOptionAndBackBinding toolbar;

    /**
     * The argument order in bind must follow this parameter order; the four body bindings share
     * one type and the four title bindings another, so swapping two of them compiles but shows
     * rows under the wrong headings.
     */
    public FragmentPersonalInfoViewBinding(@NonNull LinearLayout root,
            @NonNull ItemApplicationInfoBodyBinding dateOfBirthBody,
            @NonNull ItemApplicationInfoTitleBinding dateOfBirthTitle,
            @NonNull TextView email, @NonNull CircleImageView imageAvatar,
            @NonNull LayoutRequestToEditBinding landlordRequest,
            @NonNull TextView name, @NonNull ItemApplicationInfoBodyBinding phoneNumberBody,
            @NonNull ItemApplicationInfoTitleBinding phoneNumberTitle,
            @NonNull ItemApplicationInfoBodyBinding preferredMoveInDateBody,
            @NonNull ItemApplicationInfoTitleBinding preferredMoveInDateTitle,
            @NonNull ItemApplicationInfoBodyBinding shortBioBody,
            @NonNull ItemApplicationInfoTitleBinding shortBioTitle,
            @NonNull ToolbarOptionAndBackBinding toolbar) {
        this.root = root;
        this.dateOfBirthBody = dateOfBirthBody;
        this.dateOfBirthTitle = dateOfBirthTitle;
        this.email = email;
        this.imageAvatar = imageAvatar;
        this.landlordRequest = landlordRequest;
        this.name = name;
        this.phoneNumberBody = phoneNumberBody;
        this.phoneNumberTitle = phoneNumberTitle;
        this.preferredMoveInDateBody = preferredMoveInDateBody;
        this.preferredMoveInDateTitle = preferredMoveInDateTitle;
        this.shortBioBody = shortBioBody;
        this.shortBioTitle = shortBioTitle;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Creates and returns the binding references.
     * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@code attachToParent = false}.
     */
    @NonNull
    public static FragmentPersonalInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Creates and returns the binding references.
     * Inflates the layout, attaches it to the parent if requested and binds the references.
     */
    @NonNull
    public static FragmentPersonalInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation; attachment happens next
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_personal_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates and returns the binding references.
     */
    @NonNull
    private static FragmentPersonalInfoViewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Each break exits this labeled block to the exception code below it, so that code runs
        // only when a lookup returned null.
        missingId: {
            id = R.id.date_of_birth_body;
            View dateOfBirthBody = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthBody == null) {
                break missingId;
            }
            // The include is bound right after its lookup, so a missing view inside
            // date_of_birth_body is reported by the nested bind before any later id in this method
            // is checked.
            ItemApplicationInfoBodyBinding binding_dateOfBirthBody = ItemApplicationInfoBodyBinding.bind(dateOfBirthBody);

            id = R.id.date_of_birth_title;
            View dateOfBirthTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthTitle == null) {
                break missingId;
            }
            ItemApplicationInfoTitleBinding binding_dateOfBirthTitle = ItemApplicationInfoTitleBinding.bind(dateOfBirthTitle);

            id = R.id.email;
            TextView email = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.image_avatar;
            CircleImageView imageAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.landlord_request;
            View landlordRequest = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (landlordRequest == null) {
                break missingId;
            }
            LayoutRequestToEditBinding binding_landlordRequest = LayoutRequestToEditBinding.bind(landlordRequest);

            id = R.id.name;
            TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // options_holder is a required presence check: binding fails without it, yet the view
            // is not passed to the constructor.
            id = R.id.options_holder;
            LinearLayout optionsHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (optionsHolder == null) {
                break missingId;
            }

            id = R.id.phone_number_body;
            View phoneNumberBody = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberBody == null) {
                break missingId;
            }
            ItemApplicationInfoBodyBinding binding_phoneNumberBody = ItemApplicationInfoBodyBinding.bind(phoneNumberBody);

            id = R.id.phone_number_title;
            View phoneNumberTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTitle == null) {
                break missingId;
            }
            ItemApplicationInfoTitleBinding binding_phoneNumberTitle = ItemApplicationInfoTitleBinding.bind(phoneNumberTitle);

            id = R.id.preferred_move_in_date_body;
            View preferredMoveInDateBody = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (preferredMoveInDateBody == null) {
                break missingId;
            }
            ItemApplicationInfoBodyBinding binding_preferredMoveInDateBody = ItemApplicationInfoBodyBinding.bind(preferredMoveInDateBody);

            id = R.id.preferred_move_in_date_title;
            View preferredMoveInDateTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (preferredMoveInDateTitle == null) {
                break missingId;
            }
            ItemApplicationInfoTitleBinding binding_preferredMoveInDateTitle = ItemApplicationInfoTitleBinding.bind(preferredMoveInDateTitle);

            id = R.id.short_bio_body;
            View shortBioBody = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shortBioBody == null) {
                break missingId;
            }
            ItemApplicationInfoBodyBinding binding_shortBioBody = ItemApplicationInfoBodyBinding.bind(shortBioBody);

            id = R.id.short_bio_title;
            View shortBioTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shortBioTitle == null) {
                break missingId;
            }
            ItemApplicationInfoTitleBinding binding_shortBioTitle = ItemApplicationInfoTitleBinding.bind(shortBioTitle);

            id = R.id.toolbar;
            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

            // The inflated root must be a LinearLayout; otherwise this cast throws
            // ClassCastException even though all lookups succeeded.
            return new FragmentPersonalInfoViewBinding((LinearLayout) rootView, binding_dateOfBirthBody,
                    binding_dateOfBirthTitle, email, imageAvatar, binding_landlordRequest, name,
                    binding_phoneNumberBody, binding_phoneNumberTitle, binding_preferredMoveInDateBody,
                    binding_preferredMoveInDateTitle, binding_shortBioBody, binding_shortBioTitle,
                    binding_toolbar);
        }
        // Turns the last id tried into a package:id/entry name, so a missing short_bio_title gives
        // a message ending in id/short_bio_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
