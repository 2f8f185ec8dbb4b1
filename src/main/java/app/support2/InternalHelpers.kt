/*
 * Gathers unrelated static helpers: 0-or-1 integer comparisons that feed a branch-free value
 * choice and a URL-safe Base64 character mapper, and reflective lookups that return null on
 * failure and report unexpected errors to CrashReporter. It also holds Compose helpers that keep
 * state, callbacks and effects in the composer's remembered slots, and a Custom Tabs session bound
 * lazily under PrefetchState.lock. The rest are array and byte utilities, polymorphic serializer
 * lookups and a scale bar settings factory. prefetchUrl calls ensureServiceBound itself, so
 * callers need no setup order. The Compose helpers must run during composition with the composer
 * passed in.
 */
package app.support2

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.n0_2
import app.async.ComposableHost
import async.ComposableLambdas
import app.async.ScreenContentFunction
import app.bridge2.ValueHolder
import com.mobile.whitelabel.base.files.media.SwitchingCallback
import com.stripe.android.identity.networking.Resource
import app.core2.TypedHolder
import app.coroutine.DispatchLambda
import app.crash.CrashReporter
import app.customtabs.CustomTabsCallbackStub
import app.dispatch.LambdaDispatcher
import encoding.Decoder
import encoding.Encoder
import functions.ScreenContentDefaults
import holder.HostHolder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import kotlin.collections.w_2
import lifecycle.LifecycleLocals
import modifier.ApplicationSectionScope
import navigation.NavBackStack
import navigation.Navigator
import polymorphic.PolymorphicErrors
import polymorphic.PolymorphicSerializerBase
import prefetch.PrefetchState
import saveable.SavedStateUtils
import scalebar.ScaleBarSettings
import scalebar.ScaleBarSettingsBuilder
import serialization.Deserializer
import serialization.Serializer
import shared.SharedValue
import app.snapshot.Composer
import app.snapshot.Composer2
import app.snapshot.ComposerKt
import app.snapshot.ComposerUtils
import app.snapshot.MutableObjectState
import app.snapshot.MutableState
import snapshot.StatePolicy
import app.snapshot.StateResolver
import tabservice.TabsCallback
import tabservice.TabsServiceProxy

object InternalHelpers {
    @JvmField
    var current: SharedValue? = null

    @JvmStatic
    fun isLessThan(a: Int, b: Int): Int {
        // Returns 1 when a < b and 0 otherwise. The subtraction runs in Long, so it cannot
        // overflow, and the sign bit is shifted down; for example a=3, b=5 gives -2, whose top bit
        // yields 1.
        return (a.toLong() - b ushr 63).toInt()
    }

    @JvmStatic
    fun insertPair(arr: Array<out Any?>, insertIndex: Int, item1: Any?, item2: Any?): Array<Any?> {
        // The result is two slots longer than arr, and insertIndex receives item1 with item2 right
        // after it.
        val result = arrayOfNulls<Any>(arr.size + 2)
        w_2.j(arr, 0, result, insertIndex, 6)
        w_2.h(arr, insertIndex + 2, result, insertIndex, arr.size)
        result[insertIndex] = item1
        result[insertIndex + 1] = item2
        return result as Array<Any?>
    }

    @JvmStatic
    fun removePair(index: Int, arr: Array<out Any?>): Array<Any?> {
        // The result is two slots shorter, so arr needs at least two elements or arrayOfNulls
        // throws on a negative size.
        val result = arrayOfNulls<Any>(arr.size - 2)
        w_2.j(arr, 0, result, index, 6)
        w_2.h(arr, index, result, index + 2, arr.size)
        return result as Array<Any?>
    }

    @JvmStatic
    fun findMatchingValue(value: Int): Int {
        val values = intArrayOf(1, 2, 3)
        for (i in 0..2) {
            val v = values[i]
            val nv = v - 1
            if (nv == value) return v
        }
        return 1
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>?): Method? {
        // When CrashReporter.isTracked reports this class, the lookup is skipped and null is
        // returned.
        if (CrashReporter.isTracked(InternalHelpers::class.java)) return null
        try {
            try {
                return clazz.getDeclaredMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
            }
        } catch (t: Throwable) {
            CrashReporter.report(InternalHelpers::class.java, t)
        }
        return null
    }

