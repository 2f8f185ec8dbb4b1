/*
 * Identifies a cached entry by a Resources.Theme and a resource id; equals and hashCode both use
 * only these two fields, so equal keys always hash alike.
 */
package app.graphics.cache

import android.content.res.Resources

/**
 * Cache key made of a theme and a resource id.
 */
class ThemeCacheKey(
    val theme: Resources.Theme,
    val resourceId: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ThemeCacheKey) {
            return false
        }
        // Themes are compared through Resources.Theme.equals, not by reference alone.
        if (theme != other.theme) {
            return false
        }
        if (resourceId != other.resourceId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + resourceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(theme=$theme, id=$resourceId)"
    }
}
