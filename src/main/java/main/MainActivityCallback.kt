/*
 * One function object stands in for several observers of the main activity, and caseIndex picks
 * which one it acts as. Cases 0 to 4 handle the current navigation destination, a requested
 * bottom-bar tab, an update trigger and the badge maps for the messages and more tabs. Any other
 * index handles the terms flag. Each case casts p1 to the type it expects, so a value of the wrong
 * type throws ClassCastException.
 */
package main

import android.content.Intent
import com.mobile.whitelabel.enums.BottomBarTabEnum
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.terms.TermsAndConditionsActivity
import androidx.navigation.NavController

class MainActivityCallback(
  private val activity: MainActivity,
  private val caseIndex: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        val navController = p1 as NavController
        // The id of the destination now shown (a controller with none yet tells nothing).
        val destinationId = navController.currentDestination?.id ?: return
        (activity.requireViewModel() as MainViewModel).bottomBarObservable.badgeCount.value =
          destinationId
      }
      1 -> {
        val tabId = p1 as Int?
        if (tabId != null) {
          // Resetting tabId to null afterwards makes the request one-shot, because a later null
          // value falls through the check and does nothing.
          activity.bottomBarController?.selectTab(tabId)
          (activity.requireViewModel() as MainViewModel).bottomBarObservable.tabId.value = null
        }
      }
      2 -> {
        val haveToOpenFrame = p1 as Boolean
        // Updates only when asked to and a token is stored; MainViewModel.startUpdate also posts
        // acceptedTerms afterwards.
        if (haveToOpenFrame && activity.requireViewModel().isLoggedIn()) {
          activity.requireViewModel().startUpdate()
        }
      }
      3 -> {
        val badgeFeed = p1 as Map<String,Int>
        // Sums the counts across all channels, so a count of 1 on any channel shows the badge,
        // while an empty map sums to 0 and removes it.
        if (badgeFeed.values.sum() > 0) {
          activity.bottomBarController?.showBadge(BottomBarTabEnum.MESSAGES_TAB.id)
        } else {
          activity.bottomBarController?.removeBadge(BottomBarTabEnum.MESSAGES_TAB.id)
        }
      }
      4 -> {
        val badgeFavorites = p1 as Map<String,Int>
        if (badgeFavorites.values.sum() > 0) {
          activity.bottomBarController?.showBadge(BottomBarTabEnum.MORE_TAB.id)
        } else {
          activity.bottomBarController?.removeBadge(BottomBarTabEnum.MORE_TAB.id)
        }
      }
      else -> {
        // A null value is treated as unknown, so only an explicit false opens the terms screen.
        val acceptNeeded = p1 as Boolean?
        if (acceptNeeded == false) {
          //show terms and conditions
          val intent = Intent(activity, TermsAndConditionsActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          // Clear-top plus finish takes the main screen off the back stack, so back does not
          // return to it from the terms screen.
          activity.startActivity(intent)
          activity.finish()
        }
      }
    }
  }
}
