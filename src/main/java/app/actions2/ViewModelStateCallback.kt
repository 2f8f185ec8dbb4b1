/*
 * Handles callbacks for SignUpFormViewModel, choosing the branch by kind. Kind 0 reacts to a valid
 * validation result by sending the trimmed email once per new value, replacing any earlier send;
 * every other kind copies the incoming Res into formState.
 */
package app.actions2

import androidx.lifecycle.viewModelScope
import validation.ValidationResult
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.launch

internal class ViewModelStateCallback(
    private val owner: SignUpFormViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                with(owner) {
                    val validationResult = value as ValidationResult
                    if (validationResult.isValid()) {
                        val currentData: String = emailField.value ?: ""
                        val newData = currentData.trim()

                        // Skip empty input and repeats of the last query.
                        if (newData.isEmpty() || newData == lastQuery) {
                            return Unit
                        }

                        // Recorded before launching, so a repeat arriving while the send still
                        // runs is skipped too.
                        lastQuery = newData

                        // Only the newest send stays active; the earlier job is cancelled before
                        // being replaced.
                        job?.cancel()
                        job = viewModelScope.launch {
                            sendEmail(newData)
                        }
                    }
                }
            }

            else -> {
                val res = value as Res<EmptyArrayResponse>
                owner.formState.value = res
            }
        }

        return Unit
    }
}
