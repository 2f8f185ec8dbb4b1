package app.attachments3;

import androidx.lifecycle.s0_2;

import downloadstate.DownloadError;
import downloadstate.DownloadResult;
import downloadstate.DownloadSuccess;

import com.google.android.gms.internal.measurement.z3_2;
import com.mobile.whitelabel.models.Res;
import com.mobile.whitelabel.models.error.ErrorResponse;
import com.mobile.whitelabel.models.error.ErrorStatus;
import com.tenantcloud.tenant.R;

import gh0.k_2;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;

public final class DownloadFileCollector implements k_2 {
    public final File directory;
    public final LanvoZoViewModel viewModel;

    @Override
    public final Object emit(Object obj, ud0.c_2 continuation) {
        Pair pair = (Pair) obj;
        s0_2 liveData = this.viewModel.errorLiveData;
        DownloadResult state = (DownloadResult) pair.getFirst();
        // States other than success or error post nothing, so the previous value stays in place.
        if (state instanceof DownloadSuccess) {
            liveData.setValue(new Res.SUCCESS(z3_2.l(this.directory, this.viewModel.fileName, (String) pair.getSecond())));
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
