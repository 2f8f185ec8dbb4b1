package app.services.startup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.base.BaseActivity
import com.tenantcloud.tenant.R

/**
 * The main screen's bottom tabs: one nav host per tab graph in R.id.nav_host_container, the
 * graphs in the order of the bottom menu's items. Selecting a tab shows its host (made on first
 * use, kept with its back stack afterwards) and hides the others; selecting the shown tab again
 * goes back to its start screen. [controller] holds the shown tab's NavController.
 */
class MainBinding {

    /** The activity that holds the tabs (its fragment manager hosts them). */
    var lifecycleOwner: LifecycleOwner? = null

    var navigationView: BottomNavigationView? = null

    /** Told of each NavController that becomes the shown one. */
    var onControllerStateChanged: (NavController) -> Unit = {}

    /** The home tab's graph, the first menu item. */
    var authHomeTab: List<Int> = emptyList()

    /** The other tabs' graphs, in menu order after home. */
    var tabs: List<Int> = emptyList()

    var controller: MutableLiveData<NavController>? = MutableLiveData()

    /** The shown tab's controller, under the name the login-state switch reads it by. */
    var selectedNavController: MutableLiveData<NavController>?
        get() = controller
        set(value) {
            controller = value
        }

    /** The activity that holds the tabs. */
    val hostActivity: FragmentActivity?
        get() = lifecycleOwner as? FragmentActivity

    /** The home tab's graphs. */
    val primaryNavGraphIds: List<Int>
        get() = authHomeTab

    /** The other tabs' graphs. */
    val secondaryNavGraphIds: List<Int>
        get() = tabs

    private var graphs: List<Int> = emptyList()

    /**
     * Builds the tabs and shows the selected one (the first on a fresh start, the restored one
     * after a restore). Both login states get every tab; a tab that needs an account asks a guest
     * to sign in.
     */
    fun initTabs(isLoggedIn: Boolean) {
        val navigation = navigationView ?: return
        graphs = authHomeTab + tabs
        navigation.setOnItemSelectedListener { item ->
            if (!isLoggedIn && item.itemId in ACCOUNT_TABS) {
                (hostActivity as? BaseActivity<*, *>)?.navigateToAuthScreen()
                false
            } else {
                showTab(item.itemId)
            }
        }
        navigation.setOnItemReselectedListener { item -> backToStart(item.itemId) }
        val selected = navigation.selectedItemId
        showTab(if (indexOf(selected) >= 0) selected else navigation.menu.getItem(0).itemId)
    }

    /**
     * Builds the tabs again from the first one, after the login state changed and the old tab
     * hosts were removed.
     */
    fun resetSelectedItem(isLoggedIn: Boolean) {
        val navigation = navigationView ?: return
        navigation.menu.getItem(0).isChecked = true
        initTabs(isLoggedIn)
    }

    /** Removes every tab's nav host, so the next initTabs builds them anew. */
    fun removeTabs() {
        val fragmentManager = hostActivity?.supportFragmentManager ?: return
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments
            .filter { it.tag?.startsWith(TAG_PREFIX) == true }
            .forEach { transaction.remove(it) }
        transaction.commitNow()
    }

    /** Shows a dot on the tab's icon (unread items behind it). */
    fun showBadge(tabId: Int) {
        navigationView?.getOrCreateBadge(tabId)?.isVisible = true
    }

    fun removeBadge(tabId: Int) {
        navigationView?.removeBadge(tabId)
    }

    /** Switches to the tab of the given menu item id, as a tap on it would. */
    fun selectTab(tabId: Int) {
        val navigation = navigationView ?: return
        if (navigation.selectedItemId == tabId) {
            showTab(tabId)
        } else {
            navigation.selectedItemId = tabId
        }
    }

    private fun indexOf(itemId: Int): Int {
        val menu = navigationView?.menu ?: return -1
        for (index in 0 until minOf(menu.size(), graphs.size)) {
            if (menu.getItem(index).itemId == itemId) return index
        }
        return -1
    }

    private fun showTab(itemId: Int): Boolean {
        val index = indexOf(itemId)
        val activity = lifecycleOwner as? FragmentActivity ?: return false
        if (index < 0) return false
        val fragmentManager = activity.supportFragmentManager
        val tag = TAG_PREFIX + index
        var host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments
            .filter { it.tag?.startsWith(TAG_PREFIX) == true && it.tag != tag }
            .forEach { transaction.hide(it) }
        if (host == null) {
            host = NavHostFragment.create(graphs[index])
            transaction.add(R.id.nav_host_container, host, tag)
        } else {
            transaction.show(host)
        }
        transaction.setPrimaryNavigationFragment(host)
        transaction.commitNow()
        val navController = host.navController
        (controller ?: MutableLiveData<NavController>().also { controller = it }).value = navController
        onControllerStateChanged(navController)
        return true
    }

    private fun backToStart(itemId: Int) {
        val navController = controller?.value ?: return
        if (indexOf(itemId) < 0) return
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    private companion object {
        const val TAG_PREFIX = "bottomNavigation#"

        /** The tabs whose screens need an account: a guest's tap on one opens the sign-in screen. */
        val ACCOUNT_TABS = listOf(R.id.tab_rent, R.id.tab_messages, R.id.tab_applications)
    }
}
