/*
 * Runs the first step of creating a maintenance request: the user picks a property unit and a
 * top-level category and can attach photos and videos. On submit these go into
 * MaintenanceRequestData and on to the second step. The unit and category choices live in the view
 * model's draft, so when the draft already holds one, the cached LiveData value is reused instead
 * of loading again. Media limits come from integer resources and reach the view model before any
 * media can be chosen. The file list flow feeds the media adapter. Every change to unit, category
 * or media calls updateSubmitButtonState, which keeps submit disabled until both are chosen and no
 * file is still uploading.
 */
package com.mobile.whitelabel.presentation.main.more.mr.create

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.files.media.BaseMediaUploadFragment
import com.mobile.whitelabel.databinding.FragmentMaintenanceRequestCreateFirstBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.MaintenanceRequestCategories
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.media.FileLimit
import com.mobile.whitelabel.models.mr.MaintenanceRequestCategory
import com.mobile.whitelabel.models.mr.MaintenanceRequestData
import com.mobile.whitelabel.models.screening.PropertyUnit
import com.tenantcloud.tenant.R
import app.ui.bindings.buildUnitTitle
import permissions.PermissionManager
import app.maintenance.request.ActionCreateSecond
import app.maintenance.request.CreateFirstMaintenanceRequestFragmentArgs
import app.maintenance.request.MaintenanceRequestViewModel
import java.lang.ref.WeakReference
import app.maintenance.request.MaintenanceCallback
import app.ui.selection.MultiTypeAdapter
import mediachooser.MediaChooserDialog
import w30.CategoryAdapter
import x30.MediaAdapter

