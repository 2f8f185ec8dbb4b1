/*
 * Defers putting a saved bitmap onto a SignaturePad until a layout pass has happened. Once
 * registered as a global-layout listener, it acts on the first callback: it unregisters itself and
 * then hands the bitmap to the pad.
 */
package signature2;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.github.gcacace.signaturepad.views.SignaturePad;

public final class SignatureBitmapRestorer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Bitmap bitmap;
    public final SignaturePad signaturePad;

    public SignatureBitmapRestorer(SignaturePad signaturePad, Bitmap bitmap) {
        this.signaturePad = signaturePad;
        this.bitmap = bitmap;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Global layout fires on every layout pass, so removing the listener first keeps the
        // restore to a single run.
        this.signaturePad.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.signaturePad.setSignatureBitmap(this.bitmap);
    }
}
