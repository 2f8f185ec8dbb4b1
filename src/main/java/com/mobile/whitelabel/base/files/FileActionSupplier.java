/*
 * Deferred call into BaseFileViewFragment: on invoke it passes the captured fragment and file
 * action to showAction for mode 0 or to cancelAction for any other mode, and returns that static
 * method's result.
 */
package com.mobile.whitelabel.base.files;

import com.mobile.whitelabel.models.messages.chat.FileToAction;

import kotlin.jvm.functions.Function0;

public final class FileActionSupplier implements Function0 {
    // Selects which fragment callback is run.
    public final int mode;
    public final BaseFileViewFragment fragment;
    public final FileToAction fileToAction;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Both branches receive the fragment and action captured at construction; nothing
                // is read again at invoke time.
                return BaseFileViewFragment.showAction(this.fragment, this.fileToAction);
            default:
                return BaseFileViewFragment.cancelAction(this.fragment, this.fileToAction);
        }
    }

    public FileActionSupplier(BaseFileViewFragment fragment, FileToAction fileToAction, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.fileToAction = fileToAction;
    }
}
