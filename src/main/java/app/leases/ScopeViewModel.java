package app.leases;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.MapsKt;

public class ScopeViewModel extends ViewModel {

    // The created flow is not kept.
    public ScopeViewModel() { StateFlowKt.MutableStateFlow(MapsKt.emptyMap()); }
}
