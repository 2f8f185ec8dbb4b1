/*
 * Reacts to two home-screen triggers, a fragment result and a pull-to-refresh gesture, by
 * launching the same block in the view model's scope. Each path fetches the view model from
 * homeAuthFragment when it fires and launches HomeSectionsReadyCollector with 1, so the work runs
 * in viewModelScope and is cancelled when that view model is cleared.
 */
package app.home.sections

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope

import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment

import kotlinx.coroutines.launch

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshCallback
import kotlinx.coroutines.CoroutineScope

class HomeAuthFragmentListener(val homeAuthFragment: HomeAuthFragment) : RefreshCallback, FragmentResultListener {
    override fun onFragmentResult(key: String, bundle: Bundle) {
        // The key argument is ignored. Only a true value under this entry launches the reload, and
        // a missing entry reads as false, so nothing happens.
        if (bundle.getBoolean("home_refresh_result_key")) {
            val viewModel = homeAuthFragment.requireViewModel()
            viewModel.viewModelScope.launch(block = HomeSectionsReadyCollector(1, viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * This is the same launch as the fragment-result path, but it runs on every swipe without any
     * condition.
     */
    override fun onRefresh() {
        val viewModel = homeAuthFragment.requireViewModel()
        viewModel.viewModelScope.launch(block = HomeSectionsReadyCollector(1, viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
