/*
 * Helpers for list item binding. One builds a unit's display title from its property. The other
 * loads a maintenance request's preview image into an ImageView and shows the request's category
 * icon when there is no image.
 */
package app.ui.bindings

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mobile.whitelabel.base.extension.progress
import com.mobile.whitelabel.base.extension.setPaddingInDp
import com.mobile.whitelabel.enums.MaintenanceRequestCategories
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.models.screening.PropertyUnit
import com.tenantcloud.tenant.R
import imaging.ImageTransform
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

fun buildUnitTitle(unitText: String, unknownText: String, item: PropertyUnit): String {
    val property = item.property
    // Type 1 shows only the full address. Otherwise, unitText "Unit", name "4B" and no property
    // give "Unit #4B, Unknown" when unknownText is "Unknown".
    if (property != null && property.type == 1) {
        return property.fullAddress ?: unknownText
    }
    return "$unitText #${item.name}, ${property?.fullAddress ?: unknownText}"
}

fun bindCategoryImage(
    context: Context,
    item: MaintenanceRequest,
    imageView: ImageView,
    paddingDp: Int
) {
    val category = item.getCategory()
    val categoryIcon = MaintenanceRequestCategories.fromId(category.getId().toInt())
    var imageUrl = item.getAvatar()?.sizes?.preview?.url
    // The video preview is used only when the avatar has no preview URL.
    if (imageUrl == null) {
        imageUrl = item.getVideo()?.getPreview()?.sizes?.preview?.url
    }
    if (imageUrl != null) {
        // Padding is cleared for the loaded image. A primary-coloured spinner shows while loading,
        // and the category icon replaces the image if the load fails.
        imageView.setPadding(0, 0, 0, 0)
        Glide.with(context).load(imageUrl).placeholder(
            CircularProgressDrawable(context).progress(
                context.getColor(R.color.color_primary)
            )
        ).error(categoryIcon.iconRes).fallback(categoryIcon.iconRes).transform(ImageTransform.create()).into(imageView)
    } else {
        // With no URL at all, the category icon is shown with the given padding in dp.
        imageView.setPaddingInDp(paddingDp)
        imageView.setImageResource(categoryIcon.iconRes)
    }
}
