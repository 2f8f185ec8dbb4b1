/*
 * Returns, on each call, one value from the fragment's host activity: kind 0 gives its
 * ViewModelStore, kind 1 its default creation extras, and any other kind its default factory.
 */
package app.actions2

import com.mobile.whitelabel.presentation.auth.signup.email.SignUpEmailFragment

class FragmentOwnerAccessor(private val fragment:SignUpEmailFragment, private val kind:Int):()->Any {
    override fun invoke(): Any {

        return when(kind){

            0->{
                fragment.requireActivity().viewModelStore
            }

            1->{
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            else->{
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }

    }
}
