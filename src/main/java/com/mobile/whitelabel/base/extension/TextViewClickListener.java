/*
 * Click listener that passes each click to one of three UIExtensionKt handlers, along with the
 * clicked view and the text view, string and dialog holder captured at construction; the mode
 * fixed at construction picks the handler.
 */
package com.mobile.whitelabel.base.extension;

import android.view.View;
import android.widget.TextView;

import app.dialog.actions.DialogHolder2;

public final class TextViewClickListener implements View.OnClickListener {
    // Selects which click handler is used.
    public final int mode;
    public final TextView textView;
    public final String text;
    public final DialogHolder2 dialogHolder;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                UIExtensionKt.onTextClick(this.textView, this.text, this.dialogHolder, view);
                return;
            case 1:
                UIExtensionKt.onEmailClick(this.textView, this.text, this.dialogHolder, view);
                return;
            // Any mode other than 0 or 1 lands here, so mode 2 and mode -1 both call onValueClick.
            default:
                UIExtensionKt.onValueClick(this.textView, this.text, this.dialogHolder, view);
                return;
        }
    }

    /**
     * Without an explicit mode this constructor sets mode to 1, so its clicks go to onEmailClick.
     */
    public TextViewClickListener(TextView textView, String text, DialogHolder2 dialogHolder) {
        this.mode = 1;
        this.textView = textView;
        this.text = text;
        this.dialogHolder = dialogHolder;
    }

    public TextViewClickListener(TextView textView, String text, DialogHolder2 dialogHolder, int mode) {
        this.mode = mode;
        this.textView = textView;
        this.text = text;
        this.dialogHolder = dialogHolder;
    }
}
