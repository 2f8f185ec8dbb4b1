package app.reflect

import com.google.android.gms.internal.measurement.g5_2

import java.util.concurrent.ConcurrentHashMap

import reflection.KClassRef

object ClassNameCache {
    private val cache = ConcurrentHashMap<KClassRef, String>()

    @JvmStatic
    fun KClassRef.getClassName(): String {
        // Concurrent misses may each compute and store the name; the map keeps the last write.
        return cache[this] ?: g5_2.q(this).name.also { cache[this] = it }
    }
}
