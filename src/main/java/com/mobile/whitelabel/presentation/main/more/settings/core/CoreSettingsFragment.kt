/*
 * A settings screen that shows the current user's avatar, name, email and verification badge, with
 * rows that navigate within the settings graph. Tapping the avatar opens a gallery picker once the
 * permission check passes. The picked image is read into bytes and uploaded as a multipart part,
 * and then uploadResult displays the picked uri. avatarUri carries the image from the picker
 * callback to that observer. Verification state is read in onViewReady and again on every
 * onResume.
 */
package com.mobile.whitelabel.presentation.main.more.settings.core

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.gone
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.base.extension.visible
import android.view.View
import com.mobile.whitelabel.databinding.FragmentSettingsBinding
import com.tenantcloud.tenant.R
import app.tasks.AvatarLoader
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.utils.common.Documents
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import fileupload.UploadFileCoroutine
import fileupload.FileUploadViewModel
import permissions.PermissionManager
import java.lang.ref.WeakReference

class CoreSettingsFragment : BaseFragment<FragmentSettingsBinding, FileUploadViewModel>(FileUploadViewModel::class) {

    /**
     * Set from the picker result and shown when uploadResult fires; it is null if the picker
     * returned no data.
     */
    var avatarUri: Uri? = null

    /**
     * Starts true, is reset from the current user in onViewReady, and is set to true after each
     * upload.
     */
    var hasAvatar = true

    /** This screen's binding and view model under the names its code uses. */
    private val binding get() = requireBinding()
    private val viewModel get() = requireViewModel()

    /** A throttled click, as Fragment.click, and showing a view. */
    private fun View.click(action: () -> Unit) = click(this, action)
    private fun View.show() = visible()

    /**
     * Holds the fragment through a weak reference for the permission check on an avatar tap.
     */
    private val fragmentRefHolder = PermissionManager(WeakReference(this))

    /**
     * Registered when the fragment is constructed, as result launchers must be before the fragment
     * starts. Only RESULT_OK with a non-null uri leads to an upload.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            avatarUri = result.data?.data
            avatarUri?.let { uploadAvatar(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the confirmed flag again each time the screen comes back.
        updateVerificationState()
    }

    override fun onViewReady(savedInstanceState: Bundle?) = with(binding) {
        // A null user or a null avatar both give false.
        hasAvatar = viewModel.getCurrentUser()?.avatar != null

        privacyPolicy.click {
            openDocument(Documents.PRIVACY_POLICY)
        }
        termsAndCondition.click {
            openDocument(Documents.TERMS_MAIN)
        }
        passwordHolder.click {
            // hasPassword picks between changing the password and creating one.
            findNavController().navigate(if (viewModel.getCurrentUser().hasPassword) R.id.change_password else R.id.create_password)
        }
        emailHolder.click {
            findNavController().navigate(R.id.change_email)
        }
        notificationsHolder.click {
            findNavController().navigate(R.id.notifications_settings_main)
        }
        profileHolder.click {
            findNavController().navigate(R.id.main_fragment)
        }
        verifyEmail.click {
            findNavController().navigate(R.id.confirm_email, bundleOf("email" to viewModel.getCurrentUser().email))
        }
        imageHolder.setOnClickListener {
            // Only a passing check opens the picker; otherwise this tap does nothing more here.
            if (fragmentRefHolder.checkPermissionReadExternal()) {
                configureImagePicker(ImageProvider.GALLERY)
            }
        }
        // Every upload result, whatever it holds, marks the avatar as present and shows the
        // locally picked image.
        viewModel.uploadResult.observe(viewLifecycleOwner) {
            hasAvatar = true
            imageAvatar.setImageURI(avatarUri)
        }
        paymentsHolder.click {
            findNavController().navigate(R.id.payments)
        }
        toolbar.title.text = getString(R.string.label_settings)
        toolbar.buttonBack.click { requireActivity().finish() }
        // The tiny-size url may be null when the user has no avatar; the full name is passed along
        // with it.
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
        // createIntent hands the picker intent to the launcher, and the launcher's callback then
        // uploads the result.
        ImagePicker.with(this)
            .provider(imageProvider)
            .crop(1f, 1f)
            // 1024 KB = 1,048,576 bytes.
            .compress(1024)
            .maxResultSize(1080, 1080)
            .createIntent(imagePickerLauncher::launch)
    }

    /** A document of [Documents] in the web screen, picked by its ordinal. */
    private fun openDocument(document: Documents) {
        // The web screen gets only the ordinal, so changing the order of Documents changes which
        // document opens.
        findNavController().navigate(R.id.action_to_web, bundleOf("view_activity" to document.ordinal))
    }

    /** Sends the picked image as the user's avatar; the result comes back on uploadResult. */
    private fun uploadAvatar(uri: Uri) {
        // The whole image is read into memory. If the stream cannot be opened, the upload ends
        // without any message.
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        val type = requireContext().contentResolver.getType(uri) ?: "image/*"
        val part = MultipartBody.Part.createFormData("file", uri.lastPathSegment ?: "avatar", bytes.toRequestBody(type.toMediaTypeOrNull()))
        val viewModel = requireViewModel()
        // The upload runs in the view model's scope, so it can finish even after this view is
        // destroyed.
        viewModel.viewModelScope.launch { UploadFileCoroutine(viewModel, part).upload() }
    }
}
