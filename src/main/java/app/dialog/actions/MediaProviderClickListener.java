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
                this.onSelected.invoke(null);
                view.setVisibility(View.INVISIBLE);
                this.dialog.dismiss();
                break;
            }
            case 1: {
                final Function1 onSelected = this.onSelected;
                final MediaProviders library = MediaProviders.LIBRARY;
                onSelected.invoke(library);
                this.dialog.dismiss();
                break;
            }
            case 2: {
                final Function1 onSelected2 = this.onSelected;
                final MediaProviders take_PHOTO = MediaProviders.TAKE_PHOTO;
                onSelected2.invoke(take_PHOTO);
                this.dialog.dismiss();
                break;
            }
            default: {
                final Function1 onSelected3 = this.onSelected;
                final MediaProviders record_VIDEO = MediaProviders.RECORD_VIDEO;
                onSelected3.invoke(record_VIDEO);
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
