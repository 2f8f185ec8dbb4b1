/*
 * Finds every binding class compiled into the databinding package by scanning the class loader's
 * resources, then inflates each one that implements ViewBinding with the layout inflater of a
 * fresh themed activity. Static inflate is called by reflection, preferring the one-argument form;
 * failures are gathered with their full cause chain rather than stopping at the first, and the
 * test fails once with all of them listed.
 */
package com.mobile.whitelabel.databinding

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.robolectric.Robolectric
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mobile.whitelabel.JobTest
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.net.JarURLConnection

/** Every binding class of the app inflates its own layout under the app's theme: no missing view, no wrong view type. */
class BindingsInflateTest : JobTest() {

    /** The binding classes' names, read from the package's class files (folders and jars alike). */
    private fun bindingClassNames(): Set<String> {
        // Resource lookups use slash-separated paths, not dotted package names.
        val pkg = "com/mobile/whitelabel/databinding"
        val names = sortedSetOf<String>()
        // The package can appear in more than one classpath location, a directory or a jar, so
        // every URL is scanned; the sorted set removes duplicates.
        for (url in javaClass.classLoader!!.getResources(pkg)) {
            // For jars only direct entries are kept: "pkg/XBinding.class" has no slash after
            // "pkg/" and passes, while "pkg/sub/Y.class" does not.
            val files = if (url.protocol == "jar") {
                (url.openConnection() as JarURLConnection).jarFile.entries().toList().map { it.name }
                    .filter { it.startsWith("$pkg/") && it.indexOf('/', pkg.length + 1) < 0 }.map { it.substringAfterLast('/') }
            } else {
                File(url.toURI()).list()!!.toList()
            }
            // Names containing '$' are nested or anonymous classes, e.g. "XBinding$1.class", and
            // are skipped.
            files.filter { it.endsWith(".class") && '$' !in it }.forEach { names.add("com.mobile.whitelabel.databinding." + it.removeSuffix(".class")) }
        }
        return names
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val names = bindingClassNames()
        // A lower bound on the count, so a scan that finds nothing cannot pass trivially.
        assertTrue("binding classes found: ${names.size}", names.size > 400)
        val failures = mutableListOf<String>()
        val noInflate = mutableListOf<String>()
        for (name in names) {
            val cls = Class.forName(name)
            if (!ViewBinding::class.java.isAssignableFrom(cls)) continue
            // A fresh activity of the app's theme a binding: layouts with a FragmentContainerView add their fragment to it.
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme is set before create so the layout's theme attributes resolve while
            // inflating.
            controller.get().setTheme(R.style.AppTheme)
            val context = controller.create().get()
            val inflater = context.layoutInflater
            try {
                val methods = cls.methods.filter { it.name == "inflate" && java.lang.reflect.Modifier.isStatic(it.modifiers) }
                val one = methods.find { it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                // Bindings that offer only the two-argument inflate get a fresh FrameLayout as
                // parent.
                val merge = methods.find { it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
                val binding = when {
                    one != null -> one.invoke(null, inflater)
                    merge != null -> merge.invoke(null, inflater, FrameLayout(context))
                    else -> { noInflate.add(cls.simpleName); continue }
                }
                if (binding == null) failures.add("$name: inflate gave null")
            } catch (e: Throwable) {
                // Reflection wraps what inflate throws in InvocationTargetException; unwrapping
                // reports the real error, and the loop follows its causes until there is none or a
                // cause is its own cause.
                var cause: Throwable = if (e is InvocationTargetException) e.targetException else e
                val chain = StringBuilder(cause.toString())
                while (cause.cause != null && cause.cause !== cause) { cause = cause.cause!!; chain.append(" <- ").append(cause) }
                failures.add("${cls.simpleName}: $chain")
            } finally {
                // Destroying each activity keeps hundreds of them from piling up over the run.
                controller.destroy()
            }
        }
        // The first commit's LayoutLoadingBinding holds no views and has no inflate (nothing uses it).
        assertEquals(listOf("LayoutLoadingBinding"), noInflate)
        assertEquals("bindings that fail to inflate (${failures.size} of ${names.size}):\n" + failures.joinToString("\n"), 0, failures.size)
    }
}
