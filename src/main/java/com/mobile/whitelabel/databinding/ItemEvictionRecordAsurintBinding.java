/*
 * Inflates item_eviction_record_asurint and holds thirteen TextViews, including title, under a
 * LinearLayout root. The two-argument inflate inflates the layout detached, attaches it by hand if
 * asked, then looks each id up inside a labeled block, in the same order as the constructor's
 * parameters. The first null result breaks out and a NullPointerException naming that id is
 * thrown. A binding is returned only when all thirteen views are found, so every field of an
 * instance built by inflate is non-null.
 */
package com.mobile.whitelabel.databinding;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every exposed view is a TextView, so the compiler cannot catch two of them being swapped; only
 * the names tie each field to its id.
 */
public final class ItemEvictionRecordAsurintBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView actionTypeValue;
    public final android.widget.TextView addressValue;
    public final android.widget.TextView cityStateValue;
    public final android.widget.TextView courtReportedAmountValue;
    public final android.widget.TextView courtStateValue;
    public final android.widget.TextView courtValue;
    public final android.widget.TextView defendantValue;
    public final android.widget.TextView fileDateValue;
    public final android.widget.TextView judgmentDateValue;
    public final android.widget.TextView judgmentReleaseDateValue;
    public final android.widget.TextView judgmentValue;
    public final android.widget.TextView plaintiffValue;
    /**
     * Here title is a plain TextView, looked up like the value fields rather than held as a nested
     * binding.
     */
    public final android.widget.TextView title;
    public final android.widget.TextView zipValue;
    /**
     * Fourteen arguments, thirteen of the same type; a direct caller must follow this exact order,
     * which matches the field declarations, because a transposed pair compiles and puts text into
     * the wrong view.
     */
    public ItemEvictionRecordAsurintBinding(android.widget.LinearLayout rootView,
            android.widget.TextView actionTypeValue,
            android.widget.TextView addressValue,
            android.widget.TextView cityStateValue,
            android.widget.TextView courtReportedAmountValue,
            android.widget.TextView courtStateValue,
            android.widget.TextView courtValue,
            android.widget.TextView defendantValue,
            android.widget.TextView fileDateValue,
            android.widget.TextView judgmentDateValue,
            android.widget.TextView judgmentReleaseDateValue,
            android.widget.TextView judgmentValue,
            android.widget.TextView plaintiffValue,
            android.widget.TextView title,
            android.widget.TextView zipValue) {
        this.rootView = rootView;
        this.actionTypeValue = actionTypeValue;
        this.addressValue = addressValue;
        this.cityStateValue = cityStateValue;
        this.courtReportedAmountValue = courtReportedAmountValue;
        this.courtStateValue = courtStateValue;
        this.courtValue = courtValue;
        this.defendantValue = defendantValue;
        this.fileDateValue = fileDateValue;
        this.judgmentDateValue = judgmentDateValue;
        this.judgmentReleaseDateValue = judgmentReleaseDateValue;
        this.judgmentValue = judgmentValue;
        this.plaintiffValue = plaintiffValue;
        this.title = title;
        this.zipValue = zipValue;
    }
    @Override
    public final android.view.View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ItemEvictionRecordAsurintBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ItemEvictionRecordAsurintBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the layout root itself is returned and used for every
        // lookup; a parent only supplies layout parameters until the manual addView below, which
        // throws if the flag is true and the parent is null.
        android.view.View root = inflater.inflate(R.layout.item_eviction_record_asurint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // id is set before each lookup, so at the break it holds the first missing one and later
        // ids are not searched: with court_value found but defendant_value absent, the message
        // names defendant_value even if zip_value is missing too.
        missingId: {
            id = R.id.action_type_value;
            android.widget.TextView actionTypeValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (actionTypeValue == null) {
                break missingId;
            }
            id = R.id.address_value;
            android.widget.TextView addressValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (addressValue == null) {
                break missingId;
            }
            id = R.id.city_state_value;
            android.widget.TextView cityStateValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (cityStateValue == null) {
                break missingId;
            }
            // court_reported_amount_value and court_state_value are searched before court_value;
            // reordering these steps only changes which id is reported when more than one is
            // missing.
            id = R.id.court_reported_amount_value;
            android.widget.TextView courtReportedAmountValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (courtReportedAmountValue == null) {
                break missingId;
            }
            id = R.id.court_state_value;
            android.widget.TextView courtStateValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (courtStateValue == null) {
                break missingId;
            }
            id = R.id.court_value;
            android.widget.TextView courtValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (courtValue == null) {
                break missingId;
            }
            id = R.id.defendant_value;
            android.widget.TextView defendantValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (defendantValue == null) {
                break missingId;
            }
            id = R.id.file_date_value;
            android.widget.TextView fileDateValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (fileDateValue == null) {
                break missingId;
            }
            // The three judgment ids are searched in the order date, release date, then judgment
            // value, so a layout missing all three reports judgment_date_value.
            id = R.id.judgment_date_value;
            android.widget.TextView judgmentDateValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (judgmentDateValue == null) {
                break missingId;
            }
            id = R.id.judgment_release_date_value;
            android.widget.TextView judgmentReleaseDateValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (judgmentReleaseDateValue == null) {
                break missingId;
            }
            id = R.id.judgment_value;
            android.widget.TextView judgmentValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (judgmentValue == null) {
                break missingId;
            }
            id = R.id.plaintiff_value;
            android.widget.TextView plaintiffValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (plaintiffValue == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.zip_value;
            android.widget.TextView zipValue = (android.widget.TextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (zipValue == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only here, after every lookup has succeeded; a root
            // of another type gives ClassCastException instead of the missing-view message.
            return new ItemEvictionRecordAsurintBinding((android.widget.LinearLayout) root, actionTypeValue,
                    addressValue, cityStateValue, courtReportedAmountValue, courtStateValue, courtValue,
                    defendantValue, fileDateValue, judgmentDateValue, judgmentReleaseDateValue, judgmentValue,
                    plaintiffValue, title, zipValue);
        }
        // getResourceName resolves the numeric id to its full resource name, so the message names
        // the view rather than a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
