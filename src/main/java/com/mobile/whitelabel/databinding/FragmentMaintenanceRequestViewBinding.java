/*
 * Inflates the fragment_maintenance_request_view layout and exposes its text fields, table rows,
 * lists, scroll container and two nested bindings as final, non-null fields. inflate resolves 28
 * ids in alphabetical order of their names. It binds the progress_holder and toolbar children
 * through their own binding classes as each is reached and passes the found views to a 27-argument
 * constructor. The first id that cannot be resolved ends the sequence with a NullPointerException
 * naming it. getRoot returns the inflated LinearLayout.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentMaintenanceRequestViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; inflate casts it to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView addressValue;

  /**
   * Typed as TableRow, like availableOnHolder, so the layout must declare these children as
   * TableRow or a subclass, or the cast in inflate throws ClassCastException.
   */
  @NonNull
  public final TableRow alarmCodeHolder;

  @NonNull
  public final TextView alarmCodeValue;

  @NonNull
  public final TextView allowLandlordValue;

  @NonNull
  public final TextView assigneeTitle;

  @NonNull
  public final TableRow availableOnHolder;

  @NonNull
  public final TextView availableOnValue;

  /**
   * availableOnValue and availableOnValues differ only by a trailing s in both field and id, and
   * they have different types, TextView and RecyclerView.
   */
  @NonNull
  public final RecyclerView availableOnValues;

  @NonNull
  public final TextView categoryValue;

  /**
   * Declared as Button, so any Button subclass in the layout satisfies the cast.
   */
  @NonNull
  public final Button chat;

  /**
   * The only NestedScrollView here; a layout that declares this id with another scroll container
   * class fails the cast.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView createdOnValue;

  @NonNull
  public final TextView descriptionFirstPart;

  @NonNull
  public final TextView descriptionSecondPart;

  @NonNull
  public final TextView dueDateValue;

  @NonNull
  public final ExpandableLayout expandableDescription;

  /**
   * Kept as a plain View, so no cast is applied and a child of any view class with id gradient is
   * accepted.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final LinearLayout mediaHolder;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  /**
   * Binding built by LayoutProgressInPageBinding.bind from the child with id progress_holder; the
   * raw view is not kept.
   */
  @NonNull
  public final LayoutProgressInPageBinding progressHolder;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView requestIdValue;

  @NonNull
  public final TextView status;

  /**
   * Binding built by ToolbarBackTitleBinding.bind from the toolbar child, a different toolbar
   * binding type from the ones on the create and list screens.
   */
  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Assigns all 27 references without checks. Long runs of TextView parameters sit next to each
   * other, so arguments passed in the wrong order still compile and bind text to the wrong field.
   */
  public FragmentMaintenanceRequestViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCancel, @NonNull TextView addressValue,
      @NonNull TableRow alarmCodeHolder, @NonNull TextView alarmCodeValue,
      @NonNull TextView allowLandlordValue, @NonNull TextView assigneeTitle,
      @NonNull TableRow availableOnHolder, @NonNull TextView availableOnValue,
      @NonNull RecyclerView availableOnValues, @NonNull TextView categoryValue, @NonNull Button chat,
      @NonNull NestedScrollView content, @NonNull TextView createdOnValue,
      @NonNull TextView descriptionFirstPart, @NonNull TextView descriptionSecondPart,
      @NonNull TextView dueDateValue, @NonNull ExpandableLayout expandableDescription,
      @NonNull View gradient, @NonNull LinearLayout mediaHolder,
      @NonNull RecyclerView mediaRecyclerView,
      @NonNull LayoutProgressInPageBinding progressHolder, @NonNull TextView readAll,
      @NonNull RecyclerView recyclerView, @NonNull TextView requestIdValue,
      @NonNull TextView status, @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.addressValue = addressValue;
    this.alarmCodeHolder = alarmCodeHolder;
    this.alarmCodeValue = alarmCodeValue;
    this.allowLandlordValue = allowLandlordValue;
    this.assigneeTitle = assigneeTitle;
    this.availableOnHolder = availableOnHolder;
    this.availableOnValue = availableOnValue;
    this.availableOnValues = availableOnValues;
    this.categoryValue = categoryValue;
    this.chat = chat;
    this.content = content;
    this.createdOnValue = createdOnValue;
    this.descriptionFirstPart = descriptionFirstPart;
    this.descriptionSecondPart = descriptionSecondPart;
    this.dueDateValue = dueDateValue;
    this.expandableDescription = expandableDescription;
    this.gradient = gradient;
    this.mediaHolder = mediaHolder;
    this.mediaRecyclerView = mediaRecyclerView;
    this.progressHolder = progressHolder;
    this.readAll = readAll;
    this.recyclerView = recyclerView;
    this.requestIdValue = requestIdValue;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceRequestViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the returned root gets no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceRequestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so the call returns this layout's root; a parent, when given,
    // only supplies layout params.
    View rootView = inflater.inflate(R.layout.fragment_maintenance_request_view, parent, false);
    // Attaches by hand after inflation, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // Breaking from this label skips the return and reaches the throw, with id left at the lookup
    // that failed.
    missingId: {
      // The order is alphabetical by id name, from action_cancel to toolbar, so when several
      // children are absent the first one in that order is the one reported.
      id = R.id.action_cancel;
      TextView actionCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.address_holder;
      // The id address_holder is cast to TableRow in this layout; the lookup searches only this
      // root's tree, so the same id name can have a different class in another layout.
      TableRow addressHolder = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (addressHolder == null) {
        break missingId;
      }

      id = R.id.address_value;
      TextView addressValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.alarm_code_holder;
      TableRow alarmCodeHolder = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (alarmCodeHolder == null) {
        break missingId;
      }

      id = R.id.alarm_code_value;
      TextView alarmCodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alarmCodeValue == null) {
        break missingId;
      }

      id = R.id.allow_landlord_value;
      TextView allowLandlordValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allowLandlordValue == null) {
        break missingId;
      }

      id = R.id.assignee_title;
      TextView assigneeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assigneeTitle == null) {
        break missingId;
      }

      id = R.id.available_on_holder;
      TableRow availableOnHolder = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (availableOnHolder == null) {
        break missingId;
      }

      id = R.id.available_on_value;
      TextView availableOnValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableOnValue == null) {
        break missingId;
      }

      id = R.id.available_on_values;
      RecyclerView availableOnValues = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (availableOnValues == null) {
        break missingId;
      }

      id = R.id.category_value;
      TextView categoryValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryValue == null) {
        break missingId;
      }

      id = R.id.chat;
      Button chat = (Button) ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.created_on_value;
      TextView createdOnValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createdOnValue == null) {
        break missingId;
      }

      id = R.id.description_first_part;
      TextView descriptionFirstPart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionFirstPart == null) {
        break missingId;
      }

      id = R.id.description_second_part;
      TextView descriptionSecondPart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionSecondPart == null) {
        break missingId;
      }

      // descriptions_holder comes after description_second_part because underscore sorts before s,
      // which keeps the sequence alphabetical.
      id = R.id.descriptions_holder;
      LinearLayout descriptionsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionsHolder == null) {
        break missingId;
      }

      id = R.id.due_date_value;
      TextView dueDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dueDateValue == null) {
        break missingId;
      }

      id = R.id.expandable_description;
      ExpandableLayout expandableDescription = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableDescription == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.media_holder;
      LinearLayout mediaHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaHolder == null) {
        break missingId;
      }

      id = R.id.media_recycler_view;
      RecyclerView mediaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_holder;
      // Found as a plain View because only the nested binding made from it is stored.
      View progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }
      // bind runs partway through the sequence. If a later lookup such as read_all fails, this
      // nested binding is dropped along with everything else when the throw is reached.
      LayoutProgressInPageBinding binding_progressHolder = LayoutProgressInPageBinding.bind(progressHolder);

      id = R.id.read_all;
      TextView readAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.request_id_value;
      TextView requestIdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestIdValue == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the nested binding made from it is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // Reached only after all 28 lookups succeeded; the root cast fails with ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new FragmentMaintenanceRequestViewBinding((LinearLayout) rootView, actionCancel,
          addressValue, alarmCodeHolder, alarmCodeValue, allowLandlordValue, assigneeTitle,
          availableOnHolder, availableOnValue, availableOnValues, categoryValue, chat, content,
          createdOnValue, descriptionFirstPart, descriptionSecondPart, dueDateValue,
          expandableDescription, gradient, mediaHolder, mediaRecyclerView, binding_progressHolder,
          readAll, recyclerView, requestIdValue, status, binding_toolbar);
    }
    // getResourceName turns the id into a package:type/entry string, so a missing read_all
    // produces a message ending in :id/read_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
