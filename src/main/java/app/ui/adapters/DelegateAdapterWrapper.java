package app.ui.adapters;

import com.hannesdorfmann.adapterdelegates4.b_2;
import com.hannesdorfmann.adapterdelegates4.d_2;

/**
 * Only hands the delegate to the superclass constructor and adds no behavior of its own.
 */
public final class DelegateAdapterWrapper extends d_2 {
    public DelegateAdapterWrapper(b_2 delegate) {
        super(delegate);
    }
}
