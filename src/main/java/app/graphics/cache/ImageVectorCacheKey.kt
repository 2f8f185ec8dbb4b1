/*
 * Identifies a cached entry by an ImageVector plus an Int of configuration flags, so one vector
 * under different flags gives distinct keys; equals and hashCode use exactly these two fields, as
 * hash maps require.
 */
package app.graphics.cache

import vector.ImageVector

/**
 * Cache key made of an [ImageVector] and the configuration flags it was created for.
 */
class ImageVectorCacheKey(
    val imageVector: ImageVector,
    val configFlags: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ImageVectorCacheKey) {
            return false
        }

        if (imageVector != other.imageVector) {
            return false
        }

        if (configFlags != other.configFlags) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        // This is the usual 31-multiplier combine: a vector hash of 7 and flags of 2 give 31 * 7 +
        // 2 = 219.
        result = 31 * result + configFlags.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageVectorEntry(" +
            "imageVector=$imageVector" +
            ", configFlags=$configFlags" +
            ")"
    }
}
