package app.leases;

import androidx.lifecycle.ViewModel;

import flow.MutableStateFlow;
import flow.FlowLauncher;

import kotlin.collections.m0_2;

public class CoroutineViewModel extends ViewModel {
    public final MutableStateFlow scope = FlowLauncher.create(m0_2.a);
}
