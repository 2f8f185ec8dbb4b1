/*
 * Bundles an income verification id, its file list and its update body.
 */
package app.lanvozo

import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo
import java.util.ArrayList

data class DataForUpdate(
    val incVerId: String,
    val fileList: ArrayList<Any>,
    val incVerBody: ApplicationLanvoZo,
)
