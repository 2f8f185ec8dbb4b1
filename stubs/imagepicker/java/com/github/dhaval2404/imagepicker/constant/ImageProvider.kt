// Stands in for com.github.dhaval2404:imagepicker (not served): where the picked image comes from.
package com.github.dhaval2404.imagepicker.constant

enum class ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
