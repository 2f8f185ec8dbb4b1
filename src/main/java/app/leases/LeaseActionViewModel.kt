package app.leases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * No method here clears the flags it sets, so once raised they stay true until another holder of
 * the public flow resets them.
 */
class LeaseActionViewModel : ViewModel() {

  /**
   * No replay and no buffer: a value emitted while nobody collects is lost, and emit suspends
   * until every collector has taken it.
   */
  private val _events = MutableSharedFlow<Any>()
  val events: SharedFlow<Any> = _events

  val pendingLeases = ArrayList<Any>()
  val autoPayState = MutableStateFlow<Pair<Boolean, Boolean>>(false to false)
  /**
   * Same object as autoPayState, not a read-only view, so writes through either name are seen by
   * both.
   */
  val autoPayEnabled = autoPayState
  /** The same object as autoPayState, under the name the connection screens use. */
  val loading = autoPayState

  val errorState = MutableStateFlow(false)
  val hasError = errorState

  val processingState = MutableStateFlow(false)
  val isProcessing = processingState

  val confirmState = MutableStateFlow(false)
  val isConfirmed = confirmState

  val cancelState = MutableStateFlow(false)
  val isCancelled = cancelState

  val renewState = MutableStateFlow(false)
  val isRenewing = renewState

  val terminateState = MutableStateFlow(false)
  val isTerminating = terminateState

  val transferState = MutableStateFlow(false)
  val isTransferring = transferState

  val withdrawState = MutableStateFlow(false)
  val isWithdrawing = withdrawState

  /** Set when a paid recurring rent transaction has been loaded (the rent data on home is stale). */
  val loadedFlow = MutableStateFlow(false)

  val selectedLeaseId = MutableStateFlow<String?>(null)
  val selectedLeaseIdValue = selectedLeaseId

  /** Set once the lease of the signing flow has been loaded (the home screen's lease data is stale). */
  val leaseLoaded = MutableStateFlow(false)

  private val _navigationEvents = MutableSharedFlow<Any>()
  val navigationEvents: SharedFlow<Any> = _navigationEvents

  fun markRenewing() {
    renewState.update { true }
  }

  fun markWithdrawing() {
    withdrawState.update { true }
  }

  fun setSelectedLeaseId(leaseId: String) {
    selectedLeaseId.update { leaseId }
  }

  fun markCancelling() {
    cancelState.update { true }
  }

  /** Tells the home screen to refresh; dropped when nobody is collecting at that moment. */
  fun emit() {
    viewModelScope.launch { _events.emit(Unit) }
  }

  /** Puts every state flow back to its start value (before a flow starts over). */
  fun reset() {
    autoPayState.value = false to false
    errorState.value = false
    processingState.value = false
    confirmState.value = false
    cancelState.value = false
    renewState.value = false
    terminateState.value = false
    transferState.value = false
    withdrawState.value = false
    loadedFlow.value = false
    leaseLoaded.value = false
    selectedLeaseId.value = null
    pendingLeases.clear()
  }
}
