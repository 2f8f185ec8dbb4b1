package com.mobile.whitelabel.presentation.main.more.settings.core

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.gone
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.databinding.FragmentSettingsBinding
import com.tenantcloud.tenant.R
import app.tasks.AvatarLoader
import app.imagepicker.ImagePicker
import imageprovider.ImageProvider
import fileupload.FileUploadViewModel
import permissions.PermissionManager
import java.lang.ref.WeakReference

class CoreSettingsFragment : BaseFragment<FragmentSettingsBinding, FileUploadViewModel>(FileUploadViewModel::class) {

    private var avatarUri: Uri? = null

    private var hasAvatar = true

    /**
     * Holds the fragment weakly, so the permission manager does not keep it alive.
     */
    private val fragmentRefHolder = PermissionManager(WeakReference(this))

    /**
     * Registered in a property initializer, so registration happens while the fragment is created,
     * before it starts.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Kept so the avatar view can show this URI after the upload succeeds. A null URI
            // skips the upload.
            avatarUri = result.data?.data
            avatarUri?.let { viewModel.uploadAvatar(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, because email verification is done on a screen opened from
        // here.
        updateVerificationState()
    }

    override fun onViewReady(savedInstanceState: Bundle?) = with(binding) {
        // A missing user counts as having no avatar.
        hasAvatar = viewModel.getCurrentUser()?.avatar != null

        privacyPolicy.click {
            viewModel.goToPrivacyPolicy()
        }
        termsAndCondition.click {
            viewModel.goToTermsAndCondition()
        }
        passwordHolder.click {
            viewModel.goToChangePassword()
        }
        emailHolder.click {
            viewModel.goToChangeEmail()
        }
        notificationsHolder.click {
            viewModel.goToNotifications()
        }
        profileHolder.click {
            viewModel.goToProfile()
        }
        verifyEmail.click {
            viewModel.goToEmailVerification()
        }
        imageHolder.setOnClickListener {
            // The gallery picker opens only when the permission check returns true.
            if (fragmentRefHolder.checkPermissionReadExternal()) {
                configureImagePicker(ImageProvider.GALLERY)
            }
        }
        // On upload success, the locally picked URI is shown directly and hasAvatar is set.
        viewModel.uploadResult.observe(this@CoreSettingsFragment) {
            hasAvatar = true
            imageAvatar.setImageURI(avatarUri)
        }
        paymentsHolder.click {
            viewModel.goToPayments()
        }
        toolbar.title.text = getString(R.string.label_settings)
        toolbar.buttonBack.click { requireActivity().finish() }
        AvatarLoader(requireActivity(), viewModel.getCurrentUser()?.fullName)
            .withUrl(viewModel.getCurrentUser()?.avatar?.sizes?.tiny?.url)
            .into(binding.imageAvatar)
        binding.email.text = viewModel.getCurrentUser()?.email
        binding.fullName.text = viewModel.getCurrentUser()?.fullName
        updateVerificationState()
    }

    private fun updateVerificationState() {
        if(viewModel.getCurrentUser()?.isConfirmed == true){
            binding.verified.show()
            binding.verifyEmail.gone()
        }else{
            binding.verified.gone()
            binding.verifyEmail.show()
        }
    }


    // Square crop, at most 1 MB and 1080x1080 px
    private fun configureImagePicker(imageProvider: ImageProvider) {
        ImagePicker(this).apply {
            this.imageProvider = imageProvider
            cropX = 1f
            cropY = 1f
            cropEnabled = true
            // 1024 * 1024 = 1,048,576 bytes.
            maxFileSize = 1024 * 1024L
            maxWidth = 1080
            maxHeight = 1080
        }.pickImage(imagePickerLauncher::launch)
    }
}
