/*
 * Turns a picture-in-picture UI state into a CameraStateHolder, with the branch chosen by the
 * running API level.
 */
package util.pip

import android.app.PictureInPictureUiState
import android.os.Build
import camera.CameraStateHolder

object PipStateMapper {
    // The queried flags are read but not carried into the returned state.
    fun toPipState(uiState: PictureInPictureUiState): CameraStateHolder {
        // isTransitioningToPip exists only from API 35 and isStashed from API 31 (S), so each
        // getter is called only where the platform has it; every branch returns a holder built
        // with the same argument.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            CameraStateHolder.initial
            uiState.isStashed
            uiState.isTransitioningToPip
            CameraStateHolder(13)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            CameraStateHolder.initial
            uiState.isStashed
            CameraStateHolder(13)
        } else CameraStateHolder(13)
    }
}
