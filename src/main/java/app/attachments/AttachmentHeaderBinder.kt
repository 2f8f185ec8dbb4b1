/*
 * Binds a file-category header row. It shows the category name, and the file limit read from an
 * integer resource. The add button is shown only while the count is below that limit. When fewer
 * files than the minimum are attached, the limit text turns red and states the requirement. The
 * add button reports the category, its matching section and the limit through addFile.
 */
package app.attachments

import com.mobile.whitelabel.databinding.ItemCategoryAttachmentsBinding
import com.mobile.whitelabel.enums.AttachmentsSections
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import functions.TriFunction
import android.view.View

object AttachmentHeaderBinder {

    @JvmStatic
    fun bindHeader(
        binding: ItemCategoryAttachmentsBinding,
        item: AttachmentData.HeaderInfo,
        addFile: TriFunction<Int, AttachmentsSections?, Int?, Unit>
    ) {
        binding.apply {
            val context = root.context
            // item.resId is a string resource and item.limit is an integer resource id, not the
            // limit itself.
            val categoryName = context.getString(item.resId)
            val itemPosition = item.category
            categoryName.let {
                if (itemPosition == AttachmentsSections.ADDITIONAL_ATTACHMENTS.value) {
                    categoryName
                } else {
                    categoryName
                }
            }.also {
                categoryName.also {
                    categoryName.also {
                        val limit = context.resources.getInteger(item.limit)
                        this.categoryName.text = it
                        categoryLimit.text = context.getString(R.string.files_max, limit)
                        // With a limit of 5, five files hide the add button and four show it.
                        addItem.visibility = if (item.filesAmount < limit) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // This overrides the text set just above. With minimumFiles 2 and one
                        // file, the plural text says 2. With minimumFiles 1 and no files, the
                        // singular text is used.
                        if (item.filesAmount < item.minimumFiles) {
                            categoryLimit.setTextColor(context.getColor(R.color.base_red))
                            if (item.minimumFiles > 1) {
                                categoryLimit.text = context.getString(
                                    R.string.at_least_one_file_required_plural,
                                    item.minimumFiles
                                )
                            } else {
                                categoryLimit.text = context.getString(
                                    R.string.at_least_one_file_required_singular,
                                    item.minimumFiles
                                )
                            }
                        } else {
                            categoryLimit.text = context.getString(R.string.files_max, limit)
                            categoryLimit.setTextColor(context.getColor(R.color.grey_40))
                        }
                        addItem.setOnClickListener {
                            // find gives null when no section value equals the category, so
                            // addFile must accept a null section.
                            addFile(item.category, AttachmentsSections.entries.find { it.value == item.category }, limit)
                        }
                    }
                }
            }
        }
    }
}
