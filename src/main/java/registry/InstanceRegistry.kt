/*
 * Registers instance factories in an insertion-ordered map keyed by type, qualifier and scope, and
 * compares registries only by a generated id.
 */
package registry

import app.reflect.ClassNameCache
import factories.InstanceFactory
import ids.UniqueIds

/**
 * Holds instance factories indexed by type and qualifiers
 */
class InstanceRegistry {

    val instanceId = UniqueIds.generateId()

    val seenKeys = linkedSetOf<Any>()
    val keys = linkedSetOf<Any>()
    val factories = linkedMapOf<String, InstanceFactory<*>>()

    val entries = arrayListOf<InstanceFactory<*>>()

    fun register(instanceFactory: InstanceFactory<*>) {
        with(instanceFactory) {
            // A null qualifier gives an empty middle part, so type name T with scope S yields
            // T::S; registering the same key again replaces the factory but keeps its original
            // position.
            val key =
                "${ClassNameCache.getClassName(factory.primaryType)}:${factory.qualifier?.value.orEmpty()}:${factory.scopeQualifier}"
            this@InstanceRegistry.factories[key] = this
        }

    }

    /**
     * Equality and the hash code depend on instanceId alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is InstanceRegistry) false
        else instanceId == other.instanceId
    }

    override fun hashCode(): Int {
        return instanceId.hashCode()
    }
}
