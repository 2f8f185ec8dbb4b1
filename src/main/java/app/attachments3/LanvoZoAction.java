/*
 * Function0 for LanvoZoViewFragment whose result depends on the action code: code 0 builds the
 * attachments adapter, and any other code finishes the host activity. Because invoke returns
 * Object, callers must know which code they passed to tell an AttachmentAdapter from Unit.
 */
package app.attachments3;

import app.adapters.DelegateInitializer;
import app.attachments2.AttachmentDelegates;
import app.attachments2.AttachmentTypeFilter;
import app.attachments2.ViewGroupInflater;
import app.callbacks.BindingFactory;

import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter;
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory;
import com.mobile.whitelabel.presentation.main.applications.lanvozo.view.LanvoZoViewFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LanvoZoAction implements Function0 {
    // Selects which action this instance performs.
    public final int action;
    public final LanvoZoViewFragment fragment;

    @Override
    public final Object invoke() {
        LanvoZoViewFragment lanvoZoViewFragment = this.fragment;
        switch (this.action) {
            case 0:
                BindingFactory bindingFactory = new BindingFactory(14);
                DelegateInitializer delegateInitializer = new DelegateInitializer(11);
                // Each call with action 0 builds a new adapter; nothing is cached between calls.
                // No upload feature, and the default delegate configuration.
                AttachmentDelegatesFactory.DelegateConfig config = new AttachmentDelegatesFactory.DelegateConfig();
                // The delegates factory receives the fragment, a null second argument and a
                // two-element delegate list. The list holds a binding delegate restricted by
                // AttachmentTypeFilter(3, 5) and the standard attachment delegates; the one config
                // object fills both config parameters.
                return new AttachmentAdapter(new AttachmentDelegatesFactory(this.fragment, null, CollectionsKt.listOf(new com.hannesdorfmann.adapterdelegates4.AdapterDelegate[]{adapters.BindingAdapterDelegateKt.BindingAdapterDelegate(bindingFactory, new AttachmentTypeFilter(3, 5), delegateInitializer, ViewGroupInflater.Companion.getInflaterKind5()), AttachmentDelegates.create()}), config, config).build());
            default:
                // requireActivity throws IllegalStateException if the fragment is not attached at
                // this point.
                lanvoZoViewFragment.requireActivity().finish();
                return Unit.INSTANCE;
        }
    }

    public LanvoZoAction(LanvoZoViewFragment lanvoZoViewFragment, int action) {
        this.action = action;
        this.fragment = lanvoZoViewFragment;
    }
}
