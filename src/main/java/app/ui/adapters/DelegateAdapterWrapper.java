/*
 * List adapter that renders its items through the single delegate passed in.
 */
package app.ui.adapters;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

public final class DelegateAdapterWrapper extends ListDelegationAdapter {
    public DelegateAdapterWrapper(AdapterDelegate delegate) {
        super(delegate);
    }
}
