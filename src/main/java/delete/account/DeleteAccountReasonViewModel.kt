package delete.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The first step of deleting the account: the reason picked (selectedReason, sent as the delete
 * type) and its explanation (sent as the reason).
 */
class DeleteAccountReasonViewModel : ViewModel() {

    val selectedReason = MutableLiveData<String?>()

    val explanation = MutableLiveData<String?>()

    val type: LiveData<String?>
        get() = selectedReason

    val reason: LiveData<String?>
        get() = explanation

    fun setSelectedReason(reason: String) {
        selectedReason.value = reason
    }

    fun onExplanationChange(text: String?) {
        explanation.value = text
    }
}
