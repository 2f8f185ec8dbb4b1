/*
 * Posts the outcome of each download status whose id is pending in fileIds: a success removes the
 * id and posts it, and an error posts an ERROR built from a bare Throwable.
 */
package elmelia

import com.mobile.whitelabel.models.Res
import downloadstate.DownloadError
import downloadstate.DownloadResult
import downloadstate.DownloadSuccess
import kotlinx.coroutines.flow.FlowCollector

public class PaymentFlowCollector(
  public val viewModel: ElmeLiaViewModel
) : FlowCollector<Pair<DownloadResult?, String>> {
  public override suspend fun emit(value: Pair<DownloadResult?, String>) {
    val model = viewModel
    // Iterates over a copy, since a finished download is removed from the list.
    model.fileIds.toList().map { it -> if (it == value.second) {
      // Any other status, null included, returns from emit itself, since map is inline.
      model.downloadResult.value = when (value.first) {
          is DownloadSuccess -> {
              model.fileIds.remove(it)
              Res.SUCCESS(value.second)
          }
          is DownloadError -> Res.ERROR(model.apiErrorMapper.toErrorResponse(Throwable()))
          else -> return
      }
    } }
  }
}
