/*
 * Supplies fonts, drawables and resource loaders from one Android Context, and starts emoji
 * initialization on a background thread. The mode given at construction decides which
 * ResourceLoader createResourceLoader builds. The two-argument constructor keeps only the
 * application context. createTypeface loads a font resource and, when the marker carries variation
 * settings, derives a varied Typeface through a Paint kept per thread.
 */
package loaders

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.fragment.app.e_2
import app.events.AppHelpers
import app.ratings.AppUtils
import app.tasks.DialogHolder
import compat.FontResources
import fonts.FontVariations
import fonts.ItemTypeMarker
import fonts.PaintCache
import modelloader.CheckoutTriple
import modelloader.DrawableOpener
import modelloader.LoaderFactory
import modelloader.OpenerResourceLoader
import modelloader.ResourceLoader
import modelloader.TypedResourceLoader
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class FontResourceLoader : DelegateFactory, LoaderFactory, DrawableOpener {
    private val mode: Int
    private val context: Context

    /**
     * Keeps the context exactly as passed, unlike the two-argument constructor.
     */
    constructor(context: Context, mode: Int, flag: Boolean) {
        this.mode = mode
        this.context = context
    }

    public override fun drawableClass(): Class<*> = Drawable::class.java

    public override fun initEmojiCompat(appUtils: AppUtils) {
        val threadFactory = DialogHolder("EmojiCompatInitializer", 1)
        // At most one thread, created on demand; with allowCoreThreadTimeOut it ends after 15 idle
        // seconds, and further tasks wait in an unbounded deque.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(e_2(this, appUtils, executor, 14))
    }

    override fun loadDrawable(resourceId: Int, theme: Resources.Theme?, resources: Resources?): Any? {
        val ctx = this.context
        return AppHelpers.getDrawableCompat(ctx, ctx, resourceId, theme)
    }

    public override fun applyDrawable(o: Any?) {
        val dr = o as Drawable?
    }

    fun createTypeface(marker: ItemTypeMarker?): Typeface? {
        var typeface: Typeface? = null
        // A null marker fails this check, so the result is null.
        if (marker is ItemTypeMarker) {
            val resId = marker.resId
            val base = FontResources.getFont(this.context, resId)!!
            val variationSettings = marker.variationSettings
            val pre32 = PaintCache.threadPaint
            if (base != null) {
                if (!variationSettings.settings.isEmpty()) {
                    // Variation settings are applied through a per-thread Paint
                    val tp = PaintCache.threadPaint
                    var paint = tp.get() as Paint?
                    if (paint == null) {
                        paint = Paint()
                        tp.set(paint)
                    }
                    // The Paint is reused by every call on this thread, so clearing variations
                    // before setting the base typeface keeps an earlier call's settings from
                    // carrying over.
                    paint.setFontVariationSettings(null)
                    paint.setTypeface(base)
                    paint.setFontVariationSettings(FontVariations.toSettingsString(variationSettings, this.context))
                    typeface = paint.typeface
                    return typeface
                }
                // With no variation settings, the loaded font is returned unchanged.
                typeface = base
            }
        }
        return typeface
    }

    public override fun createResourceLoader(factory: CheckoutTriple?): ResourceLoader? {
        return when (this.mode) {
            // Mode 1 gives a loader that opens drawables through this object; every other mode
            // gets a TypedResourceLoader.
            1 -> OpenerResourceLoader(this.context, this)
            else -> TypedResourceLoader(this.context, 2)
        }
    }

    constructor(context: Context, mode: Int) {
        this.mode = mode
        this.context = context.applicationContext
    }
}
