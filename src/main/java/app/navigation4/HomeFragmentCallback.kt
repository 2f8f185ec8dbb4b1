/*
 * Drives the home screen's greeting and child content from two observed values, chosen by kind.
 * Kind 0 takes the authorization flag: it hides the container, fills the date badge, and
 * subscribes a kind-1 instance to the stored user data for the view's lifecycle. It then swaps in
 * the authorized or guest home fragment. Any other kind takes the emitted user and refreshes the
 * hello text and the help prompt. Both paths read the fragment's binding and view model on every
 * call.
 */
package app.navigation4

import android.view.View
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.ui.profile.FunctionObserver
import com.mobile.whitelabel.databinding.FragmentHomeBinding
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.presentation.main.home.HomeFragment
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.mobile.whitelabel.presentation.main.home.guest.HomeGuestFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import home.HomeViewModel
import java.time.ZonedDateTime

public class HomeFragmentCallback(public val fragment: HomeFragment, public val kind: Int) : Function1<Any?, Unit> {

    public override fun invoke(p0: Any?): Unit = when (kind) {
        0 -> {
            val isAuthorized = p0 as Boolean
            val homeFragment = fragment
            (homeFragment.requireBinding() as FragmentHomeBinding).fragmentContainer.visibility = View.GONE
            val dateUtil = (homeFragment.requireViewModel() as HomeViewModel).dateUtil
            // Formats the current time in the zone dateUtil returns, using the month-and-date
            // pattern, then splits on spaces. The first piece fills dateName and the second fills
            // dateNumber.
            val set = DateUtil.formatDateTime(ZonedDateTime.now(dateUtil.zone(true)), DatePattern.MONTH_AND_DATE).split(" ")
            if (!set.isEmpty()) {
                (homeFragment.requireBinding() as FragmentHomeBinding).greeting.dateHolder.visibility = View.VISIBLE
                (homeFragment.requireBinding() as FragmentHomeBinding).greeting.dateName.text = set.get(0)
                (homeFragment.requireBinding() as FragmentHomeBinding).greeting.dateNumber.text = set.get(1)
            } else {
                (homeFragment.requireBinding() as FragmentHomeBinding).greeting.dateHolder.visibility = View.GONE
            }
            ((homeFragment.requireViewModel() as HomeViewModel).dataStore as AppDataStore).getUserDataFlow().observe(
                homeFragment.getViewLifecycleOwner(),
                FunctionObserver(HomeFragmentCallback(homeFragment, 1), 28)
            )
            // The replace goes through the parent fragment manager with reordering allowed. commit
            // schedules the transaction rather than running it immediately, so the new child
            // appears after this call returns.
            if (isAuthorized) {
                val transaction = homeFragment.getParentFragmentManager().beginTransaction()
                transaction.setReorderingAllowed(true)
                transaction.replace((homeFragment.requireBinding() as FragmentHomeBinding).fragmentContainer.getId(), HomeAuthFragment(), null)
                transaction.commit()
            } else {
                val transaction = homeFragment.getParentFragmentManager().beginTransaction()
                transaction.setReorderingAllowed(true)
                transaction.replace((homeFragment.requireBinding() as FragmentHomeBinding).fragmentContainer.getId(), HomeGuestFragment(), null)
                transaction.commit()
            }
            Unit
        }

        else -> {
            // The emitted user decides only the help prompt. The greeting name comes from the
            // flow's current value instead.
            val user = p0 as User?
            val homeFragment = fragment
            val textView = (homeFragment.requireBinding() as FragmentHomeBinding).greeting.hello
            // If there is no stored user or its firstName is null, the greeting uses the guest
            // string. For example, a null firstName produces the hello text with the guest label.
            val storedUser = ((homeFragment.requireViewModel() as HomeViewModel).dataStore as AppDataStore).getUserDataFlow().getValue() as User?
            var firstName = if (storedUser != null) storedUser.firstName else null
            if (firstName == null) {
                firstName = homeFragment.getString(R.string.guest)
            }
            textView.text = homeFragment.getString(R.string.hello_tenant, firstName)
            (homeFragment.requireBinding() as FragmentHomeBinding).greeting.helpHolder.visibility = if (user == null) View.VISIBLE else View.GONE
            Unit
        }
    }
}
