/*
 * Gives typed access to the fragment_more layout: a ConstraintLayout root with a name TextView, a
 * CircleImageView avatar, ImageView badges and icons, LinearLayout holders, plain View fields and
 * a version TextView. inflate inflates the layout, optionally adds it to parent, then looks up
 * nineteen ids in a fixed order and throws a NullPointerException naming the first one absent.
 * Fourteen of the found views go into fields next to root; the other five are checked for presence
 * only.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tenantcloud.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class FragmentMoreBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Filled from R.id.badge_property_board, not from an id matching the field name; the two sydeTix
   * fields below likewise come from property_board ids.
   */
  public final ImageView badgeSydeTix;

  public final TextView fullName;

  public final CircleImageView imageAvatar;

  public final ImageView intercomSupport;

  /**
   * Typed as plain View, so callers get no subclass methods and the lookup accepts any view class
   * for line_message. The same holds for lineUtilityProviders, maintenanceRequestRequest and
   * sydeTixRequest.
   */
  public final View lineMessage;

  public final View lineUtilityProviders;

  public final LinearLayout maintenanceRequestHolder;

  public final View maintenanceRequestRequest;

  public final LinearLayout sydeTixHolder;

  public final View sydeTixRequest;

  public final LinearLayout searchesHolder;

  /**
   * Typed as TextView, unlike the LinearLayout holders, and found under the camel-case id
   * R.id.settingsHolder.
   */
  public final TextView settingsHolder;

  public final LinearLayout utilityProvidersHolder;

  public final TextView version;

  /**
   * Parameter order matches the field list, and inflate passes the found views in this same order.
   * Reordering only one side would silently swap views of equal type.
   */
  public FragmentMoreBinding(ConstraintLayout root, ImageView badgeSydeTix,
      TextView fullName, CircleImageView imageAvatar, ImageView intercomSupport, View lineMessage,
      View lineUtilityProviders, LinearLayout maintenanceRequestHolder,
      View maintenanceRequestRequest, LinearLayout sydeTixHolder,
      View sydeTixRequest, LinearLayout searchesHolder, TextView settingsHolder,
      LinearLayout utilityProvidersHolder, TextView version) {
    this.root = root;
    this.badgeSydeTix = badgeSydeTix;
    this.fullName = fullName;
    this.imageAvatar = imageAvatar;
    this.intercomSupport = intercomSupport;
    this.lineMessage = lineMessage;
    this.lineUtilityProviders = lineUtilityProviders;
    this.maintenanceRequestHolder = maintenanceRequestHolder;
    this.maintenanceRequestRequest = maintenanceRequestRequest;
    this.sydeTixHolder = sydeTixHolder;
    this.sydeTixRequest = sydeTixRequest;
    this.searchesHolder = searchesHolder;
    this.settingsHolder = settingsHolder;
    this.utilityProvidersHolder = utilityProvidersHolder;
    this.version = version;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. The flag is applied by the addView below, before any lookup, so a
    // missing view throws with root already in parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each null check breaks out of this block to the throw. With id set before each lookup, a
    // layout lacking both full_name and version reports full_name, the earlier one.
    missingId: {
      id = R.id.badge_property_board;
      ImageView badgeSydeTix = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (badgeSydeTix == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (fullName == null) {
        break missingId;
      }

      // header_content, header_content_info, more_root, options and utility_providers are looked
      // up only so that their absence fails the bind; none is stored.
      id = R.id.header_content;
      LinearLayout headerContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.header_content_info;
      LinearLayout headerContentInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (headerContentInfo == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.intercom_support;
      ImageView intercomSupport = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (intercomSupport == null) {
        break missingId;
      }

      // Assigning id inside the call keeps it current for the error message, even though this line
      // has no separate id statement.
      View lineMessage = androidx.viewbinding.ViewBindings.findChildViewById(root, id = R.id.line_message);
      if (lineMessage == null) {
        break missingId;
      }

      View lineUtilityProviders = androidx.viewbinding.ViewBindings.findChildViewById(root, id = R.id.line_utility_providers);
      if (lineUtilityProviders == null) {
        break missingId;
      }

      id = R.id.maintenance_request_holder;
      LinearLayout maintenanceRequestHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (maintenanceRequestHolder == null) {
        break missingId;
      }

      View maintenanceRequestRequest = androidx.viewbinding.ViewBindings.findChildViewById(root, id = R.id.maintenance_request_request);
      if (maintenanceRequestRequest == null) {
        break missingId;
      }

      id = R.id.more_root;
      LinearLayout moreRoot = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (moreRoot == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.property_board_holder;
      LinearLayout sydeTixHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (sydeTixHolder == null) {
        break missingId;
      }

      View sydeTixRequest = androidx.viewbinding.ViewBindings.findChildViewById(root, id = R.id.property_board_request);
      if (sydeTixRequest == null) {
        break missingId;
      }

      id = R.id.searches_holder;
      LinearLayout searchesHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (searchesHolder == null) {
        break missingId;
      }

      id = R.id.settingsHolder;
      TextView settingsHolder = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (settingsHolder == null) {
        break missingId;
      }

      id = R.id.utility_providers;
      LinearLayout utilityProviders = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (utilityProviders == null) {
        break missingId;
      }

      id = R.id.utility_providers_holder;
      LinearLayout utilityProvidersHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (utilityProvidersHolder == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (version == null) {
        break missingId;
      }

      // The root cast requires fragment_more's top element to be a ConstraintLayout; another type
      // throws ClassCastException.
      return new FragmentMoreBinding((ConstraintLayout) root, badgeSydeTix, fullName,
          imageAvatar, intercomSupport, lineMessage, lineUtilityProviders,
          maintenanceRequestHolder, maintenanceRequestRequest, sydeTixHolder,
          sydeTixRequest, searchesHolder, settingsHolder, utilityProvidersHolder, version);
    }
    // getResourceName turns the saved id into package:id/entry form for the message, such as
    // <package>:id/version.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
