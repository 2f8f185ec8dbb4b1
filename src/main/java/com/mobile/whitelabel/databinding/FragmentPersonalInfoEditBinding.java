/*
 * Inflates or wraps the fragment_personal_info_edit layout and exposes its form views as final
 * fields: paired text fields and holders, a company switch with an expandable section, and nested
 * bindings for the avatar block, bottom navigation and toolbar. Both inflate overloads end in
 * bind, which looks up every required child by id in a fixed order. bind returns a fully populated
 * binding only when all lookups succeed; otherwise it throws, naming the first missing id. Some
 * looked-up views are required to exist but are not kept as fields.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references to the views of the fragment_personal_info_edit layout.
 */
public final class FragmentPersonalInfoEditBinding implements ViewBinding {

    /**
     * Inflated root of the layout, filled by casting rootView in bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Nested binding built from the view under R.id.avatar_block; its own bind can fail on views
     * inside that included layout before this class finishes binding.
     */
    @NonNull
    public final LayoutApplicationAvatarHolderBinding avatarBlock;

    /**
     * Nested binding for the bottom navigation include, found under R.id.bottom_navigation.
     */
    @NonNull
    public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

    @NonNull
    public final TextInputEditText companyName;

    /**
     * Holder paired with companyName; each of these pairs is looked up separately, so a layout may
     * not drop either half of a pair without bind failing.
     */
    @NonNull
    public final TextInputLayout companyNameHolder;

    @NonNull
    public final TextInputEditText dateOfBirth;

    @NonNull
    public final TextInputLayout dateOfBirthHolder;

    /**
     * Material switch found under R.id.display_as_company_switch; its cast fails with
     * ClassCastException if the layout declares another view type under that id.
     */
    @NonNull
    public final SwitchMaterial displayAsCompanySwitch;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout emailHolder;

    /**
     * Collapsible section from the cachapa expandable-layout library, found under
     * R.id.expandable_layout_company.
     */
    @NonNull
    public final ExpandableLayout expandableLayoutCompany;

    @NonNull
    public final TextInputEditText firstName;

    @NonNull
    public final TextInputEditText lastName;

    @NonNull
    public final TextInputEditText middleName;

    @NonNull
    public final TextInputLayout middleNameHolder;

    @NonNull
    public final TextInputEditText phone;

    @NonNull
    public final TextInputLayout phoneHolder;

    @NonNull
    public final TextInputEditText preferredMoveInDate;

    @NonNull
    public final TextInputLayout preferredMoveInDateHolder;

    @NonNull
    public final TextInputEditText shortBio;

    @NonNull
    public final TextInputLayout shortBioHolder;

    /**
     * Nested binding for the cancel-style toolbar include, bound last in bind.
     */
    @NonNull
    public final ToolbarCancelBinding toolbar;

    /**
     * The parameter order must match the argument order of the call in bind; many neighbouring
     * parameters share a type, so swapping firstName and lastName there would still compile but
     * store each field in the other's slot.
     */
    public FragmentPersonalInfoEditBinding(@NonNull LinearLayout root,
            @NonNull LayoutApplicationAvatarHolderBinding avatarBlock,
            @NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
            @NonNull TextInputEditText companyName,
            @NonNull TextInputLayout companyNameHolder,
            @NonNull TextInputEditText dateOfBirth,
            @NonNull TextInputLayout dateOfBirthHolder,
            @NonNull SwitchMaterial displayAsCompanySwitch,
            @NonNull TextInputEditText email, @NonNull TextInputLayout emailHolder,
            @NonNull ExpandableLayout expandableLayoutCompany,
            @NonNull TextInputEditText firstName,
            @NonNull TextInputEditText lastName,
            @NonNull TextInputEditText middleName,
            @NonNull TextInputLayout middleNameHolder,
            @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneHolder,
            @NonNull TextInputEditText preferredMoveInDate,
            @NonNull TextInputLayout preferredMoveInDateHolder,
            @NonNull TextInputEditText shortBio,
            @NonNull TextInputLayout shortBioHolder,
            @NonNull ToolbarCancelBinding toolbar) {
        this.root = root;
        this.avatarBlock = avatarBlock;
        this.bottomNavigation = bottomNavigation;
        this.companyName = companyName;
        this.companyNameHolder = companyNameHolder;
        this.dateOfBirth = dateOfBirth;
        this.dateOfBirthHolder = dateOfBirthHolder;
        this.displayAsCompanySwitch = displayAsCompanySwitch;
        this.email = email;
        this.emailHolder = emailHolder;
        this.expandableLayoutCompany = expandableLayoutCompany;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.middleNameHolder = middleNameHolder;
        this.phone = phone;
        this.phoneHolder = phoneHolder;
        this.preferredMoveInDate = preferredMoveInDate;
        this.preferredMoveInDateHolder = preferredMoveInDateHolder;
        this.shortBio = shortBio;
        this.shortBioHolder = shortBioHolder;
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
    public static FragmentPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Creates and returns the binding references.
     * Inflates the layout, attaches it to the parent if requested and binds the references.
     */
    @NonNull
    public static FragmentPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to derive layout parameters here; it must be
        // non-null if attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_personal_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates and returns the binding references.
     */
    @NonNull
    private static FragmentPersonalInfoEditBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Every break jumps past the final return to the exception code after this block, so the
        // block is left normally only when a view is missing.
        missingId: {
            // Lookups run in this order and stop at the first null, so if both avatar_block and
            // email are missing, the message names avatar_block.
            id = R.id.avatar_block;
            View avatarBlock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarBlock == null) {
                break missingId;
            }
            // Binding the include runs before any later lookup, so a fault inside the avatar
            // layout surfaces before any missing form field is reported.
            LayoutApplicationAvatarHolderBinding binding_avatarBlock = LayoutApplicationAvatarHolderBinding.bind(avatarBlock);

            id = R.id.bottom_navigation;
            View bottomNavigation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

            id = R.id.company_name;
            TextInputEditText companyName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.company_name_holder;
            TextInputLayout companyNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (companyNameHolder == null) {
                break missingId;
            }

            id = R.id.date_of_birth;
            TextInputEditText dateOfBirth = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirth == null) {
                break missingId;
            }

