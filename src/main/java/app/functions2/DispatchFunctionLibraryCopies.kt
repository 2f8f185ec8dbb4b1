/*
 * Maps one argument to a result picked by the integer i fixed at construction. The text-editing
 * kinds turn a TextEditSession's cursor into an EditorRange reaching to a nearby boundary. Other
 * kinds build a scroll spec, split link annotations, rebuild an editor snapshot from a saved pair
 * or record a log marker, and several only check the argument's type. Each call stands alone, with
 * no state kept between calls, and unlisted kinds, including 0 to 2, 4, 19, 20 and 22, throw
 * IllegalArgumentException.
 */
package app.functions2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import app.activity.ViewStateHolder
import app.coroutines3.OrientationType
import app.credentials.CredentialRequest
import app.credentials.CredentialRequester
import app.credentials.CredentialsRepository
import app.database.dao.FavoriteDao
import app.database.dao.RecentlyViewedDao
import app.dialog.actions.DialogHolder2
import rk0.FactoryDefinition
import app.di.definition.Kind
import app.di.factory.FactoryInstanceFactory
import app.di.factory.SingleInstanceFactory
import app.di.qualifier.Qualifiers
import app.di3.ServiceDefinitions
import app.editor.EditorRange
import app.editor.EditorStateSnapshot
import app.form.FormWatchersSupplier
import app.messages2.MessageDao
import app.messages2.MessageStore
import app.payments.binding.TextEditSession
import app.textfield.ScrollSpec
import app.textfield.WordBreaker
import coroutine.ItemIdProvider
import app.util.DelegateHolder
import registry.InstanceRegistry
import datastore.DataStore
import app.net.PopupRequest
import app.network.ApiClient
import app.link.popup.PopupSource
import app.fees.FeeCalculator
import app.phone.PhoneNumberFormatter
import remoteconfig.RemoteConfigManager
import analytics.Analytics
import deeplink.DeepLinkInitializer
import app.deeplink.DeepLinkRouter
import application.questions.QuestionOptionClickListener
import app.semantics.action.ActionKeys
import semantics.action.LogEntry
import captcha.ReCaptcha
import app.text.chars.LoadRequest
import com.mobile.whitelabel.database.AppDataBase as AppDataBaseEntity
import com.mobile.whitelabel.databinding.ItemApplicationQuestionBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.stripe.android.link.serialization.PopupPayload
import io.intercom.android.sdk.survey.ui.questiontype.choice.d_2
import java.io.File
import kotlin.jvm.internal.Ref
import app.analytics.Analytics as AppAnalytics

