/*
 * Shows one property board post with its attachments and paged comments. onViewReady logs an
 * analytics event, shows progress and attaches both adapters. It then routes send, delete and load
 * results to SydeTixViewHandler cases and asks the view model for the post by the id in the
 * navigation arguments. formatHtml turns HTML into styled text, rewriting lists as numbered or
 * bulleted lines and putting an ExternalLinkSpan over each link. getData and getUploadsSize serve
 * the file upload base fragment.
 */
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
import comments.CommentsAdapter
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentSydeTixViewBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.FileTypes
import loadstate.PagingLoadStateAdapter
import permissions.PermissionManager
import app.sydetix.view.ExternalLinkSpan
import app.sydetix.view.SydeTixViewModel
import app.sydetix.view.SydeTixSupplier
import app.sydetix.view.SydeTixViewHandler
import app.sydetix.view.ViewSydeTixFragmentArgs
import java.lang.ref.WeakReference

class ViewSydeTixFragment :
  BaseFileUploadFragment<FragmentSydeTixViewBinding, SydeTixViewModel>(
    SydeTixViewModel::class
  ) {
  /**
   * Holds the fragment through a WeakReference, so the manager does not keep it alive.
   */
  override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))
  /**
   * The attachments of the ad (SydeTixSupplier case 2) and the paged comments (case 3); both are
   * built on first use, after the view model exists.
   */
  internal val attachmentAdapterLazy = lazy { SydeTixSupplier(this, 2).invoke() as AttachmentAdapter }
  internal val pagingAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { SydeTixSupplier(this, 3).invoke() as CommentsAdapter }
  /**
   * navArgs reads the fragment arguments lazily, on the first access of args.
   */
  internal val argsLazy = navArgs<ViewSydeTixFragmentArgs>()
  internal val args: ViewSydeTixFragmentArgs
    get() = argsLazy.value

  override fun onViewReady(bundle: Bundle?) {
    super.onViewReady(bundle)
    requireBinding().toolbar.title.text = args.nameLL
    click(requireBinding().toolbar.backButton, 300L) { findNavController().popBackStack() }

    // The callback itself is handed to case 0; because it is tied to viewLifecycleOwner, it goes
    // away with the view.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      SydeTixViewHandler(this@ViewSydeTixFragment, 0).invoke(this)
    }

    with(requireViewModel()) {
      logEvent(AnalyticsEventNames.TENANT_OPEN_PB)
      startProgress()
      setupLists()
      // Sending or deleting a comment reloads the comment pages from the start (cases 5 and 6);
      // the loaded ad fills the screen and starts the lists (the last case).
      sendMessageResult.observe(viewLifecycleOwner) { SydeTixViewHandler(this@ViewSydeTixFragment, 5).invoke(it) }
      deleteMessageResult.observe(viewLifecycleOwner) { SydeTixViewHandler(this@ViewSydeTixFragment, 6).invoke(it) }
      boardResult.observe(viewLifecycleOwner) { SydeTixViewHandler(this@ViewSydeTixFragment, 7).invoke(it) }
      loadSydeTix(args.idSydeTix)
    }
  }

  /** Reloads the comment pages from the start, after a comment was sent or deleted. */
  fun refreshComments() {
    pagingAdapterLazy.value.refresh()
  }

  /**
   * Example: "<ol><li>A</li><li>B</li></ol>" becomes "1. A<br>2. B<br>". The counter restarts for
   * each list because it is declared inside the lambda. Paragraph tags are dropped without a
   * break, so paragraphs run together.
   */
  fun formatHtml(html: String): SpannableStringBuilder {
    val formattedHtml =
      html.replace("<p>", "")
        .replace("</p>", "")
        // Numbers the items of ordered lists
        .replace(Regex("<ol>([\\s\\S]*?)</ol>", RegexOption.IGNORE_CASE)) { match ->
          var position = 0
          // Only the captured content between the list tags is kept, so the list tags themselves
          // disappear.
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
    // The <br> tags added for list items become line breaks here.
    val spannedContent = Html.fromHtml(formattedHtml, Html.FROM_HTML_MODE_LEGACY, null, null)
    // Copied into a mutable builder so the link spans can be swapped.
    val spannableBuilder = SpannableStringBuilder(spannedContent)
    val urls =
      spannableBuilder.getSpans(
        0,
        spannableBuilder.length,
        URLSpan::class.java
      )
    // Replaces each URLSpan with an ExternalLinkSpan over the same range
    for (span in urls) {
      // Positions are read before removeSpan, because a removed span no longer has a position.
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
    requireBinding().recyclerView.adapter = attachmentAdapterLazy.value
    // withLoadStateFooter adds a footer row that shows the append load state of the comment pages.
    requireBinding().recyclerViewComments.adapter =
      pagingAdapterLazy.value.withLoadStateFooter(PagingLoadStateAdapter())
  }

  /**
   * Lists the files under the app's internal files directory together with downloadProgressList.
   */
  override fun getData() {
    with(requireViewModel()) {
      getListOfFiles(
        requireActivity().filesDir,
        downloadProgressList
      )
    }
  }

  override fun getUploadsSize(fileType: FileTypes): Int {
    // The count is the whole baseFileList size, whatever fileType is passed.
    return requireViewModel().baseFileList.size
  }
}
