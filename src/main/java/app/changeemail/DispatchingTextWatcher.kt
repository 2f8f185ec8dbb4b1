/*
 * Routes text edits from many screens through one TextWatcher that chooses its action by kind.
 * Only afterTextChanged acts: most kinds cast owner to a fragment and post the new text to a
 * LiveData on its view model, a few enable a button, and one validates an application-question
 * answer and shows the error. Each kind must be paired with the owner type its branch casts to, or
 * the first edit throws ClassCastException.
 */
package app.changeemail

import android.text.Editable
import android.text.TextWatcher

import app.utility.UtilityItemViewModel
import app.utility.viewmodel.UtilityViewModel
import app.invite.InviteContactViewModel
import app.forms.QuestionForm

import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.databinding.DialogCouponBinding
import com.mobile.whitelabel.databinding.FragmentChatBinding
import com.mobile.whitelabel.databinding.FragmentSydeTixViewBinding
import com.mobile.whitelabel.databinding.ItemApplicationQuestionBinding
import com.mobile.whitelabel.presentation.auth.reset.email.ResetPasswordEmailFragment
import com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit.EditPriceDialogFragment
import com.mobile.whitelabel.presentation.main.checkout.coupon.CouponDialogFragment
import com.mobile.whitelabel.presentation.main.home.auth.connection.create.CreateConnectionRequestFragment
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.confirm.DeleteAccountConfirmPhraseFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.reason.DeleteAccountReasonFragment
import com.mobile.whitelabel.presentation.main.more.settings.email.change.ChangeEmailFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.internet.SetupZenvoLinInternetFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.second.SetupZenvoLinSecondFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.stop.TellaRioStopFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.address.AddressBottomSheet

import delete.account.DeleteAccountReasonViewModel

import deleteaccount.phrase.DeleteAccountConfirmPhraseViewModel
import belsaza.BelsaZaViewModel
import forgotpassword.ForgotPasswordViewModel
import n70.TellaRioStopViewModel
import address.AddressViewModel
import delegates.DelegateHolder

import app.checkout.EditPriceViewModel

import kotlin.Pair

/**
 * Any kind outside 0 to 13 falls to the delete-account reason branch, so such an owner must be a
 * DeleteAccountReasonFragment.
 */
class DispatchingTextWatcher(
    val owner: Any?,
    val kind: Int,
) : TextWatcher {
    /**
     * postValue delivers on the main thread later, so observers may see only the last of several
     * quick edits; s.toString() turns a null Editable into the text null rather than an empty
     * string, except in the last branch.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val self = owner as ChangeEmailFragment
                (self.requireViewModel() as ChangeEmailViewModel).newEmailStatus.postValue(s.toString())
            }
            1 -> {
                // Kind 1 assigns accountId instead of posting, so the change happens at once on
                // the calling thread.
                val self = owner as SetupZenvoLinSecondFragment
                (self.requireViewModel() as UtilityItemViewModel).accountId = s.toString()
            }
            2 -> {
                val self = owner as EditPriceDialogFragment
                (self.requireViewModel() as EditPriceViewModel).validatorScope.postValue(s.toString())
            }
            3 -> {
                val self = owner as CouponDialogFragment
                (self.requireBinding() as DialogCouponBinding).button.isEnabled =
                    s.toString().isNotNullAndEmptyAndBlank()
            }
            4 -> {
                val self = owner as CreateConnectionRequestFragment
                (self.requireViewModel() as InviteContactViewModel).loading.postValue(s.toString())
            }
            5 -> {
                // A null Editable leaves the button as it was; any character, a space included,
                // enables it, and clearing the field disables it.
                val self = owner as ViewSydeTixFragment
                if (s != null) {
                    (self.requireBinding() as FragmentSydeTixViewBinding).sendButton.isEnabled =
                        s.length > 0
                }
            }
            6 -> {
                val self = owner as TellaRioStopFragment
                (self.requireViewModel() as TellaRioStopViewModel).reasonField.postValue(s.toString())
            }
            7 -> {
                val self = owner as AddressBottomSheet
                (self.requireViewModel() as AddressViewModel).address.postValue(s.toString())
            }
            8 -> {
                val self = owner as ResetPasswordEmailFragment
                (self.requireViewModel() as ForgotPasswordViewModel).email.postValue(s.toString())
            }
            9 -> {
                val self = owner as DeleteAccountConfirmPhraseFragment
                (self.requireViewModel() as DeleteAccountConfirmPhraseViewModel).navigationEvents.postValue(s.toString())
            }
            10 -> {
                // Kind 10 keeps the answer's Boolean half and swaps in the new text: previous data
                // (old, true) and input abc give (abc, true), and no previous data gives (abc,
                // null).
                val text = s.toString()
                val holder = owner as DelegateHolder
                val form = holder.item as QuestionForm
                val prevData = form.answerData.value
                val newData = Pair(text, prevData?.second as Boolean?)
                // The validator's error message is shown on explainHolder and stored in
                // form.answer before the new pair is posted.
                val result = form.questionValidator.validate(newData).errorMessage()
                (holder.binding as ItemApplicationQuestionBinding).explainHolder.error = result
                form.answer = result
                form.answerData.postValue(newData)
                form.questionValidator.validate(newData)
            }
            11 -> {
                // Kind 11 ignores the text and leaves the decision to canSendMessage.
                val self = owner as ChatFragment
                (self.requireBinding() as FragmentChatBinding).sendButton.isEnabled = self.canSendMessage()
            }
            12 -> {
                val self = owner as BelsaZaFragment
                (self.requireViewModel() as BelsaZaViewModel).password.postValue(s.toString())
            }
            13 -> {
                // Kind 13 calls setPhone on the view model rather than posting to a LiveData.
                val self = owner as SetupZenvoLinInternetFragment
                (self.requireViewModel() as UtilityViewModel).setPhone(s.toString())
            }
            else -> {
                // Here a null Editable becomes an empty string.
                val self = owner as DeleteAccountReasonFragment
                (self.requireViewModel() as DeleteAccountReasonViewModel).explanation.postValue(s?.toString() ?: "")
            }
        }
    }

    /**
     * TextWatcher requires these two callbacks; they are left empty, so only the final text of
     * each edit is acted on.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
}
