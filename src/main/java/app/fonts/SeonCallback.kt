package app.fonts

import android.util.Log

/**
 * The callback the checkout hands the fingerprint SDK's sensor collector. Kind 23 (the checkout's)
 * writes what the collector reports to the log.
 */
class SeonCallback(private val kind: Int) : (String?) -> Unit {
    override fun invoke(report: String?) {
        when (kind) {
            23 -> Log.d("SEON", report.orEmpty())
        }
    }
}
