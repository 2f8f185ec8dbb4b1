package com.mobile.whitelabel.presentation.main.application.sections.pets.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentPetsEditBinding
import com.tenantcloud.tenant.R
import fragmentholder.WeakFragmentHolder
import app.imagepicker.ImagePicker
import imageprovider.ImageProvider
import java.lang.ref.WeakReference
import navigation.NavigationHelper
import pet.form.PetFormAdapter
import app.application.pets.PetsViewModel as PetsEditViewModel
import app.ratings.AppUtils

/**
 * Edits the pet forms of an application. Saving goes through the view model, and the screen closes
 * when an update status arrives.
 */
class PetsEditFragmentPending : BaseFragment<FragmentPetsEditBinding, PetsEditViewModel>(PetsEditViewModel::class) {
    // Index of the pet whose photo is being picked
    var imageIndex: Int = 0

    private val fragmentHolder = WeakFragmentHolder(WeakReference(this))

    val petsAdapter by lazy {
        PetFormAdapter(this)
    }

    /**
     * Registered as a property so it exists before the fragment is started, which the Activity
     * Result API requires. The pet is taken from imageIndex at the time the result arrives.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled pick or a result without a URI leaves every pet unchanged.
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                petsAdapter.addPetImage(uri, imageIndex)
            }
        }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Leave the screen when the application state is no longer available
        if (requireViewModel().applicationData.cachedValue == null) {
            NavigationHelper.forFragment(this@PetsEditFragmentPending).navigateUp()
        }
        AppUtils.addBackPressCallback(
            requireActivity().onBackPressedDispatcher,
            this@PetsEditFragmentPending.viewLifecycleOwner
        ) { NavigationHelper.forFragment(this@PetsEditFragmentPending).navigateUp() }
        // Set before the list is attached, so every row can open the picker with its own index.
        petsAdapter.setHandler { provider, index -> pickImage(provider, index) }
        petsAdapter.setPets(requireViewModel().petForms)
        requireBinding().petsList.adapter = petsAdapter
        petsAdapter.nameError = getString(R.string.name_is_required)
        petsAdapter.breedError = getString(R.string.breed_is_required)
        petsAdapter.weightError = getString(R.string.weight_is_required)
        petsAdapter.weightFormatError = getString(R.string.please_enter_valid_information)

        requireBinding().toolbar.titleText.text = getString(R.string.pets)
        requireBinding().toolbar.backButton.setOnClickListener {
            NavigationHelper.forFragment(this@PetsEditFragmentPending).navigateUp()
        }
        click(requireBinding().bottomNavigation.back, 300L) {
            NavigationHelper.forFragment(this@PetsEditFragmentPending).navigateUp()
        }
        requireBinding().bottomNavigation.save.apply {
            isEnabled = true
            click(this, 300L) {
                // Nothing reaches the view model unless every form passes validation.
                if (petsAdapter.validateInputs()) {
                    requireViewModel().updatePets(petsAdapter.petsList)
                }
            }
        }
        // Each of these sources rebuilds the list from the view model's current petForms, not from
        // the emitted value.
        requireViewModel().petsDeleteStatus.observe(viewLifecycleOwner) {
            petsAdapter.setPets(requireViewModel().petForms)
        }
        requireViewModel().zeroRecordsResult.observe(viewLifecycleOwner) {
            petsAdapter.setPets(requireViewModel().petForms)
        }
        requireViewModel().petsUpdateStatus.observe(viewLifecycleOwner) {
            NavigationHelper.forFragment(this@PetsEditFragmentPending).navigateUp()
        }
        collectFlowSafely {
            requireViewModel().applicationFlow.collect {
                petsAdapter.setPets(requireViewModel().petForms)
            }
        }

        // Only an explicit false closes the screen. True or null keeps it open.
        petsAdapter.validationState.observe(viewLifecycleOwner) {
            if (it == false) {
                NavigationHelper.forFragment(this@PetsEditFragmentPending).navigateUp()
            }
        }
    }

    /**
     * Crops to a square (1:1) with a limit of 1024 * 1024 = 1,048,576 bytes and at most 1080 x
     * 1080 pixels. The index is stored just before launch, so only one pick at a time can be
     * tracked.
     */
    fun pickImage(provider: ImageProvider, index: Int) {
        ImagePicker(this)
            .imageProvider(provider)
            .cropX(1.0f)
            .cropY(1.0f)
            .cropEnabled(true)
            .maxFileSize(1024 * 1024L)
            .maxWidth(1080)
            .maxHeight(1080)
            .pickImage { intent ->
                imageIndex = index
                activityLauncher.launch(intent)
            }
    }

}
