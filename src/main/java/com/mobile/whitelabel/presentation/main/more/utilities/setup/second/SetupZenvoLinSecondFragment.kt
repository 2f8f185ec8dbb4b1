/*
 * Second setup step for a utility item. The user either enters an account ID or, with the switch
 * off, attaches evidence files, then picks an activation date and saves through
 * UtilityItemViewModel. In edit mode the form is prefilled from the item's resolved active
 * provider, including its account ID, evidence file and activation date. Field changes go straight
 * into view model properties, infoObservable enables the continue button, and resultLiveData sends
 * the user back to the list. File handling comes from BaseFileUploadFragment, and getData,
 * deleteRemote and getUploadsSize read and change the view model's file lists.
 */
package com.mobile.whitelabel.presentation.main.more.utilities.setup.second

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentSetupZenvoLinSecondBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import permissions.PermissionManager
import app.utility.SetupFragmentArgs
import app.utility.UtilityItemViewModel
import app.utility.SetupFragmentThunk
import validation.setValidator
import java.lang.ref.WeakReference

class SetupZenvoLinSecondFragment :
    BaseFileUploadFragment<FragmentSetupZenvoLinSecondBinding, UtilityItemViewModel>(
        UtilityItemViewModel::class
    ) {

    val args by navArgs<SetupFragmentArgs>()

    /**
     * The manager holds this fragment only through a WeakReference.
     */
    override var permissionManager: PermissionManager = PermissionManager(
        WeakReference(this)
    )

    val attachmentAdapter by lazy {
        // Built on first use; the thunk's result is cast to AttachmentAdapter.
        SetupFragmentThunk(this, 0).invoke() as AttachmentAdapter
    }

    /**
     * fileType is ignored; the count is the number of files listed, for every type.
     */
    override fun getUploadsSize(fileType: FileTypes): Int {
        return requireViewModel().baseFileList.size
    }

    override fun onViewReady(savedState: Bundle?) {
        requireViewModel().apply {
            // fragmentType takes the edit flag exactly as passed in the arguments.
            fragmentType = args.isEdit
        }
        with(requireBinding()) {
            toolbar.title.text =
                requireViewModel().getUtilityItem(args.utilityItemId)?.itemType?.getDisplayName(
                    requireContext()
                )

            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                navigateBack(null)
            }

            toolbar.cancel.setOnClickListener {
                navigateBack(null)
            }

            bottomNavigation.backButton.also {
                it.isVisible = true

                it.setOnClickListener {
                    navigateBack(null)
                }
            }

            bottomNavigation.continueButton.apply {
                // The label is save in edit mode and complete setup for a new item.
                text = getString(if (args.isEdit) R.string.save else R.string.label_complete_setup)
                setOnClickListener {
                    // Disabled as soon as it is tapped, and only the infoObservable observer below
                    // turns it back on.
                    isEnabled = false
                    requireViewModel().saveUtility(args.utilityItemId, args.activeProviderIdOriginal)
                }
            }

            // The checkbox is read at view setup and again each time it is toggled.
            if (accountIdSwitch.isChecked) {
                // At view setup the switch's current state decides whether the account ID is
                // validated. Which fields are visible is set only by the listener and by the edit
                // prefill.
                setupAccountIdValidation()
            } else {
                requireViewModel().removeAccountIdValidation()
            }

            accountIdSwitch.setOnCheckedChangeListener { _, isChecked ->
                accountIdHolder.isVisible = isChecked
                // The account ID and the attachments swap places, so exactly one of them is
                // visible after each toggle.
                attachments.isVisible = isChecked.not()
                if (isChecked) setupAccountIdValidation() else requireViewModel().removeAccountIdValidation()
            }

            requireViewModel().setupActivationDateValidator(getString(R.string.activation_date_is_required))
            // Runs on every date the field shows: picked, or set below from the provider when editing.
            accountActivationDate.setValidator { date ->
                requireViewModel().activationDate = date
                // Stores each date in the view model, then returns it unchanged.
                date
            }

            attachments.adapter = attachmentAdapter

            // Each emission of the file list replaces the adapter's items in full.
            collectFlowSafely {
                requireViewModel().fileList.collect {
                    attachmentAdapter.items = it
                }
            }

            addAttachments.setOnBtnClickListener {
                showMediaChooserDialog()
            }

            if (args.isEdit) {
                requireViewModel().getUtilityItem(args.utilityItemId)?.resolvedActiveProvider
                    ?.let { provider ->
                        provider.accountId?.let {
                            accountId.setText(it)
                        }
                        provider.noAccountId?.let { noAccountId ->
                            accountIdSwitch.isChecked = noAccountId.not()
                            accountIdHolder.isVisible = noAccountId.not()
                            attachments.isVisible = noAccountId
                        }
                        provider.evidenceFileResource?.let {
                            // The provider's single evidence file is shown as a remote file.
                            requireViewModel().setRemoteFiles(listOf(it))
                        }
                        provider.activationDate?.let {
                            // The stored activation date is an ISO-8601 date-time with
                            // milliseconds, converted to millis for the picker: the start of that
                            // day in the user's zone.
                            val date = requireViewModel().dateUtil.parseMillis(
                                it,
                                DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS,
                                true
                            )
                            accountActivationDate.setDate(date)
                        }
                    }
            }

            requireViewModel().infoObservable.observe(viewLifecycleOwner) {
                bottomNavigation.continueButton.isEnabled = it
            }

            requireViewModel().resultLiveData.observe(viewLifecycleOwner) {
                // A save result pops back to the list destination and keeps it, because inclusive
                // is false.
                navigateBack(R.id.list)
            }
        }
    }

    private var accountIdValidationBound = false

    fun setupAccountIdValidation() {
        requireBinding().accountId.apply {
            // The text listener and the field binding are added once per view, but the validator
            // is rebuilt on every call. For example, toggling on, off, on binds once and sets up
            // the validator twice.
            val firstBinding = !accountIdValidationBound
            accountIdValidationBound = true
            if (firstBinding) doAfterTextChanged {
                requireViewModel().accountId = it.toString()
            }
            requireViewModel().setupAccountIdValidator(getString(R.string.account_id_is_required))
            if (firstBinding) setValidator(viewLifecycleOwner, requireViewModel().accountIdObservable, false)
        }
    }

    // Pops back to the given destination (or the previous one) and finishes the activity when nothing was popped
    fun navigateBack(destinationId: Int?) {
        if (!args.isEdit) {
            // For a new setup, back and save both call clearSecond on the resolved active
            // provider. Edit mode leaves the provider as it is.
            requireViewModel().getUtilityItem(args.utilityItemId)?.resolvedActiveProvider?.clearSecond()
        }
        val isPopped = if (destinationId != null) {
            // With false, destinationId stays on the stack and only the screens above it are
            // popped.
            findNavController().popBackStack(destinationId, false)
        } else {
            findNavController().popBackStack()
        }
        if (!isPopped) {
            requireActivity().finish()
        }
    }

    override fun getData() {
        // Lists files from the app's internal files directory together with the view model's
        // download progress list.
        requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)
    }

    override fun deleteRemote(file: AttachmentData) {
        // The remote file is queued for deletion, then removed from the shown uploads through the
        // base class.
        requireViewModel().addFileToDelete(file)

        removeItemFromUpload(file)
    }

    override fun onDestroyView() {
        // Uploads stop when the view goes away. The flag resets so that the next view's account ID
        // field gets its listener and validator again.
        requireViewModel().cancelAllUploading()
        accountIdValidationBound = false
        super.onDestroyView()
    }
}
