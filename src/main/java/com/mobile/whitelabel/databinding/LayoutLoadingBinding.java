/*
 * Implements ViewBinding with no fields or factory methods, and its getRoot returns null.
 */
package com.mobile.whitelabel.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
