package app.lanvozo

import androidx.lifecycle.viewModelScope
import app.attachments3.FetchLanvoZoCoroutine
import app.attachments3.LanvoZoViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Asks for the application's active income verification (FetchLanvoZoCoroutine); the answer
 * reaches verificationLiveData. Each read starts one request.
 */
val LanvoZoViewModel.attachments: Job
    get() = viewModelScope.launch { FetchLanvoZoCoroutine(this@attachments).fetch() }

/** Forgets the files of the verification shown, so the screen opens again from an empty list. */
fun LanvoZoViewModel.clearData() {
    baseFileList = emptyList()
    updateFileList()
}
