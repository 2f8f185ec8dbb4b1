/*
 * Binds the pet form item layout so callers reach its text fields, check boxes and the nested
 * title and avatar bindings as typed final fields instead of by id lookups. The three-argument
 * inflate builds the view tree and looks up each required view in a fixed order. If every view is
 * found, they are passed to the constructor. The first view not found aborts with a
 * NullPointerException naming its resource id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPetFormBinding implements ViewBinding {
  /**
   * Root of the inflated layout; inflate casts it to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by LayoutApplicationFormTitleBinding.bind from the view with id application_form_title.
   */
  @NonNull
  public final LayoutApplicationFormTitleBinding formTitle;

  /**
   * Built the same way from the view with id avatar_block, although the field is named
   * avatarHolder.
   */
  @NonNull
  public final LayoutApplicationAvatarHolderBinding avatarHolder;

  /**
   * Each text input is held twice: the editable field (breed, name, weight) and its
   * TextInputLayout with the matching _holder id.
   */
  @NonNull
  public final TextInputEditText breed;

  @NonNull
  public final TextInputLayout breedHolder;

  /**
   * Each choice (cat, dog, other) is held as a pair: a check box and the LinearLayout with the
   * matching _choice id.
   */
  @NonNull
  public final SmoothCheckBox catCheckBox;

  @NonNull
  public final LinearLayout catChoice;

  @NonNull
  public final SmoothCheckBox dogCheckBox;

  @NonNull
  public final LinearLayout dogChoice;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameHolder;

  @NonNull
  public final SmoothCheckBox otherCheckBox;

  @NonNull
  public final LinearLayout otherChoice;

  @NonNull
  public final TextInputEditText weight;

  @NonNull
  public final TextInputLayout weightHolder;

  /**
   * Stores the given views without checks; inflate meets the non-null contract by calling it only
   * once every lookup has succeeded.
   */
  public ItemPetFormBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutApplicationFormTitleBinding formTitle,
      @NonNull LayoutApplicationAvatarHolderBinding avatarHolder,
      @NonNull TextInputEditText breed, @NonNull TextInputLayout breedHolder,
      @NonNull SmoothCheckBox catCheckBox, @NonNull LinearLayout catChoice,
      @NonNull SmoothCheckBox dogCheckBox, @NonNull LinearLayout dogChoice,
      @NonNull TextInputEditText name, @NonNull TextInputLayout nameHolder,
      @NonNull SmoothCheckBox otherCheckBox, @NonNull LinearLayout otherChoice,
      @NonNull TextInputEditText weight, @NonNull TextInputLayout weightHolder) {
    this.rootView = rootView;
    this.formTitle = formTitle;
    this.avatarHolder = avatarHolder;
    this.breed = breed;
    this.breedHolder = breedHolder;
    this.catCheckBox = catCheckBox;
    this.catChoice = catChoice;
    this.dogCheckBox = dogCheckBox;
    this.dogChoice = dogChoice;
    this.name = name;
    this.nameHolder = nameHolder;
    this.otherCheckBox = otherCheckBox;
    this.otherChoice = otherChoice;
    this.weight = weight;
    this.weightHolder = weightHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is used for addView.
   */
  @NonNull
  public static ItemPetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, while
    // the explicit addView below decides attachment, so the returned root is always the layout's
    // own top view.
    View root = inflater.inflate(R.layout.item_pet_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found, and later views are not checked. Example: if breed is missing, id holds
    // R.id.breed and cat_check_box is never looked up.
    missingId: {
      id = R.id.application_form_title;
      View formTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (formTitle == null) {
        break missingId;
      }
      // The nested binding is created only after its containing view is found, so bind never
      // receives null.
      LayoutApplicationFormTitleBinding binding_formTitle = LayoutApplicationFormTitleBinding.bind(formTitle);

      id = R.id.avatar_block;
      View avatarHolder = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (avatarHolder == null) {
        break missingId;
      }
      LayoutApplicationAvatarHolderBinding binding_avatarHolder = LayoutApplicationAvatarHolderBinding.bind(avatarHolder);

      id = R.id.breed;
      TextInputEditText breed = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (breed == null) {
        break missingId;
      }

      id = R.id.breed_holder;
      TextInputLayout breedHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (breedHolder == null) {
        break missingId;
      }

      id = R.id.cat_check_box;
      SmoothCheckBox catCheckBox = (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (catCheckBox == null) {
        break missingId;
      }

      id = R.id.cat_choice;
      LinearLayout catChoice = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (catChoice == null) {
        break missingId;
      }

      id = R.id.dog_check_box;
      SmoothCheckBox dogCheckBox = (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dogCheckBox == null) {
        break missingId;
      }

      id = R.id.dog_choice;
      LinearLayout dogChoice = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dogChoice == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_holder;
      TextInputLayout nameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (nameHolder == null) {
        break missingId;
      }

      id = R.id.other_check_box;
      SmoothCheckBox otherCheckBox = (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (otherCheckBox == null) {
        break missingId;
      }

      id = R.id.other_choice;
      LinearLayout otherChoice = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (otherChoice == null) {
        break missingId;
      }

      id = R.id.weight;
      TextInputEditText weight = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_holder;
      TextInputLayout weightHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (weightHolder == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is some other type.
      return new ItemPetFormBinding((LinearLayout) root, binding_formTitle, binding_avatarHolder,
          breed, breedHolder, catCheckBox, catChoice, dogCheckBox, dogChoice, name, nameHolder,
          otherCheckBox, otherChoice, weight, weightHolder);
    }
    // getResourceName turns the int id into its full name, so the message reads like Missing
    // required view with ID: <package>:id/weight_holder.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
