/*
 * Keeps the print and download state behind an ElmeLiaFragment. getPrintDispatch fetches a print
 * statement by link token and posts it to printResult. The init block collects download statuses
 * for the ViewModel's lifetime and turns them into downloadResult through PaymentFlowCollector and
 * fileIds. Both LiveData are written with value inside viewModelScope, which runs on the main
 * thread.
 */
package elmelia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import attachment.download.DownloadViewModel
import app.rent.FetchRentStatement
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.rent.Print
import kotlinx.coroutines.launch
import app.datetime.DateUtil

public class ElmeLiaViewModel(
  val dateUtil: DateUtil,
  private val printUseCase: FetchRentStatement,
  public val apiErrorMapper: ErrorMapper,
  public val downloadAttachmentsViewModel:
      DownloadViewModel) : ViewModel() {
  /**
   * Ids of print files waiting to download. ElmeLiaCallback adds them, and
   * PaymentFlowCollector removes them on success.
   */
  public val fileIds: MutableList<String> = mutableListOf<String>()

  private val _printResult: MutableLiveData<Res<Print>> = MutableLiveData<Res<Print>>()

  /**
   * Returns the mutable LiveData itself, so callers can also set it.
   */
  public val printResult: MutableLiveData<Res<Print>>
    get() {
      return _printResult
    }

  private val _downloadResult: MutableLiveData<Res<String>> = MutableLiveData<Res<String>>()

  public val downloadResult: MutableLiveData<Res<String>>
    get() {
      return _downloadResult
    }

  init {
    viewModelScope.launch {
      downloadAttachmentsViewModel.downloadStatusFlow.collect(PaymentFlowCollector(this@ElmeLiaViewModel))
    }
  }

  public fun getPrintDispatch(linkToken: String?, id: String) {
    viewModelScope.launch {
      // A null token posts an error to printResult, so observers still receive a result.
      if (linkToken == null) {
        _printResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(IllegalArgumentException("Link token is missing")))
        return@launch
      }
      // The result is folded into SUCCESS or ERROR. On success, fileId is replaced by the payment
      // id, so an id of "42" becomes the key that is later downloaded and matched.
      val response = printUseCase.execute(linkToken)
      response.fold(
        onSuccess = { success ->
          success.fileId = id
          _printResult.value = Res.SUCCESS(success)
        },
        onFailure = { error ->
          _printResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(error))
        }
      )
    }
  }
}
