/*
 * Wraps an input connection so content committed by an input method is offered to the host's
 * target through ContentInfoHelper.performReceive before the wrapped connection sees it.
 * commitContent may first take the read permission, then packs the content URI and description
 * into a ClipData and builds a content record with the link URI and extras. It reports success
 * only when the receiver takes everything, and otherwise falls back to the wrapped connection.
 */
package app.inputconnection;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.b0_2;

import app.diagnostics.CentralDirectoryEntry;
import app.tasks.dispatch.MultiTaskHandler;

import content.ContentInfoBuilder;
import content.ContentInfoBuilderImpl;
import content.ContentInfoHelper;

public final class CommitContentInputConnection extends InputConnectionWrapper {
    public final MultiTaskHandler host;

    public CommitContentInputConnection(InputConnection inputConnection, MultiTaskHandler multiTaskHandler) {
        // Passing false makes the wrapper immutable, so setTarget cannot later swap the wrapped
        // connection.
        super(inputConnection, false);
        this.host = multiTaskHandler;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        MediaHandler mediaHandler;
        if (inputContentInfo == null) {
            mediaHandler = null;
        } else {
            mediaHandler = new MediaHandler(new InputContentInfoHolder(inputContentInfo, 0), 0);
        }
        b0_2 view = (b0_2) this.host.target;
        Bundle extras;
        // Bit 1 is the grant-read-URI-permission flag: the permission is requested before the
        // receiver reads the URI, and if that fails the custom path is abandoned for the wrapped
        // connection.
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((InputContentInfoHolder) mediaHandler.payload).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((InputContentInfoHolder) mediaHandler.payload).value;
            if (bundle == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = bundle;
        }
        InputContentInfo contentInfo = (InputContentInfo) ((InputContentInfoHolder) mediaHandler.payload).value;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoBuilder contentInfoBuilder;
        // API 31 and above use the CentralDirectoryEntry builder and older versions use
        // ContentInfoBuilderImpl; both get the same clip and source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoBuilder = new CentralDirectoryEntry(clipData, 2);
        } else {
            ContentInfoBuilderImpl builderImpl = new ContentInfoBuilderImpl();
            contentInfoBuilder = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.source = 2;
        }
        contentInfoBuilder.setLinkUri(contentInfo.getLinkUri());
        contentInfoBuilder.setExtras(extras);
        // A null return is treated as fully handled and reported as true; any non-null return
        // sends the original arguments on to the wrapped connection.
        if (ContentInfoHelper.performReceive(view, contentInfoBuilder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
