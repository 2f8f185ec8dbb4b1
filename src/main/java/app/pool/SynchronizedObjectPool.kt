/*
 * Runs ObjectPool's release and acquire under one private lock, so concurrent callers see a
 * consistent stack and size.
 */
package app.pool

class SynchronizedObjectPool<T : Any> : ObjectPool<T> {
    private val lock: Any

    constructor(maxSize: Int) : super(maxSize) {
        lock = Any()
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
