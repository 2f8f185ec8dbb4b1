/*
 * Gives access to one attached file held as a FileTCSimple.
 */
package com.mobile.whitelabel.models.attachments

interface MessageFiles {
    val messageFile: FileTCSimple
}
