/*
 * Runs the first step of setting up a provider for one utility item: choosing the provider and
 * seeing the files already attached. onViewReady prepares the item's pending providers, selects
 * the item's active provider or the first option, and loads the item's remote files into the base
 * file list. It then collects the resulting file list into the attachment adapter while the view
 * is started. Leaving through the system back, toolbar cancel or bottom back paths goes through
 * popOrFinish, which applies the pending providers before the screen closes.
 */
package com.mobile.whitelabel.presentation.main.more.utilities.setup.first

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentSetupZenvoLinFirstBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.presentation.main.more.utilities.setup.userprovider.UtilityProviderFormBottomSheet
import com.tenantcloud.tenant.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import permissions.PermissionManager
import utility.attachments.SetupZenvoLinFirstFragmentArgs
import utility.attachments.UtilityProviderViewModel
import utility.attachments.ProviderSelectionHandler
import utility.attachments.SetupUtilityClickListener
import utility.attachments.SetupUtilityLazyProvider
import java.lang.ref.WeakReference

class SetupZenvoLinFirstFragment : BaseFileViewFragment<FragmentSetupZenvoLinFirstBinding, UtilityProviderViewModel>(
    UtilityProviderViewModel::class
) {

    private val argsLazy = navArgs<SetupZenvoLinFirstFragmentArgs>()
    /**
     * navArgs reads the navigation arguments on first access and keeps them for later calls.
     */
    internal val args get() = argsLazy.value

    /**
     * The manager holds the fragment only through a weak reference.
     */
    override var permissionManager = PermissionManager(WeakReference(this))

    private fun onBackCLicked() {
        popOrFinish()
    }

    fun popOrFinish() {
        // Pending providers are applied before popping, so they are committed whichever way the
        // screen is left.
        requireViewModel().zenvoLinObservable.applyPendingProviders(args.utilityItemId)
        // popBackStack returns false when nothing could be popped, and the activity is finished
        // instead.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    fun getActiveProviderOrDefault(): UtilityItemProvider {
        val item = requireViewModel().findUtilityItem(args.utilityItemId)
        // first() cannot fail here, because getProviderOptions adds an entry whenever the list
        // would otherwise be empty.
        return item?.resolvedActiveProvider ?: getProviderOptions().first()
    }

    fun getProviderOptions(): ArrayList<UtilityItemProvider> {
        val item = requireViewModel().findUtilityItem(args.utilityItemId)
        val list = ArrayList(item?.resolvedProviders.orEmpty())
        // The "add my provider" entry is appended when the list is empty or has no custom
        // provider. Examples: [] gives [add]; [A, B] with neither custom gives [A, B, add]; [A,
        // custom C] stays as it is.
        if (list.isEmpty() || list.all { it.isCustom.not() }) {
            val addItem = UtilityItemProvider(getString(R.string.label_add_my_provider))
            // This fixed id marks the entry as the add action rather than a real provider.
            addItem.id = "add_item"
            list.add(addItem)
        }
        return list
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        // Runs on every view creation, before the first selection below.
        requireViewModel().initPendingProviders(args.utilityItemId)

        // The title is null when the item is not found.
        requireBinding().toolbar.title.text = requireViewModel().findUtilityItem(args.utilityItemId)?.itemType?.getDisplayName(requireContext())
        // Tied to the view lifecycle, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackCLicked() }
        requireBinding().toolbar.cancel.setOnClickListener(SetupUtilityClickListener(this, 3))
        requireViewModel().selectProvider(args.utilityItemId, getActiveProviderOrDefault())
        requireBinding().bottomNavigation.backButton.setOnClickListener {
            popOrFinish()
        }
        requireViewModel().baseFileList = (
            buildList<AttachmentData> {
                // Files already attached to the utility item
                addAll(
                    requireViewModel().findUtilityItem(args.utilityItemId)?.resolvedFiles?.map {
                        // Sets the URL on each file object in place before wrapping it for
                        // download.
                        it.fileUrl = it.getFileUrl(requireViewModel().moshi)
                        AttachmentData.RemoteFileToDownload(it)
                    }.orEmpty()
                )
            }
        )
        // Without an item animator, list updates are drawn without change animations.
        requireBinding().attachments.itemAnimator = null
        requireBinding().attachments.adapter = attachmentAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops the work for a list as soon as a newer one arrives.
                // repeatOnLifecycle stops collecting below STARTED and starts again when the view
                // returns to STARTED.
                requireViewModel().getFileList.collectLatest {
                    attachmentAdapter.setItems(it)
                }
            }
        }
        // Continue goes on to the second step (SetupUtilityClickListener kind 0); the proof-docs
        // title explains the documents (kind 1); the provider field opens the provider choice
        // (kind 2).
        requireBinding().bottomNavigation.continueButton.text = getString(R.string.continue_text)
        requireBinding().bottomNavigation.continueButton.setOnClickListener(SetupUtilityClickListener(this, 0))
        requireBinding().proofDocsTitle.setOnClickListener(SetupUtilityClickListener(this, 1))
        requireBinding().provider.setOnClickListener(SetupUtilityClickListener(this, 2))

        // Each selection redraws the provider section (ProviderSelectionHandler kind 2).
        requireViewModel().selectedProviderId.observe(viewLifecycleOwner) { ProviderSelectionHandler(this, 2)(it ?: "") }
    }

    val attachmentAdapter by lazy {
        // The cast throws ClassCastException if the provider returns anything other than an
        // AttachmentAdapter.
        SetupUtilityLazyProvider(this, 0)() as AttachmentAdapter
    }

    fun showProviderForm(provider: UtilityItemProvider?) {
        // The saved form applies the provider to the item and selects it (ProviderSelectionHandler
        // kind 1).
        UtilityProviderFormBottomSheet(provider, ProviderSelectionHandler(this, 1)).show(requireActivity().supportFragmentManager, "")
    }

    private fun onProviderCreated(result: Result<UtilityItemProvider>) {
        result.onSuccess {
            requireViewModel().applyProvider(provider = it, itemId = args.utilityItemId)
        }
    }

    private fun onProviderSelected(id: String?) {
        if (id != null) {
            val provider = getProviderOptions().find { it.id == id }
            if (provider?.id == "add_item") {
                val item = UtilityItemProvider(getString(R.string.label_my_provider_new))
                requireViewModel().selectProvider(args.utilityItemId, item)
                showProviderForm(item)
            } else {
                provider?.let { requireViewModel().selectProvider(args.utilityItemId, it) }
            }
        }
    }

    override fun getData() {
        // Lists files from the app's internal files directory, passing the view model's own
        // download progress list.
        requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)
    }
}
