package localfiles

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Where downloaded files live in the app's storage and how other apps are given them: a file is
 * kept as dir/<dirName>/<fileName> (dirName is usually the file's id, so two files of one name do
 * not overwrite each other), and is handed out as a content uri of the app's file provider.
 */
object LocalFiles {

    /** The authority of the app's file provider (AndroidManifest). */
    const val AUTHORITY = "com.tenantcloud.tenant"

    /** dir/[dirName]/[fileName]; the folder is created when missing. */
    @JvmStatic
    fun fileIn(dir: File, fileName: String, dirName: String): File {
        val folder = File(dir, dirName)
        if (!folder.exists()) folder.mkdirs()
        return File(folder, fileName)
    }

    /** A content uri of [file] through the app's file provider. */
    @JvmStatic
    fun uriFor(context: Context, file: File): Uri = FileProvider.getUriForFile(context, AUTHORITY, file)
}
