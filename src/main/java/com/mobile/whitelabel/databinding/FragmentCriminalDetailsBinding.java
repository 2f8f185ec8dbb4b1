/*
 * Inflates the fragment_criminal_details layout, checks that each listed child ID is present
 * beneath the root, and returns a binding that holds only the root LinearLayout. The lookups run
 * in ascending order of ID name and stop at the first absent view, whose resource name is reported
 * in a NullPointerException. During these checks a nested ItemCriminalDetailsBinding is built for
 * the details include. That binding is not stored, and neither is any child view found here.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.whitelabel.custom.SquareImageView;
import com.tenantcloud.tenant.R;

public final class FragmentCriminalDetailsBinding implements ViewBinding {
  /**
   * The only view reference kept; any child has to be looked up again from this root.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Takes only the root, so the constructor does no checking of its own; all presence checks
   * happen in inflate.
   */
  public FragmentCriminalDetailsBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCriminalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the returned root is unattached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCriminalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, and attaching is done by
    // hand below. With attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    View rootView = inflater.inflate(R.layout.fragment_criminal_details, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id left at
    // the ID whose lookup returned null.
    missingId: {
      // Lookups follow ascending ID-name order and the first null wins, so if both address and
      // weight_value were absent the exception would name address.
      id = R.id.activity_type_value;
      // Each typed assignment also fixes the view class the layout must use. A view of a different
      // class under the ID throws ClassCastException here instead of being reported as missing.
      TextView activityTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeValue == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.arrest_value;
      TextView arrestValue = ViewBindings.findChildViewById(rootView, id);
      if (arrestValue == null) {
        break missingId;
      }

      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.attention_title;
      TextView attentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (attentionTitle == null) {
        break missingId;
      }

      id = R.id.badge_arrest;
      LinearLayout badgeArrest = ViewBindings.findChildViewById(rootView, id);
      if (badgeArrest == null) {
        break missingId;
      }

      id = R.id.badge_booking;
      LinearLayout badgeBooking = ViewBindings.findChildViewById(rootView, id);
      if (badgeBooking == null) {
        break missingId;
      }

      id = R.id.badge_court_actions;
      LinearLayout badgeCourtActions = ViewBindings.findChildViewById(rootView, id);
      if (badgeCourtActions == null) {
        break missingId;
      }

      id = R.id.badge_incident;
      LinearLayout badgeIncident = ViewBindings.findChildViewById(rootView, id);
      if (badgeIncident == null) {
        break missingId;
      }

      id = R.id.badge_sentencing;
      LinearLayout badgeSentencing = ViewBindings.findChildViewById(rootView, id);
      if (badgeSentencing == null) {
        break missingId;
      }

      id = R.id.badge_supervision;
      LinearLayout badgeSupervision = ViewBindings.findChildViewById(rootView, id);
      if (badgeSupervision == null) {
        break missingId;
      }

      id = R.id.booking_value;
      TextView bookingValue = ViewBindings.findChildViewById(rootView, id);
      if (bookingValue == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.court_action;
      TextView courtAction = ViewBindings.findChildViewById(rootView, id);
      if (courtAction == null) {
        break missingId;
      }

      // court_action_table has to be a TableLayout, while the court entries are looked up
      // separately as the recycler_view_court list further down.
      id = R.id.court_action_table;
      TableLayout courtActionTable = ViewBindings.findChildViewById(rootView, id);
      if (courtActionTable == null) {
        break missingId;
      }

      id = R.id.court_actions_value;
      TextView courtActionsValue = ViewBindings.findChildViewById(rootView, id);
      if (courtActionsValue == null) {
        break missingId;
      }

      id = R.id.court_charge_title;
      TextView courtChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (courtChargeTitle == null) {
        break missingId;
      }

      id = R.id.court_record_id_value;
      TextView courtRecordIdValue = ViewBindings.findChildViewById(rootView, id);
      if (courtRecordIdValue == null) {
        break missingId;
      }

      id = R.id.dataset_value;
      TextView datasetValue = ViewBindings.findChildViewById(rootView, id);
      if (datasetValue == null) {
        break missingId;
      }

      id = R.id.details;
      // details is an included layout, so it is found as a plain View and its nested binding is
      // built from that view.
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      // This bind runs before the remaining lookups, so any exception it throws appears ahead of a
      // missing ID from eye_color_value onward.
      ItemCriminalDetailsBinding binding_details = ItemCriminalDetailsBinding.bind(details);

      id = R.id.eye_color_value;
      TextView eyeColorValue = ViewBindings.findChildViewById(rootView, id);
      if (eyeColorValue == null) {
        break missingId;
      }

      id = R.id.hair_color_value;
      TextView hairColorValue = ViewBindings.findChildViewById(rootView, id);
      if (hairColorValue == null) {
        break missingId;
      }

      id = R.id.height_value;
      TextView heightValue = ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.image;
      // The view under image must be a SquareImageView or a subclass of it; a plain ImageView
      // would fail the assignment.
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_text;
      TextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.incident_value;
      TextView incidentValue = ViewBindings.findChildViewById(rootView, id);
      if (incidentValue == null) {
        break missingId;
      }

      id = R.id.jurisdiction_description_value;
      TextView jurisdictionDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (jurisdictionDescriptionValue == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.no_id_numbers;
      TextView noIdNumbers = ViewBindings.findChildViewById(rootView, id);
      if (noIdNumbers == null) {
        break missingId;
      }

      id = R.id.race_value;
      TextView raceValue = ViewBindings.findChildViewById(rootView, id);
      if (raceValue == null) {
        break missingId;
      }

      id = R.id.record_number_value;
      TextView recordNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (recordNumberValue == null) {
        break missingId;
      }

      id = R.id.recycler_view_court;
      // Both lists must be RecyclerView instances; their adapters are not set up here.
      RecyclerView recyclerViewCourt = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCourt == null) {
        break missingId;
      }

      id = R.id.recycler_view_id_numbers;
      RecyclerView recyclerViewIdNumbers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIdNumbers == null) {
        break missingId;
      }

      id = R.id.sentencing_value;
      TextView sentencingValue = ViewBindings.findChildViewById(rootView, id);
      if (sentencingValue == null) {
        break missingId;
      }

      id = R.id.sex_value;
      TextView sexValue = ViewBindings.findChildViewById(rootView, id);
      if (sexValue == null) {
        break missingId;
      }

      id = R.id.supervision_value;
      TextView supervisionValue = ViewBindings.findChildViewById(rootView, id);
      if (supervisionValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      FrameLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast requires the root element
      // of the layout to be a LinearLayout.
      return new FragmentCriminalDetailsBinding((LinearLayout) rootView);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
