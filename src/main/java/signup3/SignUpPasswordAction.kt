/*
 * Click actions for the sign-up password screen, chosen by type: 0 goes back, 1 opens social
 * sign-in, and any other value submits. Submitting pushes the typed password pair and the screen's
 * initial token into the activity-shared sign-up view model, then asks the screen's view model to
 * save the collected user.
 */
package signup3

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.presentation.auth.signup.password.SignUpPasswordFragment
import com.tenantcloud.tenant.R
import signup.SignUpUserViewModel

class SignUpPasswordAction(val fragment: SignUpPasswordFragment, val type : Int) : Function0<Unit> {

    override fun invoke() {
        when(type){
            0-> navigateUp()
            1-> navigateToSocialSignIn()
            else ->save()
        }
    }

    private fun navigateUp(){
        fragment.findNavController().navigateUp()}

    private fun save(){
        val sharedViewModel = fragment.sharedViewModel
        fragment.startProgress()
        (sharedViewModel as SignUpUserViewModel).also {
            it.setPassword(
                fragment.requireBinding().createPasswordForm.newPassword.text.toString(),
                fragment.requireBinding().createPasswordForm.newConfirmPassword.text.toString()
            )
            it.setFingerPrint((fragment.requireViewModel() as SignUpPasswordViewModel).initialToken)
            (it.userLiveData.value)?.let { user ->
                (fragment.requireViewModel() as SignUpPasswordViewModel).save(
                    user ,
                    sharedViewModel.isLoading
                )
            }
        }
    }

    private fun navigateToSocialSignIn(){

        // get the activity-scoped shared view model
        val sharedViewModel = fragment.sharedViewModel as SignUpUserViewModel
        // A fresh LiveData drops any user collected so far before the social sign-in flow starts.
        sharedViewModel.userLiveData = MutableLiveData()
        fragment.findNavController().navigate(R.id.action_to_sign_in_with_social)
    }
}
