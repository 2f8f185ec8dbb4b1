package app.sydetix.search

import androidx.activity.OnBackPressedCallback as BackPressCallback
import com.mobile.whitelabel.models.pb.SydeTixChat
import com.mobile.whitelabel.presentation.main.more.pb.search.SearchSydeTixFragment
import navigation.NavigationHelper

// Variant 0: back press handler that pops the back stack.
// Variant 1: chat click handler that navigates to the chat with its author's name.
class SearchSydeTixFragmentLambda(val fragment: SearchSydeTixFragment, val variant: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Every variant other than 0 takes the chat path.
        when (variant) {
            0 -> {
                // The callback is only type-checked, never used; any other argument throws
                // ClassCastException.
                p1 as BackPressCallback
                NavigationHelper.getNavController(fragment)
                    .popBackStack()
            }
            else -> {
                val chat = p1 as SydeTixChat
                val navController = NavigationHelper.getNavController(fragment)
                // The cast throws when the author's full name is null.
                val direction = ActionViewDirections(chat.author.fullName as String, chat.id)
                navController.navigate(direction)
            }
        }
    }
}
