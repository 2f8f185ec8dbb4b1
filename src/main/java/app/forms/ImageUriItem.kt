/*
 * An AvatarActions case carrying an image Uri.
 */
package app.forms

import android.net.Uri

internal class ImageUriItem(val imageUri: Uri) : AvatarActions()
