package petssection

import androidx.lifecycle.ViewModel
import app.pets2.ParallelPetsUseCase
import app.pets2.PetAvatarUpdateUseCase
import application.completion.ApplicationSectionsViewModel
import attachment.UpdateApplicationUseCase

/**
 * The pets section's use cases (registered by dependencyModule).
 */
class PetsSectionViewModel(
    private val applicationDataViewModel: ApplicationSectionsViewModel,
    private val deletePetsUseCase: ParallelPetsUseCase,
    private val updatePetsUseCase: PetAvatarUpdateUseCase,
    private val updateApplicationUseCase: UpdateApplicationUseCase,
) : ViewModel()
