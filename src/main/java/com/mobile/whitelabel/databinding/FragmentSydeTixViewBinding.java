/*
 * Inflates the fragment_property_board_view layout and keeps typed references to its description
 * texts, its expandable section, the message form with its input and send button, two lists and
 * the toolbar binding. The three-argument inflate resolves each id in a fixed order inside a
 * labeled block. The first null lookup breaks out, and the code after the block throws a
 * NullPointerException naming that id. Some ids are required only to be present. The root
 * LinearLayout serves as both rootView and scrollContainer, so those two fields refer to the same
 * object.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentSydeTixViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Bound from id button_send; the field name does not follow the id.
   */
  public final ImageButton sendButton;

  public final TextView date;

  public final TextView descriptionFirstPart;

  public final TextView descriptionHeader;

  public final TextView descriptionSecondPart;

  public final ExpandableLayout expandableDescription;

  /**
   * Kept as a plain View, so any view type under id gradient is accepted.
   */
  public final View gradient;

  public final LinearLayout headerCommentsLayout;

  public final EditText message;

  public final LinearLayout messageForm;

  public final TextView readAll;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewComments;

  /**
   * inflate sets this to the same root object as rootView, not to the view with id scroll.
   */
  public final LinearLayout scrollContainer;

  public final ToolbarBackTitleAndSubTitleBinding toolbar;

  /**
   * Takes fifteen view arguments plus the toolbar binding and stores them as given. Several share
   * a type, so an order mistake still compiles.
   */
  public FragmentSydeTixViewBinding(LinearLayout rootView,
      ImageButton sendButton, TextView date,
      TextView descriptionFirstPart, TextView descriptionHeader,
      TextView descriptionSecondPart, ExpandableLayout expandableDescription,
      View gradient, LinearLayout headerCommentsLayout,
      EditText message, LinearLayout messageForm, TextView readAll,
      RecyclerView recyclerView, RecyclerView recyclerViewComments,
      LinearLayout scrollContainer,
      ToolbarBackTitleAndSubTitleBinding toolbar) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.date = date;
    this.descriptionFirstPart = descriptionFirstPart;
    this.descriptionHeader = descriptionHeader;
    this.descriptionSecondPart = descriptionSecondPart;
    this.expandableDescription = expandableDescription;
    this.gradient = gradient;
    this.headerCommentsLayout = headerCommentsLayout;
    this.message = message;
    this.messageForm = messageForm;
    this.readAll = readAll;
    this.recyclerView = recyclerView;
    this.recyclerViewComments = recyclerViewComments;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSydeTixViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSydeTixViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_property_board_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id first, so the first missing view is reported by resource name.
    int id;
    missingId: {
      // button_send is checked first, so it is the id reported when the layout has none of these
      // views.
      id = R.id.button_send;
      ImageButton sendButton = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(root, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description_first_part;
      TextView descriptionFirstPart = (TextView) ViewBindings.findChildViewById(root, id);
      if (descriptionFirstPart == null) {
        break missingId;
      }

      id = R.id.description_header;
      TextView descriptionHeader = (TextView) ViewBindings.findChildViewById(root, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.description_second_part;
      TextView descriptionSecondPart = (TextView) ViewBindings.findChildViewById(root, id);
      if (descriptionSecondPart == null) {
        break missingId;
      }

      // descriptions_holder must be present for binding to succeed. It is checked here alongside
      // the description texts.
      id = R.id.descriptions_holder;
      LinearLayout descriptionsHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (descriptionsHolder == null) {
        break missingId;
      }

      id = R.id.expandable_description;
      ExpandableLayout expandableDescription =
          (ExpandableLayout) ViewBindings.findChildViewById(root, id);
      if (expandableDescription == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(root, id);
      if (gradient == null) {
        break missingId;
      }

      // header_comments is required here, separately from header_comments_layout below.
      id = R.id.header_comments;
      TextView headerComments = (TextView) ViewBindings.findChildViewById(root, id);
      if (headerComments == null) {
        break missingId;
      }

      id = R.id.header_comments_layout;
      LinearLayout headerCommentsLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (headerCommentsLayout == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = (EditText) ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_form;
      LinearLayout messageForm = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (messageForm == null) {
        break missingId;
      }

      id = R.id.read_all;
      TextView readAll = (TextView) ViewBindings.findChildViewById(root, id);
      if (readAll == null) {
        break missingId;
      }

      // Unlike the other ids in this layout, the two list ids use camel case, so they must be
      // written exactly as recyclerView and recyclerViewComments.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewComments;
      RecyclerView recyclerViewComments = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerViewComments == null) {
        break missingId;
      }

      // The root is cast here, before the scroll and toolbar lookups. A root of another type fails
      // with a ClassCastException once the earlier views are found, whether or not scroll or
      // toolbar exist.
      LinearLayout rootScrollContainer = (LinearLayout) root;

      // scroll must be present, but the returned binding gets the root as scrollContainer, not
      // this NestedScrollView.
      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(root, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleAndSubTitleBinding binding_toolbar = ToolbarBackTitleAndSubTitleBinding.bind(toolbar);

      // rootScrollContainer is passed twice, first as rootView and later as scrollContainer.
      return new FragmentSydeTixViewBinding(rootScrollContainer, sendButton, date,
          descriptionFirstPart, descriptionHeader, descriptionSecondPart, expandableDescription,
          gradient, headerCommentsLayout, message, messageForm, readAll, recyclerView,
          recyclerViewComments, rootScrollContainer, binding_toolbar);
    }
    // For example, if message exists but message_form does not, id is message_form and the
    // exception names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
