package com.mobile.whitelabel.presentation.main.more.pb.view

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import boardcomments.SydeTixPagingAdapter
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentSydeTixViewBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.FileTypes
import loadstate.PagingLoadStateAdapter as LoadStateFooter
import permissions.PermissionManager
import app.sydetix.view.ExternalLinkSpan
import app.sydetix.view.SydeTixViewModel
import app.sydetix.view.ViewSydeTixFragmentArgs
import java.lang.ref.WeakReference

class ViewSydeTixFragment :
  BaseFileUploadFragment<FragmentSydeTixViewBinding, SydeTixViewModel>(
    SydeTixViewModel::class
  ) {
  /**
   * Holds the fragment weakly so the manager does not keep it alive.
   */
  override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))
  private val attachmentAdapter by lazy {
    AttachmentAdapter(
      onItemClicked = {
        if (it.isInvalid) {
          retryDownloading(it)
          return@AttachmentAdapter
        }
        checkPermissionOrLaunch(it)
      },
      onRetryClick = ::retryDownloading
    )
  }
  /**
   * The view model is first read when this adapter is built.
   */
  private val pagingAdapter by lazy(LazyThreadSafetyMode.NONE) {
    SydeTixPagingAdapter(onLike = requireViewModel()::like, forPropertyOwner = false)
  }
  private val args by navArgs<ViewSydeTixFragmentArgs>()

  override fun onViewReady(bundle: Bundle?) {
    requireBinding().toolbar.title.text = args.name
    click(requireBinding().toolbar.buttonBack, 300L) { findNavController().popBackStack() }

    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      findNavController().popBackStack()
    }

    with(requireViewModel()) {
      logEvent(AnalyticsEventNames.TENANT_OPEN_PB)
      // This progress stops when boardResult arrives.
      startProgress()
      setupLists()
      requireBinding().recyclerView.adapter = attachmentAdapter
      // Sending or deleting a comment reloads the comment pages from the start.
      sendMessageResult.observe(this@ViewSydeTixFragment) {
        pagingAdapter.refresh()
      }
      deleteMessageResult.observe(this@ViewSydeTixFragment) {
        pagingAdapter.refresh()
      }
      boardResult.observe(this@ViewSydeTixFragment) {
        stopProgress()
      }
      // Requested only after the observers above are registered.
      loadSydeTix(args.sydeTixId)
    }
  }

  /**
   * <p> tags are dropped and lists become plain lines. For example "<ol><li>A</li><li>B</li></ol>"
   * becomes "1. A<br>2. B<br>". Numbering restarts for each list. A nested list ends at its first
   * closing tag. An <li> with attributes is left as it is.
   */
  fun formatHtml(html: String): SpannableStringBuilder {
    val formattedHtml =
      html.replace("<p>", "")
        .replace("</p>", "")
        // Numbers the items of ordered lists
        .replace(Regex("<ol>([\\s\\S]*?)</ol>", RegexOption.IGNORE_CASE)) { match ->
          var position = 0
          match.groupValues[1]
            .replace(Regex("<li>", RegexOption.IGNORE_CASE)) { "${++position}. " }
            .replace(Regex("</li>", RegexOption.IGNORE_CASE), "<br>")
        }
        // Puts a bullet before the items of unordered lists
        .replace(Regex("<ul>([\\s\\S]*?)</ul>", RegexOption.IGNORE_CASE)) { match ->
          match.groupValues[1]
            .replace(Regex("<li>", RegexOption.IGNORE_CASE), "\u2022 ")
            .replace(Regex("</li>", RegexOption.IGNORE_CASE), "<br>")
        }
    val spannedContent = Html.fromHtml(formattedHtml, Html.FROM_HTML_MODE_LEGACY, null, null)
    val spannableBuilder = SpannableStringBuilder(spannedContent)
    val urls =
      spannableBuilder.getSpans(
        0,
        spannableBuilder.length,
        URLSpan::class.java
      )
    // Replaces each URLSpan with an ExternalLinkSpan over the same range
    for (span in urls) {
      // The range must be read before removeSpan, since a removed span has no start or end.
      val start = spannableBuilder.getSpanStart(span)
      val end = spannableBuilder.getSpanEnd(span)
      spannableBuilder.removeSpan(span)
      spannableBuilder.setSpan(
        ExternalLinkSpan(spannableBuilder, start, end, this),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return spannableBuilder
  }

  private fun setupLists() {
    requireBinding().commentsRecyclerView.adapter =
      pagingAdapter.withLoadStateFooter(LoadStateFooter())
    collectFlowSafely {
      requireViewModel().boardFlow.collect { board ->
        requireBinding().bodyText.text = formatHtml(board.content)
        // With no solution, the visibility and text of solutionText are left unchanged.
        board.solution?.let { formatHtml(it) }?.let {
          requireBinding().solutionText.isVisible = true
          requireBinding().solutionText.text = it
        }
        // A null file list leaves the previous attachments and their views as they were.
        board.files?.let {
          attachmentAdapter.submitList(it)
          requireBinding().filesTitle.isVisible = it.isNotEmpty()
          requireBinding().recyclerView.isVisible = it.isNotEmpty()
        }
      }
    }
    collectFlowSafely {
      pagingAdapter.loadStateFlow.collect { states ->
        when (states.source.prepend) {
          is LoadState.Error -> {
            requireBinding().noMessagesTitle.isVisible = true
            requireBinding().commentsRecyclerView.isVisible = false
          }
          is LoadState.Loading -> {
            startProgress()
          }
          is LoadState.NotLoading -> {
            stopProgress()
          }
        }
      }
    }
  }

  override fun getData() {
    with(requireViewModel()) {
      getListOfFiles(
        requireActivity().filesDir,
        downloadProgressList
      )
    }
  }

  override fun getUploadsSize(fileType: FileTypes): Int {
    // fileType is ignored. Every type reports the size of baseFileList.
    return requireViewModel().baseFileList.size
  }
}
