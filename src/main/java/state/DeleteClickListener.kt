package state

import androidx.lifecycle.MutableLiveData

/**
 * The holder a validation observer hands each new value to (SignUpValidationObserver kind 9): it
 * keeps the latest value, uncast, for its own observers.
 */
open class DeleteClickListener : MutableLiveData<Any?>()
