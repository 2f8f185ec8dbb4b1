/*
 * Wraps the inflated transaction-details layout so callers reach its children through typed final
 * fields instead of repeated id lookups. Callers start at one of the two inflate methods, which
 * inflate the layout and pass its root to bind. bind looks up each required child by id, wraps
 * each included sub-layout in its own binding class, and then hands everything to the constructor.
 * If any required child is absent, bind throws a NullPointerException naming the first missing id,
 * so bind never returns an instance with a null field.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * Root of the layout and the view getRoot returns; bind casts the inflated root to LinearLayout,
   * so a layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding for an included sub-layout, not a raw view; attachments, paymentsAndActivity
   * and summary each hold a separate instance of the same ItemScreeningMenuBinding type.
   */
  @NonNull
  public final ItemScreeningMenuBinding attachments;

  @NonNull
  public final TextView autopay;

  @NonNull
  public final MaterialButton buttonPayNow;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView lease;

  @NonNull
  public final TextView left;

  @NonNull
  public final TableRow mrHolder;

  @NonNull
  public final TextView mrId;

  @NonNull
  public final View mrView;

  @NonNull
  public final TextView name;

  @NonNull
  public final NoPaymentOrderLayoutBinding noPaymentOrderLayout;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView paid;

  @NonNull
  public final TextView payee;

  @NonNull
  public final TextView payeeTitle;

  @NonNull
  public final ItemScreeningMenuBinding paymentsAndActivity;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView propertyAddress;

  @NonNull
  public final ImageView recurring;

  @NonNull
  public final TextView status;

  @NonNull
  public final ItemScreeningMenuBinding summary;

  /**
   * Binding for the included toolbar; FragmentTransactionsBinding and FragmentZenvoLinListBinding
   * use the same ToolbarBackTitleBinding type.
   */
  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout totalHolder;

  /**
   * Stores the arguments as given without checking them, so the non-null guarantee comes from
   * bind, which calls this only after every lookup has succeeded.
   */
  public FragmentTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemScreeningMenuBinding attachments, @NonNull TextView autopay,
      @NonNull MaterialButton buttonPayNow, @NonNull LinearLayout content,
      @NonNull TextView dueDate, @NonNull TextView lease, @NonNull TextView left,
      @NonNull TableRow mrHolder, @NonNull TextView mrId, @NonNull View mrView,
      @NonNull TextView name, @NonNull NoPaymentOrderLayoutBinding noPaymentOrderLayout,
      @NonNull TextView originalPrice, @NonNull TextView paid, @NonNull TextView payee,
      @NonNull TextView payeeTitle, @NonNull ItemScreeningMenuBinding paymentsAndActivity,
      @NonNull TextView price, @NonNull TextView propertyAddress, @NonNull ImageView recurring,
      @NonNull TextView status, @NonNull ItemScreeningMenuBinding summary,
      @NonNull ToolbarBackTitleBinding toolbar, @NonNull TextView total,
      @NonNull LinearLayout totalHolder) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.autopay = autopay;
    this.buttonPayNow = buttonPayNow;
    this.content = content;
    this.dueDate = dueDate;
    this.lease = lease;
    this.left = left;
    this.mrHolder = mrHolder;
    this.mrId = mrId;
    this.mrView = mrView;
    this.name = name;
    this.noPaymentOrderLayout = noPaymentOrderLayout;
    this.originalPrice = originalPrice;
    this.paid = paid;
    this.payee = payee;
    this.payeeTitle = payeeTitle;
    this.paymentsAndActivity = paymentsAndActivity;
    this.price = price;
    this.propertyAddress = propertyAddress;
    this.recurring = recurring;
    this.status = status;
    this.summary = summary;
    this.toolbar = toolbar;
    this.total = total;
    this.totalHolder = totalHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // parent's type and leaves attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it; with false,
    // parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  private static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // Every required child must be present; the id of the first missing one is reported.
    int id;
    // The labeled block is the single failure exit: each break leaves it with id still set to the
    // view that was not found, skips the return and falls through to the throw below.
    missingId: {
      // Lookups run in a fixed order, so if amount_holder and autopay are both absent, only
      // amount_holder is reported.
      id = R.id.amount_holder;
      LinearLayout amountHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amountHolder == null) {
        break missingId;
      }

      id = R.id.attachments;
      View attachments = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }
      // Binds the included view with its own binding class, so the constructor receives an
      // ItemScreeningMenuBinding, not the View.
      ItemScreeningMenuBinding binding_attachments = ItemScreeningMenuBinding.bind(attachments);

      id = R.id.autopay;
      TextView autopay = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autopay == null) {
        break missingId;
      }

      id = R.id.button_pay_now;
      // Each cast fixes the expected widget class. A view with the right id but the wrong type
      // throws ClassCastException here rather than reaching the break, because only a null result
      // passes the cast.
      MaterialButton buttonPayNow = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonPayNow == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.lease;
      TextView lease = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lease == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.main_block;
      LinearLayout mainBlock = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      id = R.id.main_holder;
      LinearLayout mainHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      id = R.id.mr_holder;
      TableRow mrHolder = (TableRow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mrHolder == null) {
        break missingId;
      }

      id = R.id.mr_id;
      TextView mrId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mrId == null) {
        break missingId;
      }

      id = R.id.mr_view;
      // Kept as a plain View, so no cast runs and any widget type with this id is accepted.
      View mrView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mrView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_payment_order_layout;
      View noPaymentOrderLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noPaymentOrderLayout == null) {
        break missingId;
      }
      NoPaymentOrderLayoutBinding binding_noPaymentOrderLayout = NoPaymentOrderLayoutBinding.bind(noPaymentOrderLayout);

      id = R.id.original_price;
      TextView originalPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.paid;
      TextView paid = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      id = R.id.payee;
      TextView payee = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payee == null) {
        break missingId;
      }

      id = R.id.payee_title;
      TextView payeeTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payeeTitle == null) {
        break missingId;
      }

      id = R.id.payments_and_activity;
      View paymentsAndActivity = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentsAndActivity == null) {
        break missingId;
      }
      // A second ItemScreeningMenuBinding, built over a different included view than the one used
      // for attachments.
      ItemScreeningMenuBinding binding_paymentsAndActivity = ItemScreeningMenuBinding.bind(paymentsAndActivity);

      id = R.id.price;
      TextView price = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.property_address;
      TextView propertyAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (propertyAddress == null) {
        break missingId;
      }

      id = R.id.recurring;
      ImageView recurring = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recurring == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summary;
      View summary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // The third ItemScreeningMenuBinding, again bound to its own included view.
      ItemScreeningMenuBinding binding_summary = ItemScreeningMenuBinding.bind(summary);

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      id = R.id.total;
      TextView total = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_holder;
      LinearLayout totalHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalHolder == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The arguments must follow the constructor's
      // parameter order, and because many of them are TextViews, swapping two would still compile
      // but would wire the wrong widget to a field.
      return new FragmentTransactionDetailsBinding((LinearLayout) rootView, binding_attachments,
          autopay, buttonPayNow, content, dueDate, lease, left, mrHolder, mrId, mrView, name,
          binding_noPaymentOrderLayout, originalPrice, paid, payee, payeeTitle,
          binding_paymentsAndActivity, price, propertyAddress, recurring, status, binding_summary,
          binding_toolbar, total, totalHolder);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a failed
    // toolbar lookup reports a name ending in id/toolbar, which is easier to trace than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
