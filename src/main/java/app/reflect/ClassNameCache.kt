/*
 * Caches each KClass's JVM class name in a process-wide concurrent map.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.KClass

object ClassNameCache {
    private val cache = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun getClassName(kClass: KClass<*>): String {
        // On a miss the name is computed and stored; racing misses store equal strings.
        return cache[kClass] ?: kClass.java.name.also { cache[kClass] = it }
    }
}