    @JvmStatic
    fun findClass(className: String): Class<*>? {
        // Same guard as the method lookups; a class that cannot be found yields null without a
        // report.
        if (CrashReporter.isTracked(InternalHelpers::class.java)) return null
        try {
            try {
                return Class.forName(className)
            } catch (e: ClassNotFoundException) {
            }
        } catch (t: Throwable) {
            CrashReporter.report(InternalHelpers::class.java, t)
        }
        return null
    }

    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>?): Method? {
        if (CrashReporter.isTracked(InternalHelpers::class.java)) return null
        try {
            try {
                // Unlike findDeclaredMethod, getMethod searches only public methods but includes
                // inherited ones.
                return clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
            }
        } catch (t: Throwable) {
            CrashReporter.report(InternalHelpers::class.java, t)
        }
        return null
    }

    // Branch-free choice: returns negativeValue when selector is 1, positiveValue when it is 0.
    @JvmStatic
    fun select(
        selector: Int, negativeValue: Int, positiveValue: Int
    ): Int {
        val or = negativeValue xor positiveValue
        val mask = selector - 1
        // Parsed as (mask and or) xor negativeValue; a selector of 1 makes mask 0, and 0 makes it
        // -1, which lets the full xor through. Selectors other than 0 or 1 mix bits of both
        // values.
        return mask and or xor negativeValue
    }

    @JvmStatic
    fun loadEmojiConsistencySet(): Set<*> {
        return try {
            // The platform method is static, so it is invoked with a null receiver; the reflective
            // call is used because the class may be absent, which lands in the catch below.
            var set: Set<*>? =
                Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null) as Set<*>?
            if (set == null) {
                set = Collections.EMPTY_SET
                return set
            }
            // A single entry that is not an IntArray discards the whole set rather than filtering
            // it.
            for (entry in set) {
                if (entry !is IntArray) {
                    return Collections.EMPTY_SET
                }
            }
            set
        } catch (_: Throwable) {
            Collections.EMPTY_SET
        }
    }

    @JvmStatic
    fun isGreaterThan(a: Int, b: Int): Int {
        // Mirror of isLessThan with the operands swapped: returns 1 only when a > b.
        return (b.toLong() - a ushr 63).toInt()
    }

    // Maps a 6-bit value to its URL-safe Base64 character without branching.
    @JvmStatic
    fun packByte(value: Int): Byte {
        // At most one of these five flags is 1 for inputs 0 to 63, so OR-ing the select results
        // leaves one offset; e.g. 30 sets only lower and gives 30+71=101 ('e'), and 52 gives
        // 52-4=48 ('0').
        val upper = isLessThan(value, 26)
        val lower = isGreaterThan(value, 25) and isLessThan(value, 52)
        val digit = isGreaterThan(value, 51) and isLessThan(value, 62)
        val dash = isEqual(value, 62)
        val underscore = isEqual(value, 63)
        val letters = select(upper, value + 65, 0) or select(lower, value + 71, 0)
        return (select(digit, value - 4, 0) or letters or select(dash, 45, 0) or select(underscore, 95, 0))
            .toByte()
    }

    @JvmStatic
    fun ScreenContent(
        sectionScope: ApplicationSectionScope,
        screen: StateResolver,
        model: ComposableHost,
        modifier: Composer?,
        composerArg: Int
    ) {
        // Each parameter owns a bit slot in the flags: 4 means changed and 2 means unchanged, and
        // a slot is filled in only when the caller left it 0.
        val composer = modifier as Composer2
        var changedFlags = composerArg
        composer.startRestartGroup(-714464401)
        if (composerArg and 6 == 0) {
            changedFlags =
                composerArg or (if (composer.changed(sectionScope)) 4 else 2)
        }
        if (composerArg and 0x30 == 0) {
            changedFlags =
                changedFlags or (if (composer.changed(screen)) 32 else 16)
        }
        val defaultHost = ScreenContentDefaults.host
        if (composerArg and 0x180 == 0) {
            changedFlags =
                changedFlags or (if (composer.changedInstance(defaultHost)) 256 else 128)
        }
        if (composerArg and 0xc00 == 0) {
            changedFlags =
                changedFlags or (if (composer.changedInstance(model)) 2048 else 1024)
        }
        // Skipping is allowed only when bit 0 is clear and every slot reads unchanged, since
        // 2+16+128+1024 equals 1170.
        if (composer.shouldExecute(
                changedFlags and 1,
                changedFlags and 0x493 != 1170
            )
        ) {
            // The screen state starts as null and is created once per group; later compositions
            // read it back from the same slot.
            var remembered = composer.rememberedValue()
            if (remembered === ComposerKt.Empty) {
                ComposerUtils.prepareState()
                val created = MutableObjectState(null, StatePolicy.defaultPolicy)
                composer.updateRememberedValue(created)
                remembered = created
            }
            val screenState = remembered as MutableState
            // Shifting by 6 and masking with 0xe moves the host's slot (128 or 256) down to
            // rememberState's first slot (2 or 4).
            val hostHolder = rememberState(
                defaultHost,
                composer,
                changedFlags shr 6 and 0xe
            )
            val state = screen.createInput(hostHolder)
            val comp = ComposableLambdas.create(
                274270255,
                SwitchingCallback(
                    3,
                    sectionScope,
                    screenState,
                    model,
                    hostHolder
                ), composer
            )
            ComposerUtils.provideLocal(
                state,
                comp, composer, 56
            )
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        // The stored ScreenContentFunction is built from the original arguments, so recomposition
        // can restart this group on its own.
        endRestartGroup?.calculation = ScreenContentFunction(
            sectionScope,
            screen,
            model,
            composerArg,
            26
        )
    }

    @JvmStatic
    fun rememberState(func: ComposableHost?, modifier: Composer?, composerArg: Int): HostHolder {
        val automatic = modifier as Composer2
        // Parsed as ((flags and 0xe) xor 6) > 4: slot 0 (unknown) gives 6, so changed(func) is
        // consulted; slot 4 forces a new holder through the second test; and slot 2 gives 4, which
        // keeps the remembered holder.
        val invalid = (composerArg and 0xe xor 6) > 4 && automatic.changed(func) || composerArg and 6 == 4
        var value = automatic.rememberedValue()
        val keyValue = ComposerKt.Empty
        if (invalid || value === keyValue) {
            value = HostHolder(func)
            automatic.updateRememberedValue(value)
        }
        val col = value as HostHolder
        val state = automatic.changed(col)
        // Each rememberedValue/updateRememberedValue pair takes the next slot in the group, so
        // these calls must stay in the same order on every composition.
        var value1 = automatic.rememberedValue()
        if (state || value1 === keyValue) {
            value1 = com.stripe.android.paymentsheet.verticalmode.w_2(col, 19)
            automatic.updateRememberedValue(value1)
        }
        // The effect is keyed on the holder, so it restarts whenever a new HostHolder is
        // remembered.
        ComposerUtils.effectWithKey(
            col,
            value1 as Function1<*, *>,
            automatic
        )
        return col
    }

    @JvmStatic
    fun isEqual(a: Int, b: Int): Int {
        val x = a xor b
        val bits = x.inv() and (x - 1)
        return bits ushr 63
    }

    @JvmStatic
    fun observeResource(
        resource: n0_2,
        lifecycleFlow: Resource,
        composer: Composer2
    ): MutableState {
        val event = composer.consume(LifecycleLocals.owner) as LifecycleOwner
        var sbResource = composer.rememberedValue()
        if (sbResource === ComposerKt.Empty) {
            // The initial value is the resource's current value when initialized, otherwise
            // lifecycleFlow as a fallback; after the first composition this slot is reused.
            sbResource = ComposerUtils.newMutableState(if (resource.isInitialized()) resource.value else lifecycleFlow)
            composer.updateRememberedValue(sbResource)
        }
        val resourceState = sbResource as MutableState
        val eventState = composer.changedInstance(resource)
        // The non-short-circuit or makes both changedInstance calls run every time, keeping the
        // composer's change checks in a stable order.
        val value = composer.changedInstance(event) or eventState
        var value2 = composer.rememberedValue()
        if (value || value2 === ComposerKt.Empty) {
            value2 = DispatchLambda(resource, event, resourceState, 1)
            composer.updateRememberedValue(value2)
        }
        // Keyed on both the resource and the lifecycle owner, so a new owner or resource disposes
        // the old effect and starts another.
        ComposerUtils.effectWithKeys(
            resource,
            event,
            value2 as Function1<*, *>,
            composer
        )
        return resourceState
    }

    @JvmStatic
    fun hashBytes(bytes: ByteArray?): Int {
        if (bytes == null) return 0
        var i = bytes.size
        // The seed depends on the length, and bytes are folded from last to first with sign
        // extension and wrapping multiplication; e.g. [1] gives 2*257 xor 1 = 515, and null gives
        // 0.
        var hash = i + 1
        while (--i >= 0) {
            hash = hash * 257 xor bytes[i].toInt()
        }
        return hash
    }

    @JvmStatic
    fun PolymorphicSerializerBase.findPolymorphicDecoder(
        decoder: Decoder,
        serializedClassName: String?
    ): Deserializer {
        // When no deserializer is registered for the name, the name and base class go to
        // PolymorphicErrors.throwNotRegistered.
        val result = findDeserializer(decoder, serializedClassName)
        if (result == null) {
            PolymorphicErrors.throwNotRegistered(
                serializedClassName,
                baseClass()
            )
        }
        return result
    }

    @JvmStatic
    fun extractBits(value: Int, offset: Int): Int {
        // Returns the five bits starting at offset; the mask hides the sign extension of shr, e.g.
        // 108 with offset 2 gives 27.
        val shifted = value shr offset and 31
        return shifted
    }

    @JvmStatic
    fun rememberDependencies(
        vararg navigators: Navigator,
        modifier: Composer?
    ): NavBackStack {
        val composer = modifier as Composer2
        val localContext = LocalContext
        val context = composer.consume(localContext) as Context
        // The copied array is passed as the key to SavedStateUtils.remember, so a different set of
        // navigators yields a different remembered stack.
        val value2 = navigators.copyOf()
        val resolver = LambdaDispatcher(1)
        val dispatcher = com.stripe.android.financialconnections.lite.d_2(context, 2)
        val provider = ValueHolder(7, resolver, dispatcher)
        val contextChanged = composer.changedInstance(context)
        var contextFactory = composer.rememberedValue()
        if (contextChanged || contextFactory === ComposerKt.Empty) {
            contextFactory = com.stripe.android.identity.states.a_2(context, 8)
            composer.updateRememberedValue(contextFactory)
        }
        // The final argument 4 is passed as given to SavedStateUtils.remember along with 0.
        val rememberedStack =
            SavedStateUtils.remember(value2, provider, contextFactory as Function0<*>, composer, 0, 4) as NavBackStack
        // Navigators are added to the controller on every composition, not only when the stack is
        // first created.
        for (navigator in navigators) {
            rememberedStack.controller.provider.addNavigator(navigator)
        }
        return rememberedStack
    }

    @JvmStatic
    fun ensureServiceBound() {
        PrefetchState.lock.lock()
        // A session is created only once; after a failed start it stays null, and the next call
        // tries again.
        if (PrefetchState.session == null) {
            val client = PrefetchState.client
            if (client != null) {
                val service = client.service
                val b2 = CustomTabsCallbackStub()
                b2.attachInterface(b2, TabsCallback.DESCRIPTOR)
                Handler(Looper.getMainLooper())
                // A RemoteException from the service is treated the same as a refused start,
                // leaving no session.
                val started = try {
                    (service as TabsServiceProxy).startSession(b2)
                } catch (e: RemoteException) {
                    false
                }
                val newSession: TypedHolder? = if (started) {
                    TypedHolder(service, b2, client.componentName, 21)
                } else {
                    null
                }
                PrefetchState.session = newSession
            }
        }
        PrefetchState.lock.unlock()
    }

    @JvmStatic
    fun prefetchUrl(url: Uri) {
        // Binding happens first, and the lock is released before it is taken again here, so
        // another thread may act between the two steps.
        ensureServiceBound()
        PrefetchState.lock.lock()
        val session = PrefetchState.session
        // Without a session the URL is dropped, and a RemoteException during prefetch is ignored
        // in the same way.
        if (session != null) {
            val bundle = Bundle()
            try {
                val callback = session.callback as CustomTabsCallbackStub
                (session.service as TabsServiceProxy).prefetch(callback, url, bundle)
            } catch (e: RemoteException) {
            }
        }
        PrefetchState.lock.unlock()
    }

    @JvmStatic
    fun cloneBytes(bytes: ByteArray?): ByteArray? {
        if (bytes == null) return null
        // Clone copies the array's values, so later writes to either array do not affect the
        // other; null passes through.
        return bytes.clone()
    }

    @JvmStatic
    fun createConfig(initializer: (ScaleBarSettingsBuilder) -> Unit): ScaleBarSettings {
        val builder1 = ScaleBarSettingsBuilder()
        builder1.enabled = true
        builder1.position = 8388659
        builder1.marginLeft = 4.0.toFloat()
        builder1.marginTop = 4.0.toFloat()
        builder1.marginRight = 4.0.toFloat()
        builder1.marginBottom = 4.0.toFloat()
        builder1.textColor = Color.BLACK
        builder1.primaryColor = Color.BLACK
        builder1.secondaryColor = Color.WHITE
        builder1.borderWidth = 2.0.toFloat()
        builder1.height = 2.0.toFloat()
        builder1.textBarMargin = 8.0.toFloat()
        builder1.textBorderWidth = 2.0.toFloat()
        builder1.textSize = 8.0.toFloat()
        builder1.isMetricUnits = true
        builder1.refreshInterval = 15L
        builder1.showTextBorder = true
        builder1.ratio = 0.5.toFloat()
        // The initializer runs after the defaults, so any field it sets overrides them;
        // useContinuousRendering keeps whatever default the builder has.
        initializer.invoke(builder1)
        val config = ScaleBarSettings(
            builder1.enabled,
            builder1.position,
            builder1.marginLeft,
            builder1.marginTop,
            builder1.marginRight,
            builder1.marginBottom,
            builder1.textColor,
            builder1.primaryColor,
            builder1.secondaryColor,
            builder1.borderWidth,
            builder1.height,
            builder1.textBarMargin,
            builder1.textBorderWidth,
            builder1.textSize,
            builder1.isMetricUnits,
            builder1.refreshInterval,
            builder1.showTextBorder,
            builder1.ratio,
            builder1.useContinuousRendering
        )
        return config
    }

    @JvmStatic
    fun removeAt(index: Int, arr: Array<out Any?>): Array<Any?> {
        // One slot shorter, so an empty arr makes arrayOfNulls throw on size -1.
        val result = arrayOfNulls<Any>(arr.size - 1)
        w_2.j(arr, 0, result, index, 6)
        w_2.h(arr, index, result, index + 1, arr.size)
        return result as Array<Any?>
    }

    @JvmStatic
    fun PolymorphicSerializerBase.findPolymorphicEncoder(
        encoder: Encoder,
        value: Any
    ): Serializer {
        val result = findSerializer(encoder, value)
        if (result == null) {
            // simpleName is null for anonymous classes, so the KClass's toString is used in that
            // case.
            val sbClass = value::class
            val baseClass = baseClass()
            PolymorphicErrors.throwNotRegistered(
                sbClass.simpleName ?: sbClass.toString(),
                baseClass
            )
        }
        return result
    }

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        instance: Any?,
        method: Method,
        vararg args: Any?
    ): Any? {
        if (CrashReporter.isTracked(InternalHelpers::class.java)) return null
        try {
            // Class.cast accepts null, which allows static methods; a wrong instance type throws
            // ClassCastException, which is caught and reported below.
            val row: Any? = clazz.cast(instance)
            try {
                // Access and target exceptions are swallowed and give null, so a null result does
                // not tell a failure apart from a method that returned null.
                return method.invoke(row, *args)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
            return null
        } catch (t: Throwable) {
            CrashReporter.report(InternalHelpers::class.java, t)
        }
        return null
    }
}
