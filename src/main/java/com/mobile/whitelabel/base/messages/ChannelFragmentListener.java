/*
 * Acts as both a RefreshCallback and a v1_2 for one BaseChannelFragment, forwarding refresh
 * requests to its refresh method and bundle results to handleFragmentResult.
 */
package com.mobile.whitelabel.base.messages;

import android.os.Bundle;

import androidx.fragment.app.v1_2;

import callbacks.RefreshCallback;

public final class ChannelFragmentListener implements RefreshCallback, v1_2 {
    public final BaseChannelFragment fragment;

    @Override
    public void a(Bundle bundle, String requestKey) {
        // The request key and bundle are passed in the reverse of the order in which method a
        // receives them.
        BaseChannelFragment.handleFragmentResult(this.fragment, requestKey, bundle);
    }

    @Override
    public void onRefreshRequested() {
        BaseChannelFragment.refresh(this.fragment);
    }

    public ChannelFragmentListener(BaseChannelFragment fragment) {
        this.fragment = fragment;
    }
}