            id = R.id.date_of_birth_holder;
            TextInputLayout dateOfBirthHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthHolder == null) {
                break missingId;
            }

            id = R.id.display_as_company_switch;
            SwitchMaterial displayAsCompanySwitch = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (displayAsCompanySwitch == null) {
                break missingId;
            }

            id = R.id.email;
            TextInputEditText email = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_holder;
            TextInputLayout emailHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emailHolder == null) {
                break missingId;
            }

            id = R.id.expandable_layout_company;
            ExpandableLayout expandableLayoutCompany = (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (expandableLayoutCompany == null) {
                break missingId;
            }

            id = R.id.first_name;
            TextInputEditText firstName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            // first_name_holder is checked for presence only; it is not passed to the constructor,
            // but binding still fails if the layout lacks it.
            id = R.id.first_name_holder;
            TextInputLayout firstNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstNameHolder == null) {
                break missingId;
            }

            // form_data must exist and be a LinearLayout, or binding stops or throws
            // ClassCastException, even though the result is not stored.
            id = R.id.form_data;
            LinearLayout formData = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (formData == null) {
                break missingId;
            }

            id = R.id.last_name;
            TextInputEditText lastName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            // As with first_name_holder, last_name_holder is required to exist but is not stored.
            id = R.id.last_name_holder;
            TextInputLayout lastNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lastNameHolder == null) {
                break missingId;
            }

            id = R.id.middle_name;
            TextInputEditText middleName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (middleName == null) {
                break missingId;
            }

            id = R.id.middle_name_holder;
            TextInputLayout middleNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (middleNameHolder == null) {
                break missingId;
            }

            id = R.id.phone;
            TextInputEditText phone = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_holder;
            TextInputLayout phoneHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneHolder == null) {
                break missingId;
            }

            id = R.id.preferred_move_in_date;
            TextInputEditText preferredMoveInDate = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (preferredMoveInDate == null) {
                break missingId;
            }

            id = R.id.preferred_move_in_date_holder;
            TextInputLayout preferredMoveInDateHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (preferredMoveInDateHolder == null) {
                break missingId;
            }

            id = R.id.short_bio;
            TextInputEditText shortBio = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shortBio == null) {
                break missingId;
            }

            id = R.id.short_bio_holder;
            TextInputLayout shortBioHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shortBioHolder == null) {
                break missingId;
            }

            // toolbar is the last lookup; reaching the return below means all twenty required ids
            // were found.
            id = R.id.toolbar;
            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

            // Casting rootView requires the layout's root to be a LinearLayout; a different root
            // type throws ClassCastException at this point, after all lookups have succeeded.
            return new FragmentPersonalInfoEditBinding((LinearLayout) rootView,
                    binding_avatarBlock, binding_bottomNavigation, companyName, companyNameHolder,
                    dateOfBirth, dateOfBirthHolder, displayAsCompanySwitch, email, emailHolder,
                    expandableLayoutCompany, firstName, lastName, middleName, middleNameHolder,
                    phone, phoneHolder, preferredMoveInDate, preferredMoveInDateHolder, shortBio,
                    shortBioHolder, binding_toolbar);
        }
        // Resolves the id left by the failed lookup into its package:id/entry name so the message
        // points at the layout entry; for example, a missing phone field gives a name ending in
        // id/phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
