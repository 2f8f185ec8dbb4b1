/*
 * An AvatarActions case carrying an image URL and an optional FileTC.
 */
package app.forms

import com.mobile.whitelabel.models.jsonapi.FileTC

internal class ImageUrlItem(val imageUrl: String, val file: FileTC?) : AvatarActions()
