package permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** A runtime permission a screen asks for, by its manifest name. */
sealed class ManifestPermission(val permission: String)

object CameraPermission : ManifestPermission(Manifest.permission.CAMERA)

object AudioPermission : ManifestPermission(Manifest.permission.RECORD_AUDIO)

/**
 * Asks the runtime permissions a file or media screen needs (camera, audio, reading storage) and
 * hands the answer to the caller's callback: true when every asked permission is granted. Built as
 * a property of the fragment, so its result launcher is registered before the fragment starts. The
 * dialog holder the callers pass is where a denial could be explained; a denial is reported to the
 * callback as false.
 */
class PermissionManager(private val fragmentRef: WeakReference<Fragment>) {

    constructor(fragment: Fragment) : this(WeakReference(fragment))

    private var pendingCallback: ((Boolean) -> Unit)? = null

    private val launcher: ActivityResultLauncher<Array<String>>? =
        fragmentRef.get()?.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> onPermissionsResult(result) }

    /** The answer of the system dialog: every permission asked must be granted. */
    fun onPermissionsResult(result: Map<String, Boolean>) {
        val callback = pendingCallback ?: return
        pendingCallback = null
        callback(result.isNotEmpty() && result.values.all { it })
    }

    /** Storage access for saving or opening a file. */
    fun requestPermissions(dialog: Any?, callback: (Boolean) -> Unit) =
        request(storagePermissions(), callback)

    /** The camera, for taking a photo. */
    fun requestPermission(dialog: Any?, callback: (Boolean) -> Unit) =
        request(listOf(Manifest.permission.CAMERA), callback)

    fun checkCameraPermission(dialog: Any?, callback: (Boolean) -> Unit) =
        request(listOf(Manifest.permission.CAMERA), callback)

    fun requestCameraPermission(dialog: Any?, callback: (Boolean) -> Unit) =
        request(listOf(Manifest.permission.CAMERA), callback)

    fun requestManifestPermissions(
        permissions: List<ManifestPermission>,
        callback: (Boolean) -> Unit,
        messageResId: Int,
        dialog: Any?,
    ) = request(permissions.map { it.permission }, callback)

    /** True when the photos can be read already (nothing is asked). */
    fun checkPermissionReadExternal(): Boolean = storagePermissions().all { isGranted(it) }

    private fun request(permissions: List<String>, callback: (Boolean) -> Unit) {
        if (permissions.all { isGranted(it) }) {
            callback(true)
            return
        }
        val launcher = launcher ?: return callback(false)
        pendingCallback = callback
        launcher.launch(permissions.toTypedArray())
    }

    private fun isGranted(permission: String): Boolean {
        val context = fragmentRef.get()?.context ?: return false
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun storagePermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
}
