/*
 * Keeps the loaded leases and, per utility id, lists of utility items in LiveData, and hands out
 * per-id LiveData that follows the item map. setLeases swaps the leases and clears all items,
 * after which putUtilities fills the map one id at a time. Provider changes wait in
 * pendingProviders as JSON strings until applyPendingProviders parses them with Moshi and applies
 * them to a matching item.
 */
package app.leases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.sydetix.search.CallbackDispatcher
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.squareup.moshi.Moshi

class UtilityViewModel(
  private val moshi: Moshi
) : ViewModel() {

  val leasesState = MutableLiveData<Pair<Boolean, List<Lease>?>?>(false to emptyList())
  /** The leases of the last load (none before it). */
  val utilityLeases: LiveData<List<Lease>> = leasesState.map { it?.second.orEmpty() }

  val utilityItemsState = MutableLiveData<Map<String, List<UtilityItem>?>?>(emptyMap())
  /**
   * Entries are never removed, so each utility id keeps one MediatorLiveData for the life of the
   * view model.
   */
  val utilityLiveDataCache = mutableMapOf<String, MediatorLiveData<List<UtilityItem>?>?>()

  var pendingProviders: Pair<String?, String?>? = null

  fun findLeaseById(id: String): Lease? {
    return leasesState.value?.second?.firstOrNull { lease -> lease?.id == id }
  }

  fun findUtilityItem(targetId: String): UtilityItem? {
    // Searches the lists in map order and returns the first item with that id, or null.
    utilityItemsState.value?.forEach { (_, items) ->
      val found = items?.find { it?.id == targetId }
      if (found != null) return found
    }
    return null
  }

  fun getUtilityLiveData(utilityId: String): LiveData<List<UtilityItem>?>? {
    return utilityLiveDataCache.getOrPut(utilityId) {
      MediatorLiveData<List<UtilityItem>?>().also { liveData ->
        val dispatcher = CallbackDispatcher(
          id = 20,
          first = utilityId,
          second = liveData
        )
        // The dispatcher receives every change of the whole item map, not only changes under this
        // id.
        liveData.addSource(utilityItemsState) { dispatcher(it) }
      }
    }
  }

  fun applyPendingProviders(utilityItemId: String) {
    val utility = findUtilityItem(utilityItemId) ?: return
    val pending = pendingProviders ?: run {
      pendingProviders = null
      return
    }

    val active = pending.first?.let {
      moshi.adapter(UtilityItemProvider::class.java).fromJson(it)
    }
    val temp = pending.second?.let {
      moshi.adapter(UtilityItemProvider::class.java).fromJson(it)
    }

    // A missing JSON string or a null parse result removes the active provider; a missing temp
    // provider likewise removes the temp one.
    if (active != null) utility.changeActiveProvider(active)
    else utility.removeActiveProvider()

    if (temp != null) utility.replaceProvider(temp.id, temp)
    else utility.removeTempProvider()

    // Reached only when an item was found, so if the item is absent the pending pair stays for a
    // later call.
    pendingProviders = null
  }

  fun setLeases(leasesList: Pair<Boolean, List<Lease>>) {
    leasesState.value = leasesList
    utilityItemsState.value = emptyMap()
  }

  fun putUtilities(
    utilityId: String,
    utilities: List<UtilityItem>
  ) {
    // Copies into a new map so the assignment notifies observers; an id already present is
    // overwritten.
    utilityItemsState.value = utilityItemsState.value
      .orEmpty()
      .toMutableMap()
      .also {
        it[utilityId] = utilities
      }
  }
}
