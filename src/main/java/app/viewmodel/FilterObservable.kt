package app.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Shared between the search screens (map, list, filters, find). filterReset: the filters or the
 * place were replaced, so the screens rebuild their quick filters and reload; they post false back
 * once done. filterChanged: the search changed on one screen (quick filter, map moved), so the
 * other screen reloads when it shows again.
 */
class FilterObservable {
    val filterReset = MutableLiveData<Boolean>()
    val filterChanged = MutableLiveData<Boolean>()
}
