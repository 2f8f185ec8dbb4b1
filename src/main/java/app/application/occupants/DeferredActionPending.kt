/*
 * Id 1 takes [target] as the home search screen: it redraws the recently viewed row and toggles
 * the favorite through the screen's view model. Any other id takes [target] as an Http2Connection
 * and hands both values to G0.t. Both branches return Unit.
 */
package app.application.occupants

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import kotlinx.coroutines.launch
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import java.io.IOException

/** Actions on [target] that take two int values, selected by [id]. */
class DeferredActionPending(
    private val target: Any,
    private val firstValue: Int,
    private val secondValue: Int,
    private val id: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            1 -> {
                val fr = target as HomeSearchFragment
                val adapter = fr.recentViewAdapter
                // firstValue is used twice, as refreshItem's only argument and as toggleFavorite's
                // first, and the row is redrawn before the toggle is called.
                adapter.refreshItem(firstValue)

                fr.requireViewModel().favoriteHelper.toggleFavorite(firstValue, secondValue)
                Unit
            }

            else -> {
                val connection = target as Http2Connection
                try {
                    connection.G0.t(firstValue, secondValue, true)
                } catch (e: IOException) {
                    // An IOException from the call does not reach the caller. PROTOCOL_ERROR is
                    // passed as both codes, with the exception, to connection.b.
                    val code = ErrorCode.PROTOCOL_ERROR
                    connection.b(code, code, e)
                }
                Unit
            }
        }
    }
}
