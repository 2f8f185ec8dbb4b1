/*
 * Adapts an IntentSenderRequest launcher to the Play core IntentSenderForResultStarter interface.
 * Play libraries can then start their intent senders through the Activity Result API, and results
 * arrive in the launcher's callback instead of onActivityResult.
 */
package com.mobile.whitelabel.base.extension

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.common.IntentSenderForResultStarter

fun ActivityResultLauncher<IntentSenderRequest>.starter(): IntentSenderForResultStarter =
    IntentSenderForResultStarter { intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options ->
        onStarterResult(this, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)
    }


private fun onStarterResult(
    host: ActivityResultLauncher<IntentSenderRequest>,
    intentSender: IntentSender,
    requestCode: Int,
    fillInIntent: Intent?,
    flagsMask: Int,
    flagsValues: Int,
    extraFlags: Int,
    options: Bundle?
) {
    // requestCode, extraFlags and options are not used, and setFlags takes the values first and
    // the mask second.
    host.launch(
        IntentSenderRequest.Builder(intentSender)
            .setFillInIntent(fillInIntent)
            .setFlags(flagsValues, flagsMask)
            .build(),
        null,
    )
}
