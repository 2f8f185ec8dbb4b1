package com.mobile.whitelabel.presentation.main.more.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivitySearchBinding
import com.mobile.whitelabel.presentation.main.features.find.FindActivity

/**
 * This activity keeps no screen state of its own, since EmptyViewModel backs it and onViewReady
 * does nothing.
 */
class SearchActivity : BaseActivity<ActivitySearchBinding, EmptyViewModel>(
    EmptyViewModel::class
) {
    override fun onViewReady(savedInstanceState: Bundle?) {
    }
}

/**
 * Opens the search from a screen with no launchers of its own, as the home does: the search's find
 * button (RESULT_OK) opens the find screen, and a place picked there (RESULT_OK) opens the search again.
 */
fun ComponentActivity.openSearch() {
    lateinit var find: ActivityResultLauncher<Intent>
    val search = activityResultRegistry.register("search", ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) find.launch(Intent(this, FindActivity::class.java))
    }
    find = activityResultRegistry.register("find", ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) search.launch(Intent(this, SearchActivity::class.java))
    }
    search.launch(Intent(this, SearchActivity::class.java))
}
