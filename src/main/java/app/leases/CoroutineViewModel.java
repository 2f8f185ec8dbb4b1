/*
 * Exposes one state flow, scope, whose starting value is an empty map that collectors see first.
 */
package app.leases;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.MapsKt;

public class CoroutineViewModel extends ViewModel {
    public final MutableStateFlow scope = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
}
