/*
 * Shows one utility item of a lease: a toolbar title from the item type, a coloured status badge,
 * provider detail rows, and two attachment lists. Both lists collect the same getFileList flow and
 * split it by whether a file's type is the utility-provider evidence type. The toolbar back button
 * and system back both go through closeScreen. The edit option appears only for a found lease that
 * is active or a feature, when the item is found and is not internet. getData asks the view model
 * to load the files.
 */
package com.mobile.whitelabel.presentation.main.more.utilities.view

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.telephony.PhoneNumberUtils
import app.events.dialPhoneWithFallback
import app.events.openUrlInBrowser
import app.paging.ActionToEditZenvoLin
import app.paging.launchProofDocsWhenStarted
import app.paging.launchProofPurchaseWhenStarted
import app.text.formatPhone
import com.mobile.whitelabel.models.attachments.RemoteFiles
import permissions.PermissionManager
import app.paging.ZenvoLinViewFragmentArgs
import app.paging.ZenvoLinViewModel
import ui.rows.RowData
import app.datetime.DatePattern
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.databinding.FragmentZenvoLinViewBinding
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.enums.UtilityItemTypes
import com.mobile.whitelabel.models.RowValue
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.utility.UtilityItemProviderPlan
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class ZenvoLinViewFragment :
    BaseFileViewFragment<FragmentZenvoLinViewBinding, ZenvoLinViewModel>(ZenvoLinViewModel::class) {

    val args by navArgs<ZenvoLinViewFragmentArgs>()

    /**
     * The manager holds the fragment only through a WeakReference.
     */
    override var permissionManager: PermissionManager = PermissionManager(WeakReference<Fragment>(this))

    val attachmentsAdapter: AttachmentAdapter by lazy {
        AttachmentAdapter(AttachmentDelegatesFactory(this).build())
    }

    /**
     * The evidence list uses the horizontal file-card theme overlay, while attachmentsAdapter uses
     * the default delegate configuration.
     */
    val evidenceAdapter: AttachmentAdapter by lazy { createAttachmentAdapter() }

    // Leaves the screen: finishes the activity when opened standalone, otherwise returns to the list
    fun closeScreen() {
        // Popping needs both flags to be false, and inclusive false leaves the list destination on
        // the stack. If either flag is set, the whole activity finishes.
        if (!args.navigateFromHome && !args.isFromPush) {
            findNavController().popBackStack(R.id.list, false)
        } else {
            activity?.finish()
        }
    }

    private fun createAttachmentAdapter(): AttachmentAdapter =
        AttachmentAdapter(
            AttachmentDelegatesFactory(
                this,
                delegateConfig = AttachmentDelegatesFactory.DelegateConfig(
                    R.style.ThemeOverlay_FileCardHorizontalList
                )
            ).build()
        )

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        // A null result leaves the title unset, skips the status badge and sends a null provider
        // id through orEmpty when editing.
        val utilityItem = requireViewModel().findUtilityItem(args.utilityItemId)

        requireBinding().toolbar.title.ellipsize
        requireBinding().toolbar.title.text = utilityItem?.itemType?.getDisplayName(requireContext())

        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not stack
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { closeScreen() }
        requireBinding().toolbar.backButton.setOnClickListener { closeScreen() }

        requireBinding().toolbar.option.apply {
            // The comparison with false also hides the option when the item is not found. For
            // example, an active lease with an internet item gives false, and so does an active
            // lease whose item lookup returns null.
            isVisible = requireViewModel().run {
                val lease = findLeaseById(args.leaseId)

                (lease != null) && (lease.isActive() || lease.isFeature()) && (findUtilityItem(
                    args.utilityItemId
                )?.isInternet() == false)
            }
            text = getString(R.string.edit)
            setOnClickListener {
                findNavController().navigate(
                    ActionToEditZenvoLin(
                        args.utilityItemId,
                        args.leaseId,
                        utilityItem?.activeProviderId.orEmpty()
                    )
                )
            }
        }

        utilityItem?.status?.let {
            with(requireBinding().status) {
                setTextColor(requireActivity().getColor(it.textColor))
                text = getString(it.resValue)
                // SRC_ATOP tints only the drawn pixels of the existing background, keeping its
                // shape.
                background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    requireBinding().root.context.getColor(it.backgroundColor),
                    BlendModeCompat.SRC_ATOP
                )
            }
        }

        // Rows are set only when a provider resolves; otherwise the details view keeps whatever it
        // had.
        requireViewModel().findUtilityItem(args.utilityItemId)?.resolvedActiveProvider?.let { utilityItemProvider ->
            val phone = utilityItemProvider.phone?.let { PhoneNumberUtils.normalizeNumber(it) }?.formatPhone()

            // Row order is provider, website, phone, account ID and activation date. When
            // noAccountId is true, the account ID row shows a dash whatever accountId holds. The
            // activation date is reformatted from ISO 8601 with milliseconds into the full date
            // pattern.
            val dataList = arrayListOf<RowData>(
                RowData(
                    keyRes = R.string.label_provider,
                    value = RowValue.String(utilityItemProvider.company.toDashType())
                ),
                RowData(
                    keyRes = R.string.label_website,
                    value = RowValue.String(utilityItemProvider.formattedWebsite.toDashType()),
                    onBind = { view ->
                        view.setOnClickListener {
                            // A null website leaves the click doing nothing.
                            utilityItemProvider.formattedWebsite?.let { openUrlInBrowser(requireContext(), it, dialog) }
                        }
                    }
                ),
                RowData(
                    keyRes = R.string.phone_number_alternative,
                    value = RowValue.String(phone.toDashType()),
                    onBind = { view ->
                        view.setOnClickListener { phone?.let { dialPhoneWithFallback(requireContext(), it, dialog) } }
                    }
                ),
                RowData(
                    keyRes = R.string.label_account_id,
                    value = RowValue.String(
                        if (utilityItemProvider.noAccountId == true) "-" else utilityItemProvider.accountId.toDashType()
                    )
                ),
                RowData(
                    keyRes = R.string.label_activation_date,
                    value = RowValue.String(
                        requireViewModel().dateUtil.formatDate(
                            utilityItemProvider.activationDate,
                            DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS,
                            DatePattern.FULL_DATE_PATTERN
                        ).toDashType()
                    )
                )
            )

            if (utilityItem?.itemType == UtilityItemTypes.INTERNET) {

                // The plan is parsed with the view model's moshi instance. A null plan shows a
                // dash.
                val plan: UtilityItemProviderPlan? = utilityItem.getPlan(requireViewModel().moshi)

                val planValue =
                    plan?.let {
                        // For example, a formatted price "50.00" with priceUnit "month" gives
                        // "50.00/month". A null price drops the whole part.
                        val priceValue = it.price?.formattedPrice()?.let { formattedPrice ->
                            "$formattedPrice/${it.priceUnit}"
                        }

                        val speedValue =
                            it.internetSpeedMbps?.let { internetSpeedMbps ->
                                getString(
                                    R.string.internet_speed_up_to_mbps,
                                    internetSpeedMbps
                                )
                            }

                        // Null parts are skipped and the rest go on separate lines. A title plus a
                        // speed gives two lines, and a plan with all three null gives an empty
                        // string, not a dash.
                        listOfNotNull(it.title, priceValue, speedValue).joinToString("\n")

                    } ?: "-"


                // Index 1 places the plan directly after the provider row.
                dataList.add(1, RowData(keyRes = R.string.label_plan, value = RowValue.String(planValue)))

            }

            requireBinding().details.setRows(dataList)
        }

        requireViewModel().apply {

            // Set before the lists below start collecting.
            baseFileList = parseFileList(args.utilityItemId)

        }

        with(requireBinding().listProofOfPurchase) {
            // Without an animator, replacing the whole item list does not animate every change.
            itemAnimator = null
            adapter = evidenceAdapter
            viewLifecycleOwner.lifecycleScope.launch {
                requireViewModel().getFileList.collect {
                    // Attachment types other than these three reach the else branch and so appear
                    // in both lists.
                    val evidenceList = it.filter { attachmentData ->
                        when (attachmentData) {
                            is AttachmentData.LocalFileUploaded -> {
                                attachmentData.categoryType == UploadFileTypes.UTILITY_PROVIDER_EVIDENCE_FILE.value
                            }

                            is AttachmentData.RemoteFileToDownload -> {
                                attachmentData.fileTC.type == UploadFileTypes.UTILITY_PROVIDER_EVIDENCE_FILE.value
                            }

                            is RemoteFiles -> {
                                attachmentData.fileTC.type == UploadFileTypes.UTILITY_PROVIDER_EVIDENCE_FILE.value
                            }

                            else -> true
                        }
                    }
                    evidenceAdapter.items = evidenceList
                    // An empty result hides the list, and a non-empty one shows it.
                    isVisible = evidenceList.isNotEmpty()
                }
            }
        }

        with(requireBinding().listOfProofDocs) {
            itemAnimator = null
            adapter = attachmentsAdapter
            viewLifecycleOwner.lifecycleScope.launch {
                requireViewModel().getFileList.collect {
                    // Keeps exactly the three known types that the evidence filter drops, plus any
                    // other type, as noted there.
                    val fileList = it.filter { attachmentData ->
                        when (attachmentData) {
                            is AttachmentData.LocalFileUploaded -> {
                                attachmentData.categoryType != UploadFileTypes.UTILITY_PROVIDER_EVIDENCE_FILE.value
                            }

                            is AttachmentData.RemoteFileToDownload -> {
                                attachmentData.fileTC.type != UploadFileTypes.UTILITY_PROVIDER_EVIDENCE_FILE.value
                            }

                            is RemoteFiles -> {
                                attachmentData.fileTC.type != UploadFileTypes.UTILITY_PROVIDER_EVIDENCE_FILE.value
                            }

                            else -> true
                        }
                    }
                    attachmentsAdapter.items = fileList

                    // As with the evidence list, an empty result hides this list.
                    isVisible = fileList.isNotEmpty()
                }
            }
        }

        // Each title's words and visibility follow its list while the view is started.
        viewLifecycleOwner.lifecycleScope.launch { launchProofDocsWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch { launchProofPurchaseWhenStarted() }
    }

    override fun getData() {
        // Passes the app's private files directory and the view model's own downloadProgressList.
        requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)
    }
}
