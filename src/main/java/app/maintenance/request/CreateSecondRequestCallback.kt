/*
 * Runs one of several fragment actions, chosen by an integer type code fixed at construction, so
 * one callback class can serve as several listeners. Code 2 reads the form, the navigation
 * arguments and the media map into a MaintenanceRequest, then launches SubmitMaintenanceRequest in
 * the ViewModel's scope. The outcome arrives later through the ViewModel's result LiveData. The
 * other codes close the screen, go up, open a date picker or play a particle effect.
 */
package app.maintenance.request

import android.view.animation.LinearInterpolator
import androidx.lifecycle.viewModelScope
import navigation.NavigationHelper
import app.ui.calendar.CalendarType
import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.MaintenanceRequestPriorities
import com.mobile.whitelabel.models.mr.AvailableOn
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import com.plattysoft.leonids.ParticleSystem
import com.mobile.whitelabel.models.mr.AvailableOnLocal

class CreateSecondRequestCallback(
    _android_fragment: CreateSecondMaintenanceRequestFragment,
    _android_type: Int
) : (() -> Unit) {
    private val fragment = _android_fragment
    private val type = _android_type

    override fun invoke() {
        when (type) {
            // Code 0 finishes the whole activity when the screen was opened externally. Otherwise
            // it pops the back stack to the list destination, which stays on the stack because
            // inclusive is false.
            0 -> if (fragment.navArgs.isExternally) fragment.requireActivity().finish()
            else NavigationHelper.getNavController(fragment).popBackStack(R.id.list, false)
            1 -> NavigationHelper.getNavController(fragment).navigateUp()
            2 -> {
                // When the switch is checked, only the alarm code is sent and entryAllowed is
                // true. When it is unchecked, the available dates are sent instead, so exactly one
                // of the two is non-null.
                val hasNoAuthorization = fragment.requireBinding().authorizationSwitch.isChecked
                val authorizationCode =
                    if (hasNoAuthorization) fragment.requireBinding().alarmCode.text.toString() else null
                val availableDates =
                    if (!hasNoAuthorization) fragment.availableAdapter.items else null

                val request = MaintenanceRequest(
                    categoryId = fragment.navArgs.data.category?.secondLevelId,
                    priority = MaintenanceRequestPriorities.NORMAL.id,
                    unitId = fragment.navArgs.data.propertyUnit?.id,
                    propertyId = fragment.navArgs.data.propertyUnit?.propertyId,
                    title = "${fragment.navArgs.data.category?.name} / ${fragment.getString(R.string.other)}",
                    description = fragment.requireBinding().text.text.toString(),
                    entryAllowed = hasNoAuthorization,
                    residenceAlarmCode = authorizationCode,
                    availableOn = availableDates?.let { data ->
                        val viewModel = fragment.requireViewModel()
                        // Entries without a date and without periods are skipped
                        data.filterIsInstance<AvailableOnLocal>().filter { it.date != null || it.periods != null }
                            .map { e ->
                                AvailableOn(
                                    e.date?.let { viewModel.dateUtil.formatNullable(it) },
                                    e.periods.orEmpty().map { it.time }.toMutableList()
                                )
                            }
                    }
                )

                // Each key of mediaItems is typed through the content resolver. Entries that
                // resolve to VIDEO go to videos, and all other entries become photos; null photo
                // values are dropped before setFiles.
                val videos = fragment.navArgs.data.mediaItems.filter {
                    FileTypes.resolveType(
                        fragment.requireActivity().contentResolver,
                        it.key
                    ) ==
                            FileTypes.VIDEO
                }
                val photos = fragment.navArgs.data.mediaItems.filter { !videos.containsKey(it.key) }.values.toList()

                if (photos.isNotEmpty()) request.setFiles(photos.filterNotNull())
                // Only the first video value is attached, even if several keys resolve as video.
                if (videos.isNotEmpty()) request.setVideo(videos.values.firstOrNull())

                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                val hasPhotos = photos.isNotEmpty()
                val hasVideo = videos.values.firstOrNull() != null
                // viewModelScope ties the submission to the ViewModel's lifetime rather than to
                // the fragment's view.
                viewModel.viewModelScope.launch {
                    SubmitMaintenanceRequest(viewModel, request, hasPhotos, hasVideo).execute()
                }
            }
            3 -> {
                val now = System.currentTimeMillis()
                DatePickerHelper(fragment.requireActivity()).apply {
                    // Code 3 limits the picker by the current time and sends the chosen date to
                    // CreateSecondCallback with code 1.
                    dateLimit = CalendarType(now)
                    // Picked in the account's zone, the one step 2 shows and posts the day in.
                    timeZone = java.util.TimeZone.getTimeZone(fragment.requireViewModel().dateUtil.zone(true))
                    onDateSetListener = CreateSecondCallback(
                        fragment,
                        1
                    )
                    showPicker()
                }
            }
            else -> {
                // Any other code fires a one-shot burst of 10 particles from the recycler view, at
                // speeds from 0.2 to 0.5 and angles from 0 to 360 degrees.
                ParticleSystem(fragment.requireActivity())
                    .setSpeedModuleAndAngleRange(0.2f, 0.5f, 0, 360)
                    .oneShot(fragment.requireBinding().recyclerView, 10, LinearInterpolator())
            }
        }
    }
}
