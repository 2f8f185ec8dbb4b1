/*
 * Actions on a file: view it, share it or save it to downloads.
 */
package com.mobile.whitelabel.enums

enum class FileActionType {
    VIEW, SHARE, SAVE_TO_DOWNLOADS
}
