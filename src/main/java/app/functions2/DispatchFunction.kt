package app.functions2

import app.form.FormWatchersSupplier
import delegates.DelegateHolder
import application.questions.QuestionOptionClickListener
import com.mobile.whitelabel.databinding.ItemApplicationQuestionBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import kotlin.jvm.internal.Ref

/**
 * A single Function1 whose behaviour is fixed by kind at construction. Each branch casts p1 to the
 * type it expects, so a mismatched argument throws ClassCastException.
 */
class DispatchFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Accepts every character except '<' and the NUL character.
                val c = p1 as Char
                (!(c == '<' || c == 0.toChar()))
            }
            1 -> {
                val c = p1 as Char
                (!(c == '\t' || c == '\n' || c == 12.toChar() || c == '\r' || c == ' ' || c == '/' || c == '>'))
            }
            2 -> {
                val c = p1 as Char
                ((c).code in 48..57)
            }
            // Kinds 3, 5 to 18, 21 and 23 to 26 were library code merged into this class (an HTML
            // tokeniser's name check, compose text-field edit commands, saver and semantics entries, link
            // popups); no app code builds them, and they are kept in DispatchFunctionLibraryCopies, outside
            // the build.
            4 -> {
                val delegateHolder = p1 as DelegateHolder
                // One ObjectRef is shared by both click listeners and the bind callback, so a
                // value written by one is seen by the others.
                val promptPath = Ref.ObjectRef<SmoothCheckBox?>()
                // lazy defers FormWatchersSupplier until the first read, and later reads reuse
                // that result.
                val formWatchers = lazy(FormWatchersSupplier(delegateHolder, 26))
                val yesChoice = (delegateHolder.binding as ItemApplicationQuestionBinding).yesChoice
                // The yes choice passes 0 and the no choice passes 1 to the same listener type.
                yesChoice.setOnClickListener(QuestionOptionClickListener(0, promptPath, delegateHolder))
                val noChoice = (delegateHolder.binding as ItemApplicationQuestionBinding).noChoice
                noChoice.setOnClickListener(QuestionOptionClickListener(1, promptPath, delegateHolder))
                delegateHolder.bind(QuestionRowBinder(delegateHolder, formWatchers, promptPath))
                Unit
            }
            19 -> {
                p1 as AttachmentData
                // Returns true for every AttachmentData.
                true
            }
            20 -> {
                p1 as ErrorResponse
                Unit
            }
            22 -> {
                p1 as Long
                Unit
            }
            // Kinds 27 and 28 and the else branch are the app's Koin module definitions (database and DAO
            // singletons, the data store, and the app module: fees, captcha, credentials, dialogs,
            // analytics, deep links, API client, phone formatter); app/di3 (KoinModules and the files beside
            // it) registers these now, so they stand twice and are kept in DispatchFunctionDuplicates, outside
            // the build.
            // The else branch (the app module definitions) is kept in DispatchFunctionDuplicates too.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
