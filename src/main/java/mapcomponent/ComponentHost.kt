/*
 * Host plugin whose only state is an untyped component list that cleanup empties. Initialization,
 * the delegate provider and size changes are ignored.
 */
package mapcomponent

import plugin.HostPlugin
import plugin.SizeListener
import plugin.ZipHelper

class ComponentHost : HostPlugin, SizeListener {
    val components = arrayListOf<Any>()

    override fun initialize() {
    }

    override fun cleanup() {
        components.clear()
    }

    override fun setDelegateProvider(delegateProvider: ZipHelper) {
    }

    override fun onSizeChanged(width: Int, height: Int) {
    }
}
