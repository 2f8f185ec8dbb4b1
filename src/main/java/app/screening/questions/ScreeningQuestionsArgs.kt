package app.screening.questions

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The verification questions screen's argument: the screening whose questions are asked (the
 * screening graph's "screeningId", -1 when missing).
 */
data class ScreeningQuestionsArgs(val questionId: Int = -1) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScreeningQuestionsArgs {
            bundle.classLoader = ScreeningQuestionsArgs::class.java.classLoader
            return ScreeningQuestionsArgs(bundle.getInt("screeningId", -1))
        }
    }
}
