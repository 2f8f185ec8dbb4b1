/*
 * Forwards edits of one of two password fields to the reset-password view model: kind 0 posts the
 * text to the password value, and any other kind posts it to the confirmation value. Only
 * afterTextChanged acts, and the other callbacks do nothing.
 */
package app.reset;

import android.text.Editable;
import android.text.TextWatcher;

import com.mobile.whitelabel.presentation.auth.reset.password.ResetPasswordNewPassFragment;

public final class ResetPasswordTextWatcher implements TextWatcher {
   public final int kind;
   public final ResetPasswordNewPassFragment fragment;

   public ResetPasswordTextWatcher(ResetPasswordNewPassFragment passFragment, int kind) {
      this.kind = kind;
      this.fragment = passFragment;
   }

   private final void onChangeStart(int start, int before, int count, CharSequence s) {
   }

   private final void onChangeBefore(int start, int before, int count, CharSequence s) {
   }

   private final void onChangeCount(int start, int before, int count, CharSequence s) {
   }

   private final void onChangeAfter(int start, int before, int count, CharSequence s) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      switch (kind) {
         case 0:
            // The view model is fetched through requireViewModel() on every change, and
            // String.valueOf turns a null Editable into the text "null".
            this.fragment.requireViewModel().getPasswordText().postValue(String.valueOf(editable));
            return;
         default:
            this.fragment.requireViewModel().getConfirmPasswordText().postValue(String.valueOf(editable));
            return;
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
