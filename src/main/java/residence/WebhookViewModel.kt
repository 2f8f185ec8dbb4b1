package residence

import androidx.lifecycle.ViewModel
import app.datetime.DateUtil
import application.completion.ApplicationSectionsViewModel

/**
 * The residential history section in read mode. The rows and the landlord's request come from the
 * application held by the shared sections model.
 */
class WebhookViewModel(
    applicationSectionsViewModel: ApplicationSectionsViewModel,
    val dateUtil: DateUtil,
) : ViewModel() {

    val applicationData: ApplicationSectionsViewModel = applicationSectionsViewModel

    /** Runs [onApplicationMissing] when no application is held any more (the screen must close). */
    fun update(onApplicationMissing: () -> Any?) {
        if (applicationData.application == null) {
            onApplicationMissing()
        }
    }
}
