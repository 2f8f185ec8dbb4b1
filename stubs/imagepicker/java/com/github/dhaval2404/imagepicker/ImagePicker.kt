// Stands in for com.github.dhaval2404:imagepicker (not served): the builder the app's upload
// screens call to take a photo. The stand-in hands out the system camera intent, the photo written
// to a new file in the chosen folder, shared through the app's file provider. The library's own
// picker screen (which returns the file's uri as the result's data) is not stood in for, so a
// camera result comes back without data.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import java.io.File

class ImagePicker {
    companion object {
        /** The file provider authority the app declares. */
        private const val AUTHORITY = "com.tenantcloud.tenant"

        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment)

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(null, activity)
    }

    class Builder(private val fragment: Fragment?, private val activity: Activity? = null) {
        private var provider: ImageProvider = ImageProvider.BOTH
        private var saveDir: File? = null

        fun provider(provider: ImageProvider): Builder = apply { this.provider = provider }

        fun cameraOnly(): Builder = provider(ImageProvider.CAMERA)

        fun galleryOnly(): Builder = provider(ImageProvider.GALLERY)

        fun saveDir(dir: File): Builder = apply { saveDir = dir }

        // Crop ratio, maximum size (KB) and maximum resolution are kept as asked; the stand-in
        // has no cropping or compressing screen, so the photo comes back as the camera wrote it.
        private var cropX: Float = 0f
        private var cropY: Float = 0f
        private var maxSizeKb: Int = 0
        private var maxWidth: Int = 0
        private var maxHeight: Int = 0

        fun crop(x: Float, y: Float): Builder = apply { cropX = x; cropY = y }

        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }

        fun maxResultSize(width: Int, height: Int): Builder = apply { maxWidth = width; maxHeight = height }

        fun createIntent(onResult: (Intent) -> Unit) {
            val context = fragment?.requireContext() ?: activity ?: return
            val intent = if (provider == ImageProvider.GALLERY) {
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            } else {
                val dir = saveDir ?: context.filesDir
                dir.mkdirs()
                val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
                val output = FileProvider.getUriForFile(context, AUTHORITY, file)
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            onResult(intent)
        }
    }
}
