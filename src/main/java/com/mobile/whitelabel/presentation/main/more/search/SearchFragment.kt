/*
 * Runs the search screen inside its host activity: a toolbar that shows the stored city name, a
 * pager with two pages, and two ways out. The find button closes the host with RESULT_OK and
 * passes back its own FilterResultKey argument. The favourites button opens the saved places
 * screen and closes the host without setting a result, so the caller sees the default
 * RESULT_CANCELED. The pager only moves through the screen changer button, which keeps the page
 * index in currentScreenId in step with the page on display.
 */
package com.mobile.whitelabel.presentation.main.more.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentSearchBinding
import com.mobile.whitelabel.enums.SearchScreensOptions
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import com.mobile.whitelabel.presentation.main.more.search.places.MyPlacesActivity
import pagers.AddOccupantsPagerAdapter
import searchscreen.ScreenState

/** The key of the search screen's result: whether the filters were applied. */
const val FilterResultKey = "filter_result"

/** Closes the screen, handing [bundle] back to the screen that opened it. */
private fun Activity.finishWithResult(bundle: Bundle) {
    setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
    finish()
}

class SearchFragment(
) : BaseFragment<FragmentSearchBinding, ScreenState>(
    ScreenState::class
) {

    /**
     * Pager page index, starting on the map page the pager opens on. The screen changer flips it
     * between 0 and 1.
     */
    private var currentScreenId = SearchScreensOptions.MAP_SCREEN.id

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.search)
        click(requireBinding().toolbar.buttonBack, 300L) {
            requireActivity().finish()
        }

        (requireViewModel().dataStore as AppDataStore).cityNameFlow.observe(viewLifecycleOwner) {
            // The title takes the first part of the city name pair and replaces the plain search
            // title; a null pair sets a null title.
            requireBinding().toolbar.title.text = it?.first
        }

        click(requireBinding().findButton, 300L) {
            val bundle = Bundle().apply {
                // Passes on the flag this fragment was given; with no arguments, or with no such
                // key, it sends false.
                putBoolean(FilterResultKey, arguments?.getBoolean(FilterResultKey) ?: false)
            }
            requireActivity().finishWithResult(bundle)
        }
        click(requireBinding().favourite, 300L) {
            startActivity(Intent(requireContext(), MyPlacesActivity::class.java))
            // The host closes right after starting the places screen, so going back from there
            // skips this screen.
            requireActivity().finish()
        }

        requireBinding().screenChanger.setColorFilter(requireContext().getColor(R.color.color_primary), android.graphics.PorterDuff.Mode.SRC_IN)
        val adapter = AddOccupantsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, 2)
        requireBinding().optionsHolder.apply {
            isUserInputEnabled = false
            setAdapter(adapter)
            setCurrentItem(SearchScreensOptions.MAP_SCREEN.id, true)
        }

        click(requireBinding().screenChanger, 300L) {
            // With two pages, 0 becomes 1 and any other value becomes 0.
            currentScreenId = if (currentScreenId == 0) 1 else 0
            requireBinding().optionsHolder.setCurrentItem(currentScreenId, true)
        }

    }
}
