package app.inputconnection

import java.util.concurrent.locks.ReentrantLock

/**
 * The single value field is read as a different type by each method, so a method only works on an
 * instance whose value matches it. A mismatch throws ClassCastException at the cast.
 *
 * Built here: [value], [kind] and the constructors that need no library internals, which is what
 * app code reaches (it reads [value]). The first commit's class also implemented, one kind each,
 * callbacks and builders of many libraries (Retrofit's future call adapter, Kotlin reflection's
 * descriptor copy builder, Play services' location and remote-call proxies, Facebook's token
 * cache, uCrop, kotlinx JSON encoding, a cache session store); no caller reaches those through
 * this class, the libraries hold them, and they stay out of the build: the whole class as the
 * first commit had it is in TypedHolderLibraryCopies.kt.
 */
class TypedHolder {

    var value: Any? = null
    val kind: Int

    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) : super() {
        this.value = value
        this.kind = kind
    }

    /**
     * Kind 5 holds a lock, and lock and unlock work only on such an instance.
     */
    constructor(lock: ReentrantLock) {
        this.kind = 5
        this.value = lock
    }
}
