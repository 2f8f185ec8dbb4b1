/*
 * Holds static helpers that share no state: checks and rewrites over Kotlin type descriptors, a
 * setter that caches and broadcasts the current authentication token, an escaper that turns a byte
 * string into printable text, camera capture-request builders, colour arithmetic and a reader for
 * a lazy list's viewport size. The camera helpers i and j create a builder from the device, apply
 * e's capture intent, and then apply d's copy of the configured options, so options copied by d
 * are set last. The type helpers call one another: B goes through A to m, while m, r and z recurse
 * into themselves.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.util.Range
import android.view.Surface
import androidx.datastore.preferences.protobuf.l1_2
import annotations.Annotations
import annotations.CompositeAnnotations
import auth.AuthToken
import auth.SdkContext
import auth.TokenManager
import broadcast.BroadcastManager
import builtins.KotlinBuiltIns
import camera.CaptureSettings
import camera.OptionsBundle
import camera.PendingSurface
import camera.StreamSettings
import capture.RequestOptionsBuilder
import checker.KotlinTypeChecker
import colors.ColorMath
import com.facebook.`AuthenticationTokenManager$CurrentAuthenticationTokenChangedBroadcastReceiver`
import com.google.android.gms.internal.measurement.a5_2
import cookies.CookieUtils
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierDescriptorWithTypeParameters
import descriptors.TypeParameterDescriptor
import gestures.ScrollAxis
import lazylayout.ListLayoutInfo
import names.ClassId
import names.FqName
import quirks.TemplateOverride
import resolve.fqNameSafe
import signatures.SpecialSignatureMembers
import tokencache.TokenCache
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.TypeConstructor
import types.TypeProjectionImpl
import types.TypeUtils
import types.UnwrappedType
import types.Variance
import types.flexibleType
import types.inheritEnhancement
import types.replaceAnnotations
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects
import org.json.JSONException

// Members of d_2 moved out unchanged (the object renamed): Kotlin reflection's type and descriptor
// utilities (A, B, D, F, H, I, M, f, k, m, o, r, s, w, z), Facebook login's current-token broadcast
// (J), Play services' measurement byte formatting (Q), CameraX's capture-request building (d, e, i,
// j), Material's colour utilities (C, E, l, t, u) and Compose's lazy-list viewport size (x). No app
// code calls them through d_2; this file stays out of the build (duplicate of library code).
object d_2LibraryCopies {

    /**
     * True when some upper bound of the parameter refers back to the parameter itself, and, if a
     * constructor is given, that bound's constructor is the given one. For example, T :
     * Comparable<T> with typeConstructor Comparable gives true. With typeConstructor null, any
     * self-referring bound is enough.
     */
    @JvmStatic
    fun A(
        typeParameter: TypeParameterDescriptor,
        typeConstructor: TypeConstructor?,
        visitedTypeParameters: Set<TypeParameterDescriptor>?
    ): Boolean {
        val upperBounds = typeParameter.upperBounds
        return upperBounds.any { upperBound ->
            m(upperBound, typeParameter.defaultType.constructor, visitedTypeParameters) &&
                (typeConstructor == null || upperBound.constructor == typeConstructor)
        }
    }


    /**
     * Bit 2 of mask drops the constructor filter, so mask 2 asks only whether any bound is
     * self-referring. The visited set is always null here, so m skips no parameter.
     */
    @JvmStatic
    fun B(typeParameter: TypeParameterDescriptor, typeConstructor: TypeConstructor?, mask: Int): Boolean {
        return A(typeParameter, if (mask and 2 != 0) null else typeConstructor, null)
    }


    /**
     * Colour 0 is treated as not light without computing luminance. Any other colour counts as
     * light only when its luminance is strictly above 0.5.
     */
    @JvmStatic
    fun C(color: Int): Boolean {
        return color != 0 && ColorMath.calculateLuminance(color) > 0.5
    }


    @JvmStatic
    fun KotlinType.D(superType: KotlinType): Boolean {
        return KotlinTypeChecker.DEFAULT.isSubtypeOf(this, superType)
    }


    /**
     * Scales the foreground's own alpha by alphaFactor and rounds it, then composites the result
     * over the background. For example, alpha 200 with factor 0.5 becomes 100 before compositing.
     */
    @JvmStatic
    fun E(backgroundColor: Int, alphaFactor: Float, foregroundColor: Int): Int {
        return ColorMath.compositeColors(
            ColorMath.setAlphaComponent(foregroundColor, Math.round(Color.alpha(foregroundColor) * alphaFactor)),
            backgroundColor
        )
    }


    @JvmStatic
    fun KotlinType.F(): UnwrappedType {
        return TypeUtils.makeNullableAsSpecified(this, true)
    }


    /**
     * Skips the rebuild when both the old and the new annotations are empty, so the same instance
     * comes back. Otherwise the annotations are swapped inside the type's attributes on its
     * unwrapped form.
     */
    @JvmStatic
    fun KotlinType.H(newAnnotations: Annotations): KotlinType {
        if (annotations.isEmpty() && newAnnotations.isEmpty()) {
            return this
        }
        return unwrap().replaceAttributes(replaceAnnotations(attributes, newAnnotations))
    }


    /**
     * Rebuilds each generic class type with arguments made from its constructor's own parameters,
     * one TypeProjectionImpl per parameter. The two bounds of a flexible type are handled one by
     * one and then joined again. Types with no parameters or no declaration descriptor are kept as
     * they are.
     */
    @JvmStatic
    fun KotlinType.I(): UnwrappedType {
        val unwrapped = unwrap()
        val replaced: UnwrappedType = when (unwrapped) {
            is FlexibleType -> {
                var lowerBound = unwrapped.lowerBound
                if (lowerBound.constructor.parameters.isNotEmpty() && lowerBound.constructor.declarationDescriptor != null) {
                    lowerBound = replace(lowerBound, lowerBound.constructor.parameters.map { TypeProjectionImpl(it) })
                }
                var upperBound = unwrapped.upperBound
                if (upperBound.constructor.parameters.isNotEmpty() && upperBound.constructor.declarationDescriptor != null) {
                    upperBound = replace(upperBound, upperBound.constructor.parameters.map { TypeProjectionImpl(it) })
                }
                flexibleType(lowerBound, upperBound)
            }
            is SimpleType -> {
                if (unwrapped.constructor.parameters.isNotEmpty() && unwrapped.constructor.declarationDescriptor != null) {
                    replace(unwrapped, unwrapped.constructor.parameters.map { TypeProjectionImpl(it) })
                } else {
                    unwrapped
                }
            }
        }
        // Carries any enhancement of the unwrapped input over to the rebuilt type.
        return inheritEnhancement(replaced, unwrapped)
    }


    /**
     * Sets the token that the shared manager holds, caches it or clears it, and broadcasts a
     * change only when the old and new tokens differ.
     */
    @JvmStatic
    fun J(authenticationToken: AuthToken?) {
        // Double-checked creation: a second check inside the lock stops two threads that both saw
        // null from each creating a manager.
        val manager = TokenManager.instance ?: synchronized(TokenManager.lock) {
            TokenManager.instance ?: TokenManager(
                BroadcastManager.getInstance(SdkContext.getApplicationContext()),
                TokenCache()
            ).also { TokenManager.instance = it }
        }
        val tokenCache = manager.tokenCache
        val oldToken = manager.currentToken
        // The token is set before caching, so a token whose JSON fails still becomes current,
        // though nothing is written to the cache.
        manager.currentToken = authenticationToken
        if (authenticationToken != null) {
            try {
                val json = authenticationToken.toJson()
                tokenCache.sharedPreferences.edit()
                    .putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", json.toString())
                    .apply()
            } catch (e: JSONException) {
            }
        } else {
            // A null token removes the cached entry and also clears the cookies.
            tokenCache.sharedPreferences.edit()
                .remove("com.facebook.AuthenticationManager.CachedAuthenticationToken")
                .apply()
            CookieUtils.clearCookies(SdkContext.getApplicationContext())
        }
        // Compared with !=, that is with equals, so setting an equal token again sends no
        // broadcast.
        if (oldToken != authenticationToken) {
            val intent = Intent(
                SdkContext.getApplicationContext(),
                `AuthenticationTokenManager$CurrentAuthenticationTokenChangedBroadcastReceiver`::class.java
            )
            intent.action = "com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldToken)
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", authenticationToken)
            manager.localBroadcastManager.sendBroadcast(intent)
        }
    }


    /**
     * A leading dot marks a local class and is stripped. Slashes split the package from the class
     * path. For example, ".a/b/C" gives local package a.b and class C. A name without a slash
     * falls into the root package with the whole name as the class.
     */
    @JvmStatic
    fun String.M(): ClassId {
        var name = this
        val isLocal = name.startsWith(".")
        if (isLocal) {
            name = name.substring(1)
        }
        return ClassId(
            FqName(name.substringBeforeLast('/', "").replace('/', '.')),
            FqName(name.substringAfterLast('/', name)),
            isLocal
        )
    }


    /**
     * Bytes with their own escape get a backslash pair. Printable bytes from 32 to 126 are copied
     * as characters, and every other byte becomes a backslash and three octal digits.
     */
    @JvmStatic
    fun Q(bytes: a5_2): String {
        val builder = StringBuilder(bytes.e())
        for (i in 0 until bytes.e()) {
            val value = bytes.a(i)
            when (value.toInt()) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> {
                    if (value >= 32 && value <= 126) {
                        builder.append(value.toInt().toChar())
                    } else {
                        // three-digit octal escape
                        builder.append('\\')
                        // ushr on the sign-extended int plus the masks keeps only the byte's low
                        // eight bits. For example, byte -56 yields digits 3, 1 and 0, giving
                        // "\310", and byte 1 gives "\001".
                        builder.append(((value.toInt() ushr 6 and 3) + 48).toChar())
                        builder.append(((value.toInt() ushr 3 and 7) + 48).toChar())
                        builder.append(((value.toInt() and 7) + 48).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }


    /**
     * Copies every option of the config into the builder as a request key.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(builder: CaptureRequest.Builder, config: OptionsBundle) {
        val requestOptions = RequestOptionsBuilder.from(config).build()
        for (option in requestOptions.listOptions()) {
            val key = option.token as CaptureRequest.Key<Any?>
            try {
                builder.set(key, requestOptions.retrieveOption(option))
            } catch (e: IllegalArgumentException) {
                // A key the builder rejects is passed with a message to z3_2.h, and the loop goes
                // on to the next option instead of failing the request.
                z3_2.h("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: $key")
            }
        }
    }


    /**
     * Sets a capture intent only for template 3 when the record override is on, or for template 4
     * when the snapshot override is on. Any other case leaves the builder untouched.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(builder: CaptureRequest.Builder, templateType: Int, templateOverride: TemplateOverride) {
        val captureIntents: Map<CaptureRequest.Key<*>, Any>
        if (templateType == 3 && templateOverride.overrideRecordTemplate) {
            val intents = HashMap<CaptureRequest.Key<*>, Any>()
            intents[CaptureRequest.CONTROL_CAPTURE_INTENT] = 1
            captureIntents = Collections.unmodifiableMap(intents)
        } else if (templateType == 4) {
            if (templateOverride.overrideVideoSnapshotTemplate) {
                val intents = HashMap<CaptureRequest.Key<*>, Any>()
                intents[CaptureRequest.CONTROL_CAPTURE_INTENT] = 2
                captureIntents = Collections.unmodifiableMap(intents)
            } else {
                captureIntents = Collections.emptyMap()
            }
        } else {
            captureIntents = Collections.emptyMap()
        }
        for ((key, value) in captureIntents) {
            builder.set(key as CaptureRequest.Key<Any>, value)
        }
    }


    @JvmStatic
    fun KotlinType.f(): TypeProjectionImpl {
        return TypeProjectionImpl(this)
    }


    /**
     * Returns null when there is no device or the config lists no surfaces.
     */
    @JvmStatic
    @Throws(CameraAccessException::class)
    @Suppress("UNCHECKED_CAST")
    fun i(
        captureConfig: CaptureSettings,
        device: CameraDevice?,
        configuredSurfaceMap: HashMap<PendingSurface, Surface>,
        isRepeating: Boolean,
        templateOverride: TemplateOverride
    ): CaptureRequest? {
        if (device != null) {
            val surfaces = captureConfig.surfaces
            val implementationOptions = captureConfig.implementationOptions
            val templateType = captureConfig.templateType
            val optionMap = implementationOptions.options
            val surfaceList = Collections.unmodifiableList(surfaces)
            val targets = ArrayList<Surface>()
            for (pendingSurface in surfaceList) {
                // Every listed surface must already be configured; one missing surface throws
                // before any builder is created.
                val surface = configuredSurfaceMap[pendingSurface]
                    ?: throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
                targets.add(surface)
            }
            if (targets.isNotEmpty()) {
                val captureResult = captureConfig.captureResult
                val builder: CaptureRequest.Builder
                // Template 5 reprocesses only when the config carries a total capture result.
                // Without one, it falls back to template 1 for repeating requests and 2 otherwise.
                if (templateType == 5 && captureResult != null &&
                    captureResult.getCaptureResult() is TotalCaptureResult
                ) {
                    z3_2.f("Camera2CaptureRequestBuilder", "createReprocessCaptureRequest")
                    builder = device.createReprocessCaptureRequest(captureResult.getCaptureResult() as TotalCaptureResult)
                } else {
                    z3_2.f("Camera2CaptureRequestBuilder", "createCaptureRequest")
                    builder = if (templateType == 5) {
                        device.createCaptureRequest(if (isRepeating) 1 else 2)
                    } else {
                        device.createCaptureRequest(templateType)
                    }
                }
                e(builder, templateType, templateOverride)
                // A missing frame-rate option throws IllegalArgumentException, which is caught
                // here, so the unspecified range stays as the default and no FPS range is set.
                var frameRateRange: Any? = StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED
                try {
                    frameRateRange = implementationOptions.retrieveOption(CaptureSettings.FRAME_RATE_RANGE)
                } catch (e: IllegalArgumentException) {
                }
                val range = Objects.requireNonNull(frameRateRange as Range<*>?)
                var targetFpsRange: Any? = StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED
                if (range != targetFpsRange) {
                    try {
                        targetFpsRange = implementationOptions.retrieveOption(CaptureSettings.FRAME_RATE_RANGE)
                    } catch (e: IllegalArgumentException) {
                    }
                    val fpsRange = Objects.requireNonNull(targetFpsRange as Range<*>?)
                    builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange as Range<Int>)
                }
                // If either stabilization mode is 1, stabilization is set to 0. Otherwise preview
                // mode 2 sets 2, or, failing that, video mode 2 sets 1. In all other cases the key
                // stays untouched.
                if (captureConfig.previewStabilizationMode() != 1 && captureConfig.videoStabilizationMode() != 1) {
                    if (captureConfig.previewStabilizationMode() == 2) {
                        builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 2)
                    } else if (captureConfig.videoStabilizationMode() == 2) {
                        builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 1)
                    }
                } else {
                    builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0)
                }
                // Rotation and JPEG quality are set only when present in the options map. Quality
                // is narrowed to a byte, so only values up to 127 keep their number.
                if (optionMap.containsKey(CaptureSettings.ROTATION)) {
                    builder.set(
                        CaptureRequest.JPEG_ORIENTATION,
                        implementationOptions.retrieveOption(CaptureSettings.ROTATION) as Int
                    )
                }
                if (optionMap.containsKey(CaptureSettings.JPEG_QUALITY)) {
                    builder.set(
                        CaptureRequest.JPEG_QUALITY,
                        (implementationOptions.retrieveOption(CaptureSettings.JPEG_QUALITY) as Int).toByte()
                    )
                }
                // Runs after the explicit keys above, so an option also found in the config
                // overwrites what was set earlier.
                d(builder, implementationOptions)
                for (surface in targets) {
                    builder.addTarget(surface)
                }
                builder.setTag(captureConfig.tag)
                return builder.build()
            }
        }
        return null
    }


    /**
     * A lighter builder: it uses the template as given and applies only the capture intent and the
     * config options, with no targets, frame rate, stabilization or tag.
     */
    @JvmStatic
    @Throws(CameraAccessException::class)
    fun j(captureConfig: CaptureSettings, device: CameraDevice?, templateOverride: TemplateOverride): CaptureRequest? {
        if (device == null) {
            return null
        }
        val templateType = captureConfig.templateType
        z3_2.f("Camera2CaptureRequestBuilder", "template type = $templateType")
        val builder = device.createCaptureRequest(templateType)
        e(builder, templateType, templateOverride)
        d(builder, captureConfig.implementationOptions)
        return builder.build()
    }


    /**
     * Empty sides are dropped, so a composite is built only when both sides have annotations.
     */
    @JvmStatic
    fun k(first: Annotations, second: Annotations): Annotations {
        if (first.isEmpty()) {
            return second
        }
        if (second.isEmpty()) {
            return first
        }
        return CompositeAnnotations(arrayOf(first, second))
    }


    /**
     * Multiplies the colour's alpha by alpha/255 using integer division. For example, alpha 128
     * with factor 128 gives 16384/255 = 64.
     */
    @JvmStatic
    fun l(color: Int, alpha: Int): Int {
        return ColorMath.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
    }


    /**
     * True when the type is the constructor itself or mentions it in any type argument at any
     * depth. Star projections and arguments whose declared parameter is in the visited set are not
     * searched.
     */
    @JvmStatic
    fun m(
        type: KotlinType,
        typeConstructor: TypeConstructor?,
        visitedTypeParameters: Set<TypeParameterDescriptor>?
    ): Boolean {
        if (type.constructor == typeConstructor) {
            return true
        }
        val typeParameters =
            (type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
        return type.arguments.withIndex().any { (index, argument) ->
            val typeParameter = typeParameters?.getOrNull(index)
            val isVisited = typeParameter != null && visitedTypeParameters != null &&
                visitedTypeParameters.contains(typeParameter)
            if (isVisited || argument.isStarProjection) {
                false
            } else {
                m(argument.type, typeConstructor, visitedTypeParameters)
            }
        }
    }


    /**
     * When the parameter already declares the same variance, the projection becomes invariant. For
     * example, a parameter declared out projected as out yields an invariant projection, and a
     * null parameter keeps projectionKind.
     */
    @JvmStatic
    fun o(type: KotlinType, projectionKind: Variance, typeParameter: TypeParameterDescriptor?): TypeProjectionImpl {
        return TypeProjectionImpl(
            type,
            if (typeParameter?.variance == projectionKind) Variance.INVARIANT else projectionKind
        )
    }


    /**
     * Adds to result each type parameter reached from type whose constructor is not baseType's. It
     * recurses through upper bounds only when type is baseType itself.
     */
    @JvmStatic
    fun r(
        type: KotlinType,
        baseType: KotlinType,
        result: LinkedHashSet<TypeParameterDescriptor>,
        visitedTypeParameters: Set<TypeParameterDescriptor>?
    ) {
        val descriptor = type.constructor.declarationDescriptor
        if (descriptor is TypeParameterDescriptor) {
            if (type.constructor != baseType.constructor) {
                result.add(descriptor)
                return
            }
            for (upperBound in descriptor.upperBounds) {
                r(upperBound, baseType, result, visitedTypeParameters)
            }
        } else {
            val typeParameters =
                (type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
            for ((index, argument) in type.arguments.withIndex()) {
                val typeParameter = typeParameters?.getOrNull(index)
                // Skips visited parameters, star projections, descriptors already collected and
                // arguments of baseType's own constructor. The already-collected check also stops
                // endless recursion through repeated parameters.
                if ((typeParameter == null || visitedTypeParameters == null || !visitedTypeParameters.contains(typeParameter)) &&
                    !argument.isStarProjection &&
                    !result.contains(argument.type.constructor.declarationDescriptor) &&
                    argument.type.constructor != baseType.constructor
                ) {
                    r(argument.type, baseType, result, visitedTypeParameters)
                }
            }
        }
    }


    @JvmStatic
    fun KotlinType.s(): KotlinBuiltIns {
        return constructor.builtIns
    }


    /**
     * When l1_2.F returns a value, a resource id other than 0 is resolved with context.getColor,
     * and otherwise the value's raw data is used. A null value returns defaultColor.
     */
    @JvmStatic
    fun t(context: Context, attributeResId: Int, defaultColor: Int): Int {
        val value = l1_2.F(context, attributeResId)
        val color: Int? = if (value != null) {
            val resourceId = value.resourceId
            if (resourceId != 0) context.getColor(resourceId) else value.data
        } else {
            null
        }
        if (color != null) {
            return color
        }
        return defaultColor
    }


    /**
     * Like t but with no default colour: whatever l1_2.I returns for the view's context and class
     * name is read directly.
     */
    @JvmStatic
    fun u(view: View, attributeResId: Int): Int {
        val context = view.context
        val value = l1_2.I(view.context, attributeResId, view.javaClass.canonicalName)
        val resourceId = value.resourceId
        if (resourceId != 0) {
            return context.getColor(resourceId)
        }
        return value.data
    }


    @JvmStatic
    fun TypeParameterDescriptor.w(): KotlinType {
        upperBounds.isEmpty()
        // Prefers the first bound whose declaration is a class, not an interface or an annotation
        // class. Otherwise it falls back to the first bound, which throws if there are no bounds.
        val classBound = upperBounds.firstOrNull { upperBound ->
            val classDescriptor = upperBound.constructor.declarationDescriptor as? ClassDescriptor
            classDescriptor != null &&
                classDescriptor.kind != ClassKind.INTERFACE &&
                classDescriptor.kind != ClassKind.ANNOTATION_CLASS
        }
        return classBound ?: upperBounds.first()
    }


    /**
     * The viewport's two sizes are packed in one long: the low 32 bits are read for a vertical
     * list and the high 32 bits otherwise. For example, 0x0000043800000780 gives 1920 vertically
     * and 1080 horizontally.
     */
    @JvmStatic
    fun x(layoutInfo: ListLayoutInfo): Int {
        return (if (layoutInfo.orientation == ScrollAxis.Vertical) {
            layoutInfo.viewportSize() and 0xffffffffL
        } else {
            layoutInfo.viewportSize() shr 32
        }).toInt()
    }


    /**
     * A short name outside SHORT_NAMES ends the check at once. A match in FQ_NAMES with no value
     * parameters is true. Otherwise only built-in members keep going, and they are true when any
     * overridden member passes the same check.
     */
    @JvmStatic
    fun z(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
        if (!SpecialSignatureMembers.SHORT_NAMES.contains(callableMemberDescriptor.name)) {
            return false
        }
        if (!SpecialSignatureMembers.FQ_NAMES.contains(fqNameSafe(callableMemberDescriptor)) ||
            callableMemberDescriptor.valueParameters.isNotEmpty()
        ) {
            if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
                return false
            }
            return callableMemberDescriptor.overriddenDescriptors.any { z(it) }
        }
        return true
    }
}
