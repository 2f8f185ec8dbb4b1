/*
 * The constructor fixes this Handler's behaviour. The no-argument form dispatches dialog messages,
 * and the Looper form redraws a ScaleBarView held weakly in viewRef. viewRef must be set before
 * any message that reads it arrives.
 */
package app.feature

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import segments.ScaleBarView
import java.lang.ref.WeakReference

class WeakRefHandler : Handler {
    var viewRef: WeakReference<Any?>? = null
    val mode: Int

    constructor() : super() {
        mode = 0
    }

    constructor(looper: Looper) : super(looper) {
        mode = 1
    }

    override fun handleMessage(msg: Message) {
        when (mode) {
            0 -> {
                when (msg.what) {
                    DialogInterface.BUTTON3,
                    DialogInterface.BUTTON2,
                    DialogInterface.BUTTON1 -> {
                        (msg.obj as DialogInterface.OnClickListener).onClick(
                            viewRef!!.get() as DialogInterface?,
                            msg.what
                        )
                    }
                    // A what of 1 dismisses the dialog carried in obj and cannot clash with the
                    // negative button codes above.
                    1 -> {
                        (msg.obj as DialogInterface).dismiss()
                    }
                }
            }
            else -> {
                // Returns once the view has been collected, which also ends the redraw loop.
                val view: ScaleBarView = viewRef!!.get() as ScaleBarView? ?: return
                when (msg.what) {
                    0 -> view.invalidate()
                    1 -> {
                        val c = view.canvas
                        if (c == null)
                            view.invalidate()
                        else
                            view.draw(c)
                        val delay = view.settings.redrawDelay
                        // Reposts itself, so a single message of 1 keeps redrawing every
                        // redrawDelay until the view is gone.
                        sendEmptyMessageDelayed(1, delay)
                    }
                }
            }

        }
    }
}
