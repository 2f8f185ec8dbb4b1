package app.navigation4

import androidx.fragment.app.a_2
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.payments.callbacks.FunctionObserver
import com.mobile.whitelabel.databinding.FragmentHomeBinding
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.presentation.main.home.HomeFragment
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.mobile.whitelabel.presentation.main.home.guest.HomeGuestFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import java.time.ZonedDateTime

/**
 * Kind 0 reacts to the authorization flag and kind 1 reacts to user data.
 */
public class HomeFragmentCallback(public val fragment: HomeFragment, public val kind: Int) : Function1<Any?, Unit> {

    public override fun invoke(p0: Any?): Unit = when (kind) {
        0 -> {
            val isAuthorized = p0 as Boolean
            val homeFragment = fragment
            (homeFragment.requireBinding() as FragmentHomeBinding).fragmentContainer.visibility = 8
            val dateUtil = (homeFragment.requireViewModel() as BaseDataStoreViewModel).dateUtil
            // The date is split on spaces; the first token goes to the month text and the second
            // to the day text.
            val set = DateUtil.format(ZonedDateTime.now(DateUtil.zoneIdOf(dateUtil, true, 2)), DatePattern.MONTH_AND_DATE).split(" ")
            if (!set.isEmpty()) {
                (homeFragment.requireBinding() as FragmentHomeBinding).greeting.dateHolder.visibility = 0
                (homeFragment.requireBinding() as FragmentHomeBinding).greeting.monthText.text = set.get(0)
                (homeFragment.requireBinding() as FragmentHomeBinding).greeting.dayText.text = set.get(1)
            } else {
                (homeFragment.requireBinding() as FragmentHomeBinding).greeting.dateHolder.visibility = 8
            }
            ((homeFragment.requireViewModel() as BaseDataStoreViewModel).dataStore as AppDataStore).getUserDataFlow().observe(
                homeFragment.getViewLifecycleOwner(),
                FunctionObserver(HomeFragmentCallback(homeFragment, 1), 28)
            )
            // The container holds the auth home screen when authorized and the guest home screen
            // otherwise.
            if (isAuthorized) {
                val transaction = a_2(homeFragment.getParentFragmentManager())
                transaction.r = true
                transaction.e((homeFragment.requireBinding() as FragmentHomeBinding).fragmentContainer.getId(), HomeAuthFragment(), null)
                transaction.i()
            } else {
                val transaction = a_2(homeFragment.getParentFragmentManager())
                transaction.r = true
                transaction.e((homeFragment.requireBinding() as FragmentHomeBinding).fragmentContainer.getId(), HomeGuestFragment(), null)
                transaction.i()
            }
            Unit
        }

        else -> {
            // Hides or shows the help holder based on the emitted user.
            val it = p0 as User?
            val homeFragment = fragment
            val textView = (homeFragment.requireBinding() as FragmentHomeBinding).greeting.helloText
            // The greeting name comes from the store's current value rather than the emitted user.
            val it2 = ((homeFragment.requireViewModel() as BaseDataStoreViewModel).dataStore as AppDataStore).getUserDataFlow().getValue() as User?
            var firstName = if (it2 != null) it2.getFirstName() else null
            if (firstName == null) {
                // If there is no user or no first name, the greeting uses the guest string.
                firstName = homeFragment.getString(R.string.guest)
            }
            textView.text = homeFragment.getString(R.string.hello_tenant, firstName)
            (homeFragment.requireBinding() as FragmentHomeBinding).greeting.helpHolder.visibility = if (it == null) 0 else 8
            Unit
        }
    }
}
