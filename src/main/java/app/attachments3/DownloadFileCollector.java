/*
 * Flow collector that turns download updates into results on the view model's error LiveData. Each
 * emitted value is a Pair of a DownloadResult and a String. On success it builds a file from the
 * directory, the view model's file name and that String; on failure it posts a generic
 * something-went-wrong error.
 */
package app.attachments3;

import androidx.lifecycle.MutableLiveData;

import downloadstate.DownloadError;
import downloadstate.DownloadResult;
import downloadstate.DownloadSuccess;

import localfiles.LocalFiles;
import com.mobile.whitelabel.models.Res;
import com.mobile.whitelabel.models.error.ErrorResponse;
import com.mobile.whitelabel.models.error.ErrorStatus;
import com.tenantcloud.tenant.R;

import kotlinx.coroutines.flow.FlowCollector;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;

public final class DownloadFileCollector implements FlowCollector {
    public final File directory;
    public final LanvoZoViewModel viewModel;

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Pair pair = (Pair) value;
        MutableLiveData liveData = this.viewModel.getErrorLiveData();
        DownloadResult state = (DownloadResult) pair.getFirst();
        // States other than success and error post nothing, leaving the LiveData's last value in
        // place; setValue must be called on the main thread.
        if (state instanceof DownloadSuccess) {
            liveData.setValue(new Res.SUCCESS(LocalFiles.fileIn(this.directory, this.viewModel.getFileName(), (String) pair.getSecond())));
        } else if (state instanceof DownloadError) {
            liveData.setValue(new Res.ERROR(new ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)));
        }
        return Unit.INSTANCE;
    }

    public DownloadFileCollector(LanvoZoViewModel viewModel, File directory) {
        this.viewModel = viewModel;
        this.directory = directory;
    }
}