// Moved out of DispatchFunction.kt unchanged (the class renamed): its library branches under
// stand-in names. No app code builds these kinds; this file stays out of the build (duplicate of
// library code).
class DispatchFunctionLibraryCopies(
    val i: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.i) {
            // Returns whatever isNameChar reports for the character, and a non-Char argument
            // throws ClassCastException.
            3 -> LoadRequest.isNameChar(p1 as Char)
            5 -> {
                // Kinds 5 to 9, 24 and 26 only cast the argument and return Unit, so their sole
                // effect is a ClassCastException on a wrong type.
                p1 as s4.n0_2
                Unit
            }
            6 -> {
                p1 as s4.n0_2
                Unit
            }
            7 -> {
                p1 as ViewStateHolder
                Unit
            }
            8 -> {
                p1 as ViewStateHolder
                Unit
            }
            9 -> {
                p1 as EditorStateSnapshot
                Unit
            }
            10 -> {
                // Distance back to the previous break before the cursor
                val textEditSession = p1 as TextEditSession
                val text = textEditSession.editorState.text
                val selection = textEditSession.selection
                // The low 32 bits of the packed selection are taken as the cursor offset. At
                // offset 0 there is nothing before the cursor, so index stays -1 and the result is
                // null.
                val code = (selection and 0xFFFFFFFFL).toInt()
                var index = -1
                if (code > 0) {
                    val wordBreaker = WordBreaker.current()
                    if (wordBreaker == null) {
                        index = text.offsetByCodePoints(code, -1)
                    } else {
                        // The breaker is asked for the boundary preceding code - 1. A negative
                        // answer, or no breaker at all, falls back to one code point before the
                        // cursor. Example: cursor 5 with a boundary at 2 gives EditorRange(3, 0).
                        var checkBoundary = wordBreaker.preceding(code - 1, text)
                        if (checkBoundary < 0) {
                            checkBoundary = text.offsetByCodePoints(code, -1)
                        }
                        index = checkBoundary
                    }
                }
                if (index != -1) {
                    EditorRange(
                        (((textEditSession.selection and 0xFFFFFFFF)).toInt() - index),
                        0,
                    )
                } else {
                    null
                }
            }
            11 -> {
                // Distance forward to the next break after the cursor
                val textEditSession2 = p1 as TextEditSession
                val text2 = textEditSession2.editorState.text
                val selection2 = textEditSession2.selection
                // The forward boundary after the cursor, where -1 means none and gives null.
                // Example: cursor 5 and following 9 give EditorRange(0, 4).
                val following = WordBreaker.following((selection2 and 0xFFFFFFFFL).toInt(), text2)
                if (following != -1) {
                    EditorRange(0, (following - ((textEditSession2.selection and 0xFFFFFFFF)).toInt()))
                } else {
                    null
                }
            }
            12 -> {
                val textEditSession3 = p1 as TextEditSession
                // Kinds 12 to 15 follow one pattern: a null limit or word position yields null,
                // otherwise the range runs between that position and the cursor. The left kinds
                // return (cursor - position, 0) and the right kinds (0, position - cursor); for
                // instance, leftLimit 0 with cursor 7 gives EditorRange(7, 0).
                val leftLimit = textEditSession3.leftLimit()
                if (leftLimit != null) {
                    val toInt = leftLimit.toInt()
                    val selection3 = textEditSession3.selection
                    EditorRange(((selection3 and 0xFFFFFFFF).toInt() - toInt), 0)
                } else {
                    null
                }
            }
            13 -> {
                val textEditSession4 = p1 as TextEditSession
                val rightLimit = textEditSession4.rightLimit()
                if (rightLimit != null) {
                    val toInt2 = rightLimit.toInt()
                    val selection4 = textEditSession4.selection
                    EditorRange(0, (toInt2 - (selection4 and 0xFFFFFFFF).toInt()))
                } else {
                    null
                }
            }
            14 -> {
                val textEditSession5 = p1 as TextEditSession
                val leftWord = textEditSession5.leftWord()
                if (leftWord != null) {
                    val toInt3 = leftWord.toInt()
                    val selection5 = textEditSession5.selection
                    EditorRange(((selection5 and 0xFFFFFFFF).toInt() - toInt3), 0)
                } else {
                    null
                }
            }
            15 -> {
                val textEditSession6 = p1 as TextEditSession
                val rightWord = textEditSession6.rightWord()
                if (rightWord != null) {
                    val toInt4 = rightWord.toInt()
                    val selection6 = textEditSession6.selection
                    EditorRange(0, (toInt4 - (selection6 and 0xFFFFFFFF).toInt()))
                } else {
                    null
                }
            }
            16 -> {
                val list = p1 as List<*>
                // The list must hold a Float at index 0 and a Boolean at index 1. True selects
                // Vertical and false Horizontal, and a list shorter than two throws
                // IndexOutOfBoundsException.
                val second = list[1]
                val orientation = if (second as Boolean) OrientationType.Vertical else OrientationType.Horizontal
                val first = list[0] as Float
                ScrollSpec(orientation, first)
            }
            17 -> {
                // Links with styles get an extra range carrying their base style
                val annotation = p1 as AnnotatedString.Range<*>
                val item = annotation.item
                if (item is LinkAnnotation) {
                    val styles = item.styles
                    // Only a link with at least one of its four styles set gets the extra range. A
                    // missing base style falls back to an empty SpanStyle, and the extra range
                    // covers the same start and end as the original. The return leaves invoke at
                    // once with the two-element list.
                    if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                        val linkStyle = (annotation.item as LinkAnnotation).styles?.style ?: SpanStyle()
                        return listOf(annotation, AnnotatedString.Range(linkStyle, annotation.start, annotation.end))
                    }
                }
                // Any other annotation, or a link without styles, passes through as a one-element
                // list.
                listOf(annotation)
            }
            18 -> {
                val logEntry = p1 as LogEntry
                val key = ActionKeys.Marker
                // Records Unit under the Marker key on the entry, and the branch result is Unit.
                logEntry.record(key, Unit)
                Unit
            }
            21 -> {
                val pair = p1 as List<*>
                val first = pair[0]
                val textSaver = s4.f0_2.a
                // A false or null first element, or a null conversion result, makes the !! throw
                // NullPointerException, and the second element below is held to the same rule.
                val text = (if (first == false || first == null) {
                    null
                } else {
                    (textSaver.c as Function1<Any?, Any?>).invoke(first) as s4.g_2?
                })!!
                val obj = pair[1]
                val rangeSaver = s4.f0_2.p
                val range = (if (obj == false || obj == null) {
                    null
                } else {
                    (rangeSaver.c as Function1<Any?, Any?>).invoke(obj) as s4.q0_2?
                })!!
                EditorStateSnapshot(text, range.a, null)
            }
            23 -> PopupPayload.a(p1 as PopupSource)
            24 -> {
                p1 as ViewStateHolder
                Unit
            }
            25 -> {
                // Returns the argument itself once it is checked to be a PopupRequest.
                p1 as PopupRequest
            }
            26 -> {
                p1 as ViewStateHolder
                Unit
            }
            else -> throw IllegalArgumentException()
        }
    }
}
