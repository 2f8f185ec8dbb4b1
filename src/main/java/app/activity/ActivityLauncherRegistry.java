/*
 * Forwards launch requests to the launcher kept in a LauncherHolder, so this object can exist
 * before the registered launcher is assigned.
 */
package app.activity;

import activityresult.RegisteredLauncher;
import activityresult.ResultLauncher;

import app.compat.LaunchOptions;

public final class ActivityLauncherRegistry extends ResultLauncher {
    public final LauncherHolder holder;

    public ActivityLauncherRegistry(LauncherHolder launcherHolder) {
        this.holder = launcherHolder;
    }

    @Override // activityresult.ResultLauncher
    public final void launch(Object obj, LaunchOptions options) {
        // The holder is read on every call, so a launcher assigned later is picked up; launching
        // while it is still null throws IllegalStateException.
        RegisteredLauncher launcher = this.holder.launcher;
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.launch(obj, options);
    }

    @Override // activityresult.ResultLauncher
    public final void unregister() {
        // Unregistering is always refused with UnsupportedOperationException.
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