class CreateFirstMaintenanceRequestFragment :
    BaseMediaUploadFragment<FragmentMaintenanceRequestCreateFirstBinding, MaintenanceRequestViewModel>(
        MaintenanceRequestViewModel::class
    ) {

    /**
     * The manager holds this fragment only through a WeakReference, so it does not keep the
     * fragment from being collected.
     */
    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    val args: CreateFirstMaintenanceRequestFragmentArgs by navArgs()

    val mediaAdapter: MediaAdapter by lazy {
        // Removing a file passes the content resolver to the view model and then rechecks the
        // submit button, since the removed file may have been the one still uploading.
        MediaAdapter(
            onRemoveMediaClickListener = { _, item ->
                requireViewModel().removeItemFromUpload(requireContext().contentResolver, item)
                updateSubmitButtonState()
            },
            onAddMediaClickListener = { showUploadMediaDialog() }
        )
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        requireBinding().toolbar.title.text = getString(R.string.label_maintenance_request)
        // Cancel finishes the whole hosting activity, which ends this create flow.
        click(requireBinding().toolbar.cancel, 300L) { requireActivity().finish() }

        with(videoOptions) {
            // The list is ordered as [minimum, maximum] video duration.
            minToMax = arrayListOf(
                resources.getInteger(R.integer.mr_video_min_duration),
                resources.getInteger(R.integer.mr_video_max_duration)
            )
            maxFileSize = resources.getInteger(R.integer.mr_video_max_size)
        }

        // Each limit pairs a file type with its upload type value and the maximum count allowed
        // for it.
        fileLimits = mutableListOf(
            FileLimit(FileTypes.IMAGE, UploadFileTypes.FILE_WORK_ORDER.value, resources.getInteger(R.integer.mr_photos_max)),
            FileLimit(FileTypes.VIDEO, UploadFileTypes.FILE_WORK_ORDER_VIDEO.value, resources.getInteger(R.integer.mr_videos_max))
        )

        requireViewModel().setupMediaLimits(fileLimits)

        requireBinding().mediaRecyclerView.adapter = mediaAdapter
        requireBinding().mediaContainer.setOnBtnClickListener { showUploadMediaDialog() }

        // With no unit in the draft, units are loaded and observed. Otherwise the last value is
        // handled once without an observer, and a null value matches no branch in the handler, so
        // nothing changes.
        if (requireViewModel().draft.propertyUnit == null) {
            requireViewModel().loadUnits()
            requireViewModel().unitsLiveData.observe(this, ::handlePropertyUnitResult)
        } else {
            handlePropertyUnitResult(requireViewModel().unitsLiveData.value)
        }

        // Categories follow the same rule: load and observe only when the draft has no category
        // yet.
        if (requireViewModel().draft.category == null) {
            requireViewModel().loadCategories()
            requireViewModel().categoriesLiveData.observe(this, ::handleCategoriesResult)
        } else {
            handleCategoriesResult(requireViewModel().categoriesLiveData.value)
        }

        collectFlowSafely {
            requireViewModel().getFileList.collect {
                mediaAdapter.items = it
                updateSubmitButtonState()
            }
        }

        click(requireBinding().buttonAction, 300L) { onSubmitClick() }
    }

    /**
     * This and getUploadsSize answer the base media fragment from the view model's counts.
     */
    override fun videoLimitIsReached(): Boolean {
        return requireViewModel().videoLimitIsReached()
    }

    override fun getUploadsSize(fileType: FileTypes): Int {
        return requireViewModel().getUploadsSize(fileType)
    }

    override fun getData() = Unit

    /** The media source choice; the chosen source goes to handleProvider (photo, video, file). */
    private fun showUploadMediaDialog() {
        MediaChooserDialog.show(dialog, { handleProvider(it) }, null)
    }

    fun handleCategoriesResult(res: Res<*>?) {
        when (res) {
            is Res.SUCCESS -> {
                // Levels 1 and 2 arrive together in one flat list.
                val items = res.data as List<MaintenanceRequestCategory>

                val otherSecondLevItems = items.filter { it.level == 2 }
                // The top-level OTHER category is left out of the list. Each remaining level-1
                // item gets the id of its level-2 child named exactly "Other". For example, item 5
                // with a child "Other" of id 42 and parentId 5 gets secondLevelId 42, and gets
                // null when it has no such child.
                val firstLevelItems = items
                    .filter { it.level == 1 && it.id != MaintenanceRequestCategories.OTHER.id }
                    .map {
                        // map returns the same objects it changes, so the items inside the
                        // result's data are mutated in place.
                        it.secondLevelId = otherSecondLevItems.find { secondLevelItem ->
                            secondLevelItem.name == "Other" && secondLevelItem.parentId == it.id
                        }?.id
                        it.iconRes = MaintenanceRequestCategories.fromId(it.id).iconRes
                        it
                    }

                // Passing the draft's category keeps the earlier choice selected when the screen
                // is shown again.
                val adapter = CategoryAdapter(
                    selected = requireViewModel().draft.category,
                    onItemClickListener = ::onCategoryClick
                )

                adapter.addItems(firstLevelItems)
                requireBinding().recyclerView.adapter = adapter
                requireBinding().recyclerView.isVisible = true
                // The shimmer is hidden only on success; on error it stays while handleErrors
                // offers a reload.
                requireBinding().categoriesShimmerLayout.isVisible = false
            }

            is Res.ERROR -> {
                handleErrors(res.error) { requireViewModel().loadCategories() }
            }
        }
    }

    fun handlePropertyUnitResult(res: Res<*>?) {
        when (res) {
            is Res.SUCCESS -> {
                requireBinding().addressShimmerLayout.isVisible = false
                val items = res.data as List<PropertyUnit>
                // With an empty unit list, no unit is set, the address row gets no click action,
                // and submit stays disabled, though the address view is still shown.
                if (items.isNotEmpty()) {
                    // The first unit is picked only when the draft has no unit yet.
                    requireViewModel().draft.propertyUnit = requireViewModel().draft.propertyUnit ?: items[0]
                    requireBinding().address.text = buildUnitTitle(
                        unitText = getString(R.string.unit),
                        unknownText = getString(R.string.unknown),
                        item = requireViewModel().draft.propertyUnit!!
                    )
                    updateSubmitButtonState()

                    requireBinding().addressHolder.setOnClickListener {
                        // The picker receives every loaded unit; the chosen one goes to
                        // MaintenanceCallback kind 6 (draft, address, dialog closed).
                        dialog.showAdapterSheet(
                            MultiTypeAdapter(requireViewModel().draft.propertyUnit, MaintenanceCallback(this, 6)).apply {
                                addItems(items)
                            }
                        )
                    }
                }
                requireBinding().address.isVisible = true
            }

            is Res.ERROR -> {
                handleErrors(res.error) { requireViewModel().loadUnits() }
            }
        }
    }

    private fun onCategoryClick(category: MaintenanceRequestCategory) {
        requireViewModel().draft.category = category
        updateSubmitButtonState()
    }

    fun onSubmitClick() {
        // The !! calls rely on the submit button being enabled only when category and unit are
        // both set. Only fully uploaded files are included, keyed by uri, so if two entries share
        // a uri, the later one wins.
        val mrData = MaintenanceRequestData(
            category = requireViewModel().draft.category!!,
            propertyUnit = requireViewModel().draft.propertyUnit!!,
            mediaItems = requireViewModel().baseFileList
                .filterIsInstance<AttachmentData.LocalFileUploaded>()
                .associate { it.uri to it.fileTC }
        )

        findNavController().navigate(
            ActionCreateSecond(mrData, args.isExternally)
        )
    }

    fun updateSubmitButtonState() {
        val mediaList = requireViewModel().baseFileList
        // One file still in LocalFileUploading state is enough to block submit.
        val isUploadingNow = mediaList.isNotEmpty() &&
                mediaList.any { it is AttachmentData.LocalFileUploading }

        // For example, with a category and unit chosen and files [uploaded, uploading], the button
        // stays disabled until the second file finishes uploading.
        requireBinding().buttonAction.isEnabled = requireViewModel().draft.category != null &&
                requireViewModel().draft.propertyUnit != null && !isUploadingNow
    }
}
