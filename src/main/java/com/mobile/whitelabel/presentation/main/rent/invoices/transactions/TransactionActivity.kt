/*
 * Builds the transactions navigation graph by hand so its start screen can be picked from the
 * intent before the graph is installed. BATCH and RECURRING start on those screens; anything else,
 * a missing extra included, starts on the invoices list.
 */
package com.mobile.whitelabel.presentation.main.rent.invoices.transactions

import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityTransactionBinding
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.tenantcloud.tenant.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

// Activity hosting the transactions nav graph (invoices / batch / recurring / details).
// The start fragment is selected by the TransactionFragmentsTypes carried in the intent.
class TransactionActivity : BaseActivity<ActivityTransactionBinding, EmptyViewModel>(EmptyViewModel::class), CoroutineScope {

    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    override fun onViewReady(savedInstanceState: Bundle?) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_transactions)

        // The typed overload exists only from API 33; below it the untyped call is cast with as?,
        // so a missing or foreign value becomes null.
        val screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("destination", TransactionFragmentsTypes::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("destination") as? TransactionFragmentsTypes
        }
        graph.setStartDestination(
            when (screen) {
                TransactionFragmentsTypes.BATCH -> R.id.batch
                TransactionFragmentsTypes.RECURRING -> R.id.recurring
                else -> R.id.invoices
            }
        )
        // The start destination must be set before setGraph, which then creates that screen with
        // the extras as its arguments.
        navController.setGraph(graph, intent.extras)

        // A transaction id in the extras opens that transaction's details right away.
        if (intent.getIntExtra("transaction_id", -1) != -1) {
            // -1 marks an absent id; details is pushed above the start screen, so going back leads
            // to the list.
            navController.navigate(R.id.details, intent.extras)
        }
    }
}
