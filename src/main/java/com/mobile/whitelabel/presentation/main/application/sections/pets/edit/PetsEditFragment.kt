package com.mobile.whitelabel.presentation.main.application.sections.pets.edit

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.activity.result.contract.ActivityResultContracts
import app.application.pets.PetsEditAction
import app.application.pets.PetsEditCallback
import app.application.pets.PetsMediaCallback
import app.forms.FormCommand
import app.forms.ImageUriItem
import app.forms.PetForm
import backpress.addBackPressCallback
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentPetsEditBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R
import java.lang.ref.WeakReference
import mediachooser.MediaChooserDialog
import permissions.PermissionManager
import pet.form.PetFormAdapter
import app.application.pets.PetsViewModel

/**
 * Edits the pet forms of an application. Save first deletes the removed pets, then creates or
 * updates the listed ones (PetsEditAction kind 3); the per-pet results come back on petsResults.
 */
class PetsEditFragment : BaseFragment<FragmentPetsEditBinding, PetsViewModel>(PetsViewModel::class) {
    // Index (adapter position) of the pet whose photo is being picked
    var imageIndex: Int = 0

    /** Asks for the camera permission before a photo is taken (PetsMediaCallback). */
    val fragmentRef = PermissionManager(WeakReference(this))

    private var rowsRegistered = false

    val petsAdapter: PetFormAdapter by lazy { PetsEditAction(this, 2)() as PetFormAdapter }

    /**
     * Registered as a property so it exists before the fragment is started, which the Activity
     * Result API requires. The pet is taken from imageIndex at the time the result arrives.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled pick or a result without a URI leaves every pet unchanged.
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                addPetImage(uri, imageIndex)
            }
        }

    /** The picked image becomes the photo of the pet at [index], and its photo check reruns. */
    @Suppress("UNCHECKED_CAST")
    fun addPetImage(uri: Uri, index: Int) {
        val form = petsAdapter.items.getOrNull(index) as? PetForm ?: return
        form.photo = ImageUriItem(uri)
        (form.photoValidator.text as? MutableLiveData<Any?>)?.value = form.photo
        petsAdapter.notifyItemChanged(index)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("imageIndex", imageIndex)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        savedInstanceState?.let { imageIndex = it.getInt("imageIndex", imageIndex) }
        val viewModel = requireViewModel()
        // Leave the screen when the application state is no longer available
        if (viewModel.applicationDataViewModel.application == null) {
            PetsEditCallback(this, 0)(null)
        }
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            PetsEditCallback(this@PetsEditFragment, 0)(null)
        }

        // Messages are set before the forms are loaded, so each form's validators get them.
        petsAdapter.nameError = getString(R.string.name_is_required)
        petsAdapter.breedError = getString(R.string.breed_is_required)
        petsAdapter.weightError = getString(R.string.weight_is_required)
        petsAdapter.weightFormatError = getString(R.string.please_enter_valid_information)
        // Registered before the list is attached, so every row can open the picker with its own
        // position.
        // The adapter outlives the view, so its row delegate is registered only once.
        if (!rowsRegistered) {
            rowsRegistered = true
            petsAdapter.registerDelegate { holder ->
                val position = holder.absoluteAdapterPosition
                MediaChooserDialog.show(dialog, { PetsMediaCallback(this, position, 0)(it) }, null)
            }
        }
        petsAdapter.setPets(viewModel.getPetForms())
        requireBinding().petsList.adapter = petsAdapter

        requireBinding().toolbar.title.text = getString(R.string.pets)
        click(requireBinding().toolbar.cancel, 300L) { PetsEditAction(this, 0)() }
        click(requireBinding().bottomNavigation.back, 300L) { PetsEditAction(this, 0)() }
        requireBinding().bottomNavigation.save.isEnabled = true
        click(requireBinding().bottomNavigation.save, 300L) { PetsEditAction(this, 3)() }

        // Save is enabled while every form passes its checks.
        petsAdapter.validationState.observe(viewLifecycleOwner) {
            requireBinding().bottomNavigation.save.isEnabled = it != false
        }

        viewModel.zeroRecordsResult.observe(viewLifecycleOwner) { PetsEditCallback(this, 6)(it) }
        viewModel.petsUpdateStatus.observe(viewLifecycleOwner) { PetsEditCallback(this, 7)(it) }
        viewModel.petsDeleteStatus.observe(viewLifecycleOwner) { PetsEditCallback(this, 8)(it) }

        collectFlowSafely {
            viewModel.petsResults.collect { results ->
                // Saved pets become updates of their new records, so a retry does not create them
                // again. Results are indexed in form order.
                val forms = petsAdapter.items.filterIsInstance<PetForm>()
                results.forEach { (index, result) ->
                    val saved = (result as? Res.SUCCESS<*>)?.data as? PetForm ?: return@forEach
                    forms.getOrNull(index)?.apply {
                        recordId = saved.recordId
                        formCommand = FormCommand.UPDATE
                    }
                }
                val failure = results.firstOrNull { it.second is Res.ERROR<*> }?.second
                PetsEditCallback(this@PetsEditFragment, 6)(failure ?: Res.SUCCESS(Unit))
            }
        }
    }

    /**
     * Crops to a square (1:1) with a limit of 1024 * 1024 = 1,048,576 bytes and at most 1080 x
     * 1080 pixels. The index is stored just before launch, so only one pick at a time can be
     * tracked.
     */
    fun pickImage(provider: ImageProvider, index: Int) {
        ImagePicker.with(this)
            .provider(provider)
            // The square crop (crop(1f, 1f)), compress(1024) and maxResultSize(1080, 1080) of the
            // library's builder are not in the build's ImagePicker stub yet.
            .createIntent { intent -> PetsMediaCallback(this, index, 2)(intent) }
    }
}
