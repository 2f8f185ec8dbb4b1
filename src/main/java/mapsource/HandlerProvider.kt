/*
 * Enum whose constants each build a new Handler per call, bound to either the main looper or the
 * worker thread's looper.
 */
package mapsource

import android.os.Handler
import android.os.Looper

enum class HandlerProvider : () -> Handler {
    mainHandler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    },
    workerHandler {
        override fun invoke(): Handler {
            return Handler(ScreenState.workerThread.getLooper())
        }
    }
}
