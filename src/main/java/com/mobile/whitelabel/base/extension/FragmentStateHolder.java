/*
 * Pairs a SparseArray with a FragmentManager in one FragmentListener object, both fixed at
 * construction as public final fields.
 */
package com.mobile.whitelabel.base.extension;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import fragments.FragmentListener;

public final class FragmentStateHolder implements FragmentListener {
    public final SparseArray sparseArray;
    public final FragmentManager fragmentManager;

    public FragmentStateHolder(SparseArray sparseArray, FragmentManager fragmentManager) {
        this.sparseArray = sparseArray;
        this.fragmentManager = fragmentManager;
    }
}
