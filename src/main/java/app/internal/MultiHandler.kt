package app.internal

import android.os.Parcel
import android.util.Base64
import com.google.gson.Gson
import com.mobile.whitelabel.models.user.image.Sizes
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Shared implementation of several callbacks; [type] selects the behaviour where it differs.
 *
 * Built here: the constructors, [type], [target] and the image-sizes reader (type 14), which is
 * what the app's own code reaches. The first commit's class also implemented the callbacks of
 * many libraries, one type each (Kotlin metadata header visitors, Retrofit's future-completing
 * callback, Play services' cancel token, wallet, restore, location and reCAPTCHA service calls,
 * CameraX's zoom strategy, ProfileInstaller's result callback, PDFBox's AFM font-metrics parser,
 * CoordinatorLayout's window-insets listener, a Huffman-style code tree, a packed-long parcel
 * reader); no caller reaches those through this class, the libraries hold them, and they stay
 * out of the build: the whole class as the first commit had it is in MultiHandlerLibraryCopies.kt.
 */
class MultiHandler {

    /**
     * Fixed at construction. Each constructor stores a different kind of object in target, and
     * each method casts target to the kind it expects, so calling a method meant for another type
     * throws ClassCastException.
     */
    val type: Int
    var target: Any? = null

    constructor(type: Int) {
        this.type = type
        // The 4-byte buffer in the fallback branch is the one update writes each Int into. Types
        // 22 and 27 held library objects (see MultiHandlerLibraryCopies.kt).
        if(type == 14) target = Gson() else
                target = ByteBuffer.allocate(4)
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(uuid: UUID?, flags: Int, data: ByteArray?, uuids: Array<UUID>?) {
        type = 1
        target = uuid
    }

    constructor(s: String) {
        type = 0
        val parcel = Parcel.obtain()
        val bytes = Base64.decode(s, Base64.DEFAULT)
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the position at the end of the data; rewinding makes the later reads
        // start at the first value.
        parcel.setDataPosition(0)
        target = parcel
    }

    fun parseSizes(s: String?): Sizes? {
        // Null input yields null without calling Gson.
        return if (s == null) null else
        (target as Gson).fromJson(s, Sizes::class.java)
    }
}
