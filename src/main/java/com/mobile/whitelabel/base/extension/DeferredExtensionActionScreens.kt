// DeferredExtensionAction's kinds 5 (the video editor's colour sheet) and 6 (the sort sheet):
// no caller builds them (the video editor and the listing search show those sheets themselves),
// so they are kept here, apart from it.
package com.mobile.whitelabel.base.extension

import app.actions.ActionDispatcher
import app.ui.functions.BindingLambda
import com.mobile.whitelabel.base.files.FileViewInvoker
import com.mobile.whitelabel.base.files.media.SwitchingCallback
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogPresenter
import java.util.ArrayList
import kotlin.Pair
import app.listings.search.QuickFilterSelectionHandler
import videoedit.VideoEditAction

// The branches below are DeferredExtensionAction's, moved here unchanged.
private class DeferredExtensionActionScreens(val kind: Int) {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    fun branches(): Any? = when (kind) {
        // The SwitchingCallback selector is not the kind: kinds 5, 6, 8 and 9 pass selectors 5, 6,
        // 7 and 4.
        5 -> {
            (first as DialogPresenter).host.parent.show(
                R.layout.dialog_video_edit_color,
                SwitchingCallback(
                    5,
                    second as VideoEditAction,
                    third as VideoEditAction,
                    fourth as VideoEditAction,
                    fifth as VideoEditAction,
                ),
            )
            // Dialog branches return Unit, so callers never see the result of show.
            Unit
        }
        6 -> {
            (first as DialogPresenter).host.parent.show(
                R.layout.dialog_sort_type,
                SwitchingCallback(
                    6,
                    fourth as ArrayList<*>,
                    second as String,
                    third as QuickFilterSelectionHandler,
                    fifth as ActionDispatcher,
                ),
            )
            Unit
        }
        else -> null
    }
}
