/*
 * Captures a fragment and a file's path, name, enabled flag and type. On invoke it passes all of
 * them to openFile for mode 0 or to downloadFile for any other mode, and returns that call's
 * result.
 */
package com.mobile.whitelabel.base.files;

import kotlin.jvm.functions.Function0;

public final class FileViewInvoker implements Function0 {
    // Selects which fragment callback is run.
    public final int mode;
    public final BaseFileViewFragment fragment;
    public final String path;
    public final String name;
    public final boolean enabled;
    public final String type;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return BaseFileViewFragment.openFile(this.fragment, this.path, this.name, this.enabled, this.type);
            default:
                return BaseFileViewFragment.downloadFile(this.fragment, this.path, this.name, this.enabled, this.type);
        }
    }

    /**
     * Mode is the last argument, and every other value is stored as given, so both branches see
     * the same file details.
     */
    public FileViewInvoker(BaseFileViewFragment fragment, String path, String name, boolean enabled, String type, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.path = path;
        this.name = name;
        this.enabled = enabled;
        this.type = type;
    }
}
