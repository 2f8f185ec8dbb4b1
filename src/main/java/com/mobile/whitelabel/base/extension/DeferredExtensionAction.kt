package com.mobile.whitelabel.base.extension

import app.ui.functions.BindingLambda
import com.mobile.whitelabel.base.files.FileViewInvoker
import com.mobile.whitelabel.base.files.media.SwitchingCallback
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogPresenter
import java.util.ArrayList
import kotlin.Pair

/**
 * Deferred action whose behaviour is selected by [kind]; the meaning of the
 * five value slots depends on that selector.
 */
class DeferredExtensionAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * The two actions are stored swapped, secondaryAction in fourth and primaryAction in fifth;
     * kind 8 reads fifth first, so primaryAction still reaches SwitchingCallback ahead of
     * secondaryAction.
     */
    constructor(
        presenter: DialogPresenter,
        onClickShare: FileViewInvoker,
        onClickSaveToDownloads: FileViewInvoker,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?,
    ) : this(presenter, onClickShare, onClickSaveToDownloads, secondaryAction, primaryAction, 8)

    /**
     * A slot of the wrong type throws ClassCastException here, not at construction.
     */
    override fun invoke(): Any? = when (kind) {
        // The SwitchingCallback selector is not the kind: kinds 8 and 9 pass selectors 7 and 4.
        // Kinds 5 and 6 (video editor colours, sort) no caller builds; they are kept in
        // DeferredExtensionActionScreens, outside the build.

        // third reaches BindingLambda uncast.
        7 -> {
            val presenter = first as DialogPresenter
            val list = second as ArrayList<*>
            val onClick = fourth as Function1<*, *>
            val closWithoutUpdating = fifth as () -> Unit
            val getString: (Int) -> CharSequence = { presenter.host.context.getString(it) }
            presenter.host.parent.show(
                R.layout.dialog_transaction_filter,
                BindingLambda(third, getString, list, onClick, closWithoutUpdating, 1),
            )
            Unit
        }

        8 -> {
            (first as DialogPresenter).host.parent.show(
                R.layout.dialog_file_actions,
                SwitchingCallback(
                    7,
                    fifth as (() -> Unit)?,
                    fourth as (() -> Unit)?,
                    second as FileViewInvoker,
                    third as FileViewInvoker,
                ),
            )
            Unit
        }

        // Selector 4 expects the Pair, then a two-argument and a one-argument function, then the
        // no-argument callback, in that order.
        9 -> {
            (first as DialogPresenter).host.parent.show(
                R.layout.dialog_beds,
                SwitchingCallback(
                    4,
                    second as Pair<*, *>,
                    third as Function2<*, *, *>,
                    fourth as Function1<*, *>,
                    fifth as () -> Unit,
                ),
            )
            Unit
        }

        // Kinds 0 to 4, 10, 11 and the date range were library code (payment-sheet link
        // confirmation, an audio helper, the date picker) merged into this class; they are kept
        // in DeferredLibraryAction, outside the build, and no app code builds them here.
        else -> throw IllegalArgumentException("Unknown kind " + kind)
    }
}
