/*
 * Exposes the shared application sections data, the zero-records use case and the error mapper as
 * public properties, so the action and result classes of the add occupants screen can use them
 * directly.
 */
package app.occupants2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel
import com.mobile.whitelabel.models.Res
import api.errors.ErrorMapper
import attachment.CompleteZeroApplicationUseCase

class AddOccupantsViewModel constructor(
    applicationDataViewModel: ApplicationSectionsViewModel,
    updateZeroRecordsSectionUseCase: CompleteZeroApplicationUseCase,
    apiErrorMapper: ErrorMapper,
) : ViewModel() {
    val applicationData = applicationDataViewModel
    val updateZeroRecordsSectionUseCase = updateZeroRecordsSectionUseCase
    val apiErrorMapper = apiErrorMapper

    /**
     * Holds the outcome of completing the section with zero records, and any Res type fits.
     */
    val zeroRecordsResult = MutableLiveData<Res<*>>()

    /** Runs [onCleared] when no application is held any more (the screen must close). */
    fun checkApplicationCleared(onCleared: () -> Unit) {
        // Only a null application triggers the callback, and it runs at once on the calling
        // thread.
        if (applicationData.application == null) {
            onCleared()
        }
    }

}
