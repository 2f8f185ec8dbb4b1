package com.mobile.whitelabel.presentation.main.features.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.find.FindViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import savedsearch.SavedSearchAdapter
import savedsearch.setOnClick
import savedsearch.setOnRemoveClick

/**
 * All of the user's saved searches (the find screen shows the first ones under its search field).
 * A remove tap deletes that saved search and the list reloads; a tap on a row goes back to the
 * find screen with that search's id, and the find screen applies it.
 */
class FindMoreActivity : AppCompatActivity() {

    private val viewModel: FindViewModel by viewModel()

    private val resultsAdapter = SavedSearchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = resultsAdapter
        setContentView(list)

        resultsAdapter.setOnClick { search -> setResult(RESULT_OK, Intent().putExtra(SEARCH_ID, search.id)); finish() }
        resultsAdapter.setOnRemoveClick { search -> viewModel.removeSearch(search) }
        viewModel.findsList.observe(this) { model -> resultsAdapter.reloadList(model.esParams) }
    }

    companion object {
        const val SEARCH_ID = "saved_search_id"

        fun newIntent(context: Context): Intent = Intent(context, FindMoreActivity::class.java)
    }
}
