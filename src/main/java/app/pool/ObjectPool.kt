/*
 * Keeps up to maxSize released instances in an array used as a stack. release pushes an instance,
 * and acquire pops the most recently released one or returns null when the pool is empty.
 */
package app.pool

open class ObjectPool<T : Any> : Pool<T> {
    private val pool: Array<T?>
    private var size: Int = 0

    constructor() : this(256)

    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            pool = arrayOfNulls<Any>(maxSize) as Array<T?>
            return
        }
    }

    /**
     * Unlike release, this does no duplicate check, and it ignores an instance when the pool is
     * full.
     */
    fun addUnchecked(instance: T) {
        if (size < pool.size) {
            pool[size++] = instance
        }
    }

    /**
     * Checks identity by scanning every stored slot. A second release of the same object throws;
     * release into a full pool returns false and does not store the instance.
     */
    override fun release(instance: T): Boolean {
        var inPool = false
        for (i in 0 until size) {
            if (pool[i] === instance) {
                inPool = true
                break
            }
        }
        if (inPool) {
                throw IllegalStateException("Already in the pool!")
            }

        if (size < pool.size) {
            pool[size++] = instance
            return true
        } else {
            return false
        }
    }

    override fun acquire(): T? {
        if (size > 0) {
            val instance = pool[--size] as T
            // Clearing the slot means the pool no longer keeps a reference to the object it hands
            // out.
            pool[size] = null
            return instance
        } else {
            return null
        }
    }
}
