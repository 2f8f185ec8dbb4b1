/*
 * Holds direct references to the views of one inflated layout: a LinearLayout root, two text views
 * and a TableLayout. The inflate overloads build the view tree and pass its root to bind, which
 * checks that all three children exist before calling the constructor. On that path an instance is
 * only made when every field is non-null.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyStatusAsurintBinding implements ViewBinding {
    public final TextView completionDateValue;
    public final TableLayout emptyRecords;
    public final LinearLayout rootLayout;
    public final TextView searchStrategyValue;

    /**
     * The two TextView parameters are told apart only by position: the first becomes
     * completionDateValue and the last searchStrategyValue. Swapping them in bind would compile
     * and silently mix up the fields.
     */
    public LayoutEmptyStatusAsurintBinding(LinearLayout linearLayout, TextView textView, TableLayout tableLayout, TextView textView2) {
        this.rootLayout = linearLayout;
        this.completionDateValue = textView;
        this.emptyRecords = tableLayout;
        this.searchStrategyValue = textView2;
    }

    /**
     * Children are checked in the order completion date, table, search strategy. i tracks the
     * current ID, so the NullPointerException names the first one absent even when later ones are
     * missing too.
     */
    public static LayoutEmptyStatusAsurintBinding bind(View view) {
        int i = R.id.completion_date_value;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.completion_date_value);
        if (textView != null) {
            i = R.id.empty_records;
            TableLayout tableLayout = (TableLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.empty_records);
            if (tableLayout != null) {
                i = R.id.search_strategy_value;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.search_strategy_value);
                if (textView2 != null) {
                    return new LayoutEmptyStatusAsurintBinding((LinearLayout) view, textView, tableLayout, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutEmptyStatusAsurintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyStatusAsurintBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_empty_status_asurint, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
