package app.leases;

import androidx.lifecycle.ViewModel;

import flow.FlowLauncher;

import kotlin.collections.m0_2;

public class ScopeViewModel extends ViewModel {

    // The created flow is not kept.
    public ScopeViewModel() { FlowLauncher.create(m0_2.a); }
}
