/*
 * Helpers for attachment list rows. attachmentDelegate builds an adapter delegate for one
 * AttachmentData subtype and can inflate it under a theme that also resizes a FileItemView root.
 * It then passes each bound item to the binder. Binders can call setupDeleteButton and
 * setupFileContent to fill the row.
 */
package com.mobile.whitelabel.base.files.adapter.delegate

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.files.FileItemView
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref

/**
 * When themeResId is given, the inflater is cloned into a ContextThemeWrapper so the layout and
 * fileItemStyle resolve from that theme. The root already holds params made by the parent, so
 * setupLayoutParams can adjust them. Without a theme, no resizing happens.
 */
internal inline fun <reified T : AttachmentData, VB : ViewBinding> attachmentDelegate(
    @StyleRes themeResId: Int? = null,
    noinline inflate: (layoutInflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean) -> VB,
    noinline binder: VB.(item: T) -> Unit,
) = adapterDelegateViewBinding<T, T, VB>(
    viewBinding = { inflater, parent ->
        val viewBinding = themeResId?.let { theme ->
            inflate(
                LayoutInflater.from(parent.context)
                    .cloneInContext(
                        ContextThemeWrapper(
                            parent.context,
                            theme
                        )
                    ),
                parent,
                false,
            ).also {
                (it.root as? FileItemView)?.setupLayoutParams()
            }
        } ?: inflate(inflater, parent, false)
        viewBinding
    },
) {
    bind {
        binder(binding, item)
    }
}

internal fun <T> setupDeleteButton(
    root: LinearLayout,
    delete: ImageView,
    item: T,
    canDelete: Boolean,
    onDelete: ((T) -> Unit)?
) {
    val initialPadding = root.resources.getDimensionPixelSize(R.dimen.base_size_space)
    // Right padding is 0 when the delete button is shown and base_size_space when it is hidden.
    val rightPadding = if (canDelete) {
        0
    } else {
        initialPadding
    }
    root.setPadding(
        root.paddingLeft,
        root.paddingTop,
        rightPadding,
        root.paddingBottom,
    )

    delete.isVisible = canDelete
    onDelete?.let { listener -> delete.setOnClickListener { listener(item) } }
}

internal fun setupFileContent(
    fileName: TextView,
    fileInfo: TextView,
    name: String,
    date: String,
    size: String?
) {
    // With no dot, the extension is empty.
    val fileExtension = name.substringAfterLast(".", "")
    val formattedFileUrl = "...$fileExtension"

    // When the name gets ellipsized, rebuild it so the extension stays visible after "..."
    val refListener = Ref.ObjectRef<ViewTreeObserver.OnPreDrawListener>()
    // The listener removes itself through refListener before doing any work, so it runs only on
    // the next pre-draw after the text is set.
    val listener = ViewTreeObserver.OnPreDrawListener {
        fileName.viewTreeObserver.removeOnPreDrawListener(refListener.element)
        // Example: "annual_statement.pdf" cut at offset 10 has the hidden tail "tement.pdf".
        // Removing that leaves "annual_sta", then 3 characters are dropped for "pdf" and "...pdf"
        // is appended, giving "annual_...pdf".
        val ellipsis = fileName.layout.getEllipsisStart(0)
        val currentUrl = fileName.text.subSequence(ellipsis, fileName.text.length).toString()
        if (currentUrl != name) {
            val formattedUrl = name.replace(currentUrl, "")
            fileName.text =
                formattedUrl.substring(0, formattedUrl.length - fileExtension.length) + formattedFileUrl
        }
        true
    }

    refListener.element = listener

    fileName.viewTreeObserver.addOnPreDrawListener(listener)
    fileName.text = name
    // Shows "size | date", or only the date when size is null.
    fileInfo.text = size?.let { "$it | $date" } ?: date
}
