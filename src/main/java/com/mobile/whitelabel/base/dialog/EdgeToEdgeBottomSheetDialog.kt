package com.mobile.whitelabel.base.dialog

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tenantcloud.tenant.R

/**
 * Bottom sheet dialog that applies a custom sheet background when shown
 * and dismisses itself when the given lifecycle owner is destroyed
 */
class EdgeToEdgeBottomSheetDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner? = null,
) : BottomSheetDialog(context, 0) {

    private var actionToRunAfterDismiss: (() -> Any?)? = null

    init {
        // Reading the behaviour creates the sheet container and its behaviour now.
        behavior
        setOnShowListener {
            // The sheet container exists only once the dialog is shown, so its background is set
            // here. If the lookup returns null, the default background stays.
            findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background = context.getDrawable(R.drawable.background_bottom_sheet_dialog)
        }

        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Dismisses together with the owner, so the dialog never outlives it. The other
                // overrides only call through.
                this@EdgeToEdgeBottomSheetDialog.dismiss()
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }
        })
        // This listener is set once here. A later setOnDismissListener call replaces it and stops
        // runAfterDismiss from firing.
        setOnDismissListener {
            actionToRunAfterDismiss?.invoke()
            // Cleared after running, so a second dismiss does not repeat the action.
            actionToRunAfterDismiss = null
        }
    }

    /** Dismisses the sheet, under the name the action sheets call. */
    fun close() = dismiss()

    fun runAfterDismiss(action: () -> Any?) {
        // Only one action is kept. A later call replaces the earlier one.
        actionToRunAfterDismiss = action
    }
}
