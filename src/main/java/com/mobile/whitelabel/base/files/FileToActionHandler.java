/*
 * One-argument function that routes a FileToAction received at call time, together with the
 * fragment and FileToAction captured at construction, to one of three static BaseFileViewFragment
 * callbacks chosen by mode, returning its result.
 */
package com.mobile.whitelabel.base.files;

import com.mobile.whitelabel.models.messages.chat.FileToAction;

import kotlin.jvm.functions.Function1;

public final class FileToActionHandler implements Function1 {
    // Selects which fragment callback receives the action.
    public final int mode;
    public final BaseFileViewFragment fragment;
    public final FileToAction fileToAction;

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            case 0:
                // The captured action goes first and the call-time argument second; the argument
                // must be a FileToAction or the cast throws ClassCastException.
                return BaseFileViewFragment.onActionSelected(this.fragment, this.fileToAction, (FileToAction) object);
            case 1:
                return BaseFileViewFragment.onActionConfirmed(this.fragment, this.fileToAction, (FileToAction) object);
            // Every mode other than 0 and 1 reaches onActionDismissed.
            default:
                return BaseFileViewFragment.onActionDismissed(this.fragment, this.fileToAction, (FileToAction) object);
        }
    }

    public FileToActionHandler(BaseFileViewFragment fragment, FileToAction fileToAction, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.fileToAction = fileToAction;
    }
}
