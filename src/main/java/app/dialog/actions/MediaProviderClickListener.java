/*
 * Click listener for a media-source picker that reports the chosen MediaProviders value, or null,
 * to a callback and dismisses the bottom sheet.
 */
package app.dialog.actions;

import android.view.View;

import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog;
import com.mobile.whitelabel.enums.MediaProviders;

import kotlin.jvm.functions.Function1;

public final class MediaProviderClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 onSelected;
    public final EdgeToEdgeBottomSheetDialog dialog;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // Mode 0 reports null, then hides the clicked view with INVISIBLE, which keeps its
                // layout space, before dismissing; no other mode touches the view.
                this.onSelected.invoke(null);
                view.setVisibility(View.INVISIBLE);
                this.dialog.dismiss();
                break;
            }
            case 1: {
                // Modes 1 and 2 report LIBRARY and TAKE_PHOTO, and any other value reports
                // RECORD_VIDEO. The callback runs before dismiss(), not after.
                this.onSelected.invoke(MediaProviders.LIBRARY);
                this.dialog.dismiss();
                break;
            }
            case 2: {
                this.onSelected.invoke(MediaProviders.TAKE_PHOTO);
                this.dialog.dismiss();
                break;
            }
            default: {
                this.onSelected.invoke(MediaProviders.RECORD_VIDEO);
                this.dialog.dismiss();
                break;
            }
        }
    }

    public MediaProviderClickListener(final int mode, final EdgeToEdgeBottomSheetDialog dialog, final Function1 onSelected) {
        this.mode = mode;
        this.onSelected = onSelected;
        this.dialog = dialog;
    }
}
