/*
 * Enum listing the media sources: library, video recording and photo capture.
 */
package com.mobile.whitelabel.enums

enum class MediaProviders {
    LIBRARY, RECORD_VIDEO, TAKE_PHOTO
}
