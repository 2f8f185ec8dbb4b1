/*
 * Static helpers that share no state and work only on their arguments. getColumnIndexOrThrow
 * relies on findColumnIndex, which tries indexOfColumn with the plain name and then the backquoted
 * one. The rest stand alone: a composable back-handler installer, an outline drawer driven by a
 * progress value, type boxing, annotation-metadata reading, annotation proxies, nav-controller
 * lookup, bitmap sizing, extension reads, a pointer check, lenient formatting and a Unicode space
 * test.
 */
package app.events

import android.graphics.Bitmap
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.InputDevice
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.g5_2
import com.mobile.whitelabel.models.messages.ui.LinkMessage
import com.mobile.whitelabel.models.messages.ui.ParseMessage
import com.stripe.android.identity.ui.k0_2
import com.stripe.android.paymentsheet.ui.m0_2
import app.dialog.actions.h0_2
import hb.PollResult
import java.lang.reflect.Proxy
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import app.feature.l0_2
import o3.n0_2
import o3.w0_2
import app.datetime.DatePattern
import app.datetime.DateUtil

/**
 * Library code that CommonUtils's companion held beside the app's message and date helpers
 * (compose back handler and outline drawing, kotlin-reflect metadata, Room column lookup, protobuf
 * extensions, text-format helpers), moved here unchanged; no app code calls it.
 */
object CommonUtilsLibraryCopies {
        /**
         * Works in stages that each follow one pattern: fetch a value with M(), rebuild it only
         * when that stage's change check is true or the value is the empty sentinel, then store it
         * with j0. Later stages use earlier ones: the handler is built from the scope and the
         * owner, the callback and enabled lambdas from the handler, and the dispose lambda from
         * the dispatchers and the handler.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun installBackHandler(enabled: Boolean, onBack: Function2<Any?, Any?, Any?>, composer: s2.o_2, changed: Int) {
            val composerImpl = composer as s2.s_2
            composerImpl.a0(-642000585)
            // dirty keeps changed when either bit of 6 is already set; otherwise it adds 4 if
            // g(enabled) is true and 2 if it is false. For changed = 0 and g true, dirty is 4.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(enabled)) 4 else 2) or changed else changed
            // The same is done for onBack with the 0x30 bits and the values 32 or 16. Continuing
            // the example with h false, dirty becomes 4 or 16, which is 20.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onBack)) 32 else 16)
            }
            // With dirty 20, the first argument is 20 and 1, which is 0. The second is true,
            // because 20 and 0x13 is 16, not 18. When P returns false, the whole body is replaced
            // by S().
            if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
                // Prefer the navigation event owner, fall back to the back-pressed dispatcher owner
                var onBackPressedDispatcherOwner: Any? = la.a_2.a(composerImpl)
                if (onBackPressedDispatcherOwner == null) {
                    composerImpl.Y(1512740606)
                    onBackPressedDispatcherOwner = f.k_2.a(composerImpl)
                } else {
                    composerImpl.Y(1512737723)
                }
                composerImpl.p(false)
                // Reached only when both owner lookups return null.
                if (onBackPressedDispatcherOwner == null) {
                    throw IllegalStateException("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                }

                val empty = s2.n.a

                val ownerChanged = composerImpl.f(onBackPressedDispatcherOwner)
                var dispatcherSlot = composerImpl.M()
                // The safe casts let an owner of only one of the two types pass null for the other
                // dispatcher.
                if (ownerChanged || dispatcherSlot === empty) {
                    val navigationEventDispatcher = (onBackPressedDispatcherOwner as? ka.d_2)?.navigationEventDispatcher
                    val onBackPressedDispatcher = (onBackPressedDispatcherOwner as? e.c0_2)?.onBackPressedDispatcher
                    dispatcherSlot = g.b_2(navigationEventDispatcher, onBackPressedDispatcher)
                    composerImpl.j0(dispatcherSlot)
                }
                val dispatchers = dispatcherSlot as g.b_2

                var scopeSlot = composerImpl.M()
                // This stage has no change check, so the scope is rebuilt only when the fetched
                // value is the empty sentinel.
                if (scopeSlot === empty) {
                    scopeSlot = s2.i_2.p(EmptyCoroutineContext, composerImpl)
                    composerImpl.j0(scopeSlot)
                }
                val coroutineScope = scopeSlot as dh0.c0_2

                val compositeKeyHash = composerImpl.T
                // Uses the non-short-circuit or, so both f and e are always called; the checks in
                // the stages below work the same way.
                val handlerChanged = composerImpl.f(dispatchers) or composerImpl.e(compositeKeyHash)
                var handlerSlot = composerImpl.M()
                if (handlerChanged || handlerSlot === empty) {
                    handlerSlot = f.i_2(coroutineScope, f.m(compositeKeyHash, onBackPressedDispatcherOwner))
                    composerImpl.j0(handlerSlot)
                }
                val backHandler = handlerSlot as f.i_2

                composerImpl.Y(-348514256)
                val callbackChanged = composerImpl.h(backHandler) or composerImpl.h(onBack)
                var callbackSlot = composerImpl.M()
                if (callbackChanged || callbackSlot === empty) {
                    callbackSlot = h0_2(3, backHandler, onBack)
                    composerImpl.j0(callbackSlot)
                }
                s2.i_2.j(callbackSlot as Function0<Unit>, composerImpl)

                // With dirty 20, enabledBits is 4 and enabledChanged is true. With dirty 18,
                // enabledBits is 2, and only h(backHandler) decides.
                val enabledBits = dirty and 0xe
                val enabledChanged = composerImpl.h(backHandler) or (enabledBits == 4)
                var enabledSlot = composerImpl.M()
                if (enabledChanged || enabledSlot === empty) {
                    enabledSlot = k0_2(backHandler, enabled, 3)
                    composerImpl.j0(enabledSlot)
                }
                p7.b_2.a(enabled, backHandler, null, enabledSlot as Function1<Any?, Any?>, composerImpl, enabledBits)

                val disposeChanged = composerImpl.h(dispatchers) or composerImpl.h(backHandler)
                var disposeSlot = composerImpl.M()
                if (disposeChanged || disposeSlot === empty) {
                    disposeSlot = e60.b_2(7, dispatchers, backHandler)
                    composerImpl.j0(disposeSlot)
                }
                s2.i_2.c(dispatchers, backHandler, disposeSlot as Function1<Any?, Any?>, composerImpl)
                composerImpl.p(false)
            } else {
                composerImpl.S()
            }
            // Runs after either branch. When s() is null nothing is stored; otherwise the stored
            // object captures enabled, onBack, the original changed (not dirty) and 1.
            composerImpl.s()?.d = m0_2(enabled, onBack, changed, 1)
        }

        /**
         * Picks its path by whether w0 is the very object o3.c0_2.b, an identity check. Both paths
         * compute the last value of the second draw from f1 the same way. Up to 0.6 they pass 0, 1
         * and f1 / 0.6 to lk.b_2.o; above 0.6 they pass 1, 0 and (f1 - 0.6) / 0.39999998. So f1 =
         * 0.3 and f1 = 0.8 both give a fraction of 0.5, the first rising from 0 and the second
         * falling from 1.
         */
        @JvmStatic
        fun drawOutlineProgress(
            c: q3.c_2,
            w0: w0_2,
            l1: Long,
            g: sh.g_2,
            f1: Float,
            n0: n0_2?,
            m2: g5.m,
            e: n3.e_2?
        ): n0_2? {
            var cachedOutline: n0_2? = null
            if (w0 === o3.c0_2.b) {
                q3.e_2.J(c, l1, 0L, 0L, 0.0f, null, 126)

                q3.e_2.Q(
                    c,
                    g.a((c as h4.n0_2).a.d(), f1),
                    0L,
                    0L,
                    if (f1 <= 0.6f) lk.b_2.o(0.0f, 1.0f, f1 / 0.6f) else lk.b_2.o(
                        1.0f,
                        0.0f,
                        (f1 - 0.6f) / 0.39999998f
                    ),
                    null,
                    118
                )
                // This path creates no outline, so the caller gets null.
                return null
            } else {
                val size = (c as h4.n0_2).a.d()
                // Reuse the cached outline only when size and layout direction are unchanged
                if (e != null && size == e.a && c.layoutDirection == m2) {
                    cachedOutline = n0
                }
                // Also reached when n0 is null, and then a new outline is made even if the size
                // and direction match.
                if (cachedOutline == null) {
                    cachedOutline = w0.createOutline_Pq9zytI(c.a.d(), c.layoutDirection, c)
                }
                o3.c0_2.o(c, cachedOutline, l1)
                o3.c0_2.n(c, cachedOutline, g.a(c.a.d(), f1),
                    if (f1 <= 0.6f) lk.b_2.o(0.0f, 1.0f, f1 / 0.6f) else lk.b_2.o(
                        1.0f,
                        0.0f,
                        (f1 - 0.6f) / 0.39999998f
                    )
                )

            }
            // Returns the reused n0 or the new outline. A caller that passes it back with a
            // matching e avoids creating it again.
            return cachedOutline
        }

        /**
         * Returns the input unchanged unless boxIfPrimitive is true, the input is a qf0.j_2 and
         * its i is non-null; only then does it return a value derived from primitiveType.d. With
         * boxIfPrimitive true, an input that is not a qf0.k_2 throws ClassCastException.
         */
        @JvmStatic
        fun mapPrimitiveType(possiblyPrimitiveType: Any, boxIfPrimitive: Boolean): Any {
            if (boxIfPrimitive) {
                val type = possiblyPrimitiveType as qf0.k_2;
                if (type is qf0.j_2) {
                    val primitiveType = type.i;
                    if (primitiveType != null) {
                        return qf0.f_2.d(fg0.b_2.b(primitiveType.d).d());
                    }
                }
            }

            return possiblyPrimitiveType;
        }

        /**
         * Tries the exact name first and then the name in backquotes, so "id" also matches a
         * column named `id`. It returns -1 when neither is found.
         */
        @JvmStatic
        fun findColumnIndex(c: PollResult, name: String): Int {
            var index = indexOfColumn(c, name);
            if (0 <= index)
                return index;

            index = indexOfColumn(c, "`$name`");
            if (0 <= index)
                return index;

            return -1;
        }

        /**
         * Scans the columns in order, so duplicate names give the lowest index; no match, or zero
         * columns, gives -1.
         */
        @JvmStatic
        fun indexOfColumn(c: PollResult, name: String): Int
        {
            for (i in 0..<c.getColumnCount())
            {
                if (name == c.getColumnName(i))
                    return i;
            }

            return -1;
        }

        /**
         * Clears the visitor's fields, lets each declared annotation feed it, and builds a header
         * from what was collected. Returns null when visitor.i or visitor.a is null. It also
         * returns null when the kind is CLASS, FILE_FACADE or MULTIFILE_CLASS_PART and visitor.d
         * is null.
         */
        @JvmStatic
        fun readKotlinMetadata(klass: Class<*>): ze0.b_2? {
            val visitor = rf0.e_2();
            visitor.a = null;
            visitor.b = null;
            visitor.c = 0;
            visitor.d = null;
            visitor.e = null;
            visitor.f = null;
            visitor.i = null;
            visitor.v = null;
            for (annotation in klass.declaredAnnotations) {
                val type = g5_2.q(g5_2.p(annotation));
                val classId = af0.c_2.a(type);
                val fqName = classId.a();

                // Two fixed names get their own attribute visitor. Any other annotation counts
                // only while w is false and no kind is stored, and then its classId is looked up
                // in x. The first hit sets visitor.i, so later annotations cannot change it.
                val attributeVisitor: qf0.l_2? = when (fqName) {
                    hf0.x_2.a -> ne.n(visitor, 7);
                    hf0.x_2.o -> l0_2(visitor, 12);
                    else -> {
                        if (!rf0.e_2.w && visitor.i == null) {
                            val headerKind = rf0.e_2.x[classId] as rf0.a_2?
                            if (headerKind != null) {
                                visitor.i = headerKind;
                                m1.a_2(visitor, 10);
                            } else {
                                null;
                            }
                        } else {
                            null;
                        }
                    }
                }

                attributeVisitor?.let { le0.l0_2.D(it, annotation, type) }
            }

            val metadataVersion = uf0.e_2.g
            val header =
                if (visitor.i == null || visitor.a == null) null else
                {
                    val v1 = visitor.a;
                    val isStrict: Boolean = (visitor.c and 8) != 0

                    val versionRequirement = uf0.e_2(v1, isStrict);
                    // When the version does not satisfy metadataVersion, d is moved into f and
                    // cleared, and the header is still built.
                    if (!versionRequirement.b(metadataVersion))
                    {
                        visitor.f = visitor.d;
                        visitor.d = null;
                    }
                    else if (visitor.i == rf0.a_2.CLASS
                        || visitor.i == rf0.a_2.FILE_FACADE
                        || visitor.i == rf0.a_2.MULTIFILE_CLASS_PART)
                    {
                        if (visitor.d == null)
                            return null;
                    }

                    visitor.v?.let { wf0.a_2.a(it); }

                    rf0.b_2(
                        visitor.i,
                        versionRequirement,
                        visitor.d,
                        visitor.f,
                        visitor.e,
                        visitor.b,
                        visitor.c);
                }

            return if (header == null) null else ze0.b_2(klass, header)
        }

        /**
         * Returns a java.lang.reflect.Proxy that implements only annotationClass and is defined by
         * that class's loader. Calls on it go to pe0.d_2, which gets the class, values, methods
         * and the two values computed above. Proxy.newProxyInstance throws
         * IllegalArgumentException if annotationClass is not an interface.
         */
        @JvmStatic
        fun createAnnotationInstance(
            annotationClass: Class<*>,
            values: Map<String, Any?>,
            methods: List<Any?>
        ): Any {

            val info = rd0.n.b(p50.c_2(values, 2))
            val commonInfo = rd0.n.b(gs.b_2(11, annotationClass, values))

            return Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass),
                pe0.d_2(annotationClass, values, commonInfo, info, methods)
            )
        }

        /**
         * The cast is to a nullable type, so a failed lookup reaches the elvis and throws an
         * IllegalStateException naming the view.
         */
        @JvmStatic
        fun findNavController(view: View): da.u_2 {
            return ah0.w_2.l(
                ah0.w_2.q(
                    ah0.r_2.f(view, com.stripe.android.view.p_2(20)),
                    com.stripe.android.view.p_2(21)
                )
            ) as da.u_2?
                ?: error("View $view does not have a NavController set")
        }

        @JvmStatic
        fun getBitmapByteCount(bitmap: Bitmap): Int {
            // A recycled bitmap throws IllegalStateException before any size is read.
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
            }
            try {
                return bitmap.allocationByteCount
            } catch (e: Exception) {
                // Estimate from the dimensions and the bytes per pixel of the config
                return when (bitmap.config) {
                    // In the fallback, a 100 x 50 RGB_565 bitmap gives 10000 bytes, ARGB_8888 or a
                    // null config gives 20000, and RGBA_F16 gives 40000.
                    Bitmap.Config.ALPHA_8 -> bitmap.width * bitmap.height
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> bitmap.width * bitmap.height * 2
                    Bitmap.Config.RGBA_F16 -> bitmap.width * bitmap.height * 8
                    else -> bitmap.width * bitmap.height * 4
                }
            }
        }

        /**
         * Goes through findColumnIndex, so the backquoted form is also tried before failing.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(stmt: PollResult, name: String): Int {
            val index = findColumnIndex(stmt, name)
            if (index >= 0) {
                return index
            }

            // Create an exception with useful debugging information (e.g. what column names _are_
            // valid) and throw it.

            val validColumnNames = (0..<stmt.columnCount)
                .map { stmt.getColumnName(it) }
                .joinToString()
            // For a missing "age" among id and name, the message reads: Column 'age' does not
            // exist. Available columns: [id, name].
            throw IllegalArgumentException(
                "Column '$name' does not exist. Available columns: [$validColumnNames]"
            )
        }

        /**
         * Returns k(extension) only when l(extension) is true, and null otherwise.
         */
        @JvmStatic
        fun getExtensionOrNull(message: yf0.k_2, extension: yf0.m): Any? {
            return if (message.l(extension)) message.k(extension) else null
        }

        /**
         * Returns null when index is at or past the list's end or when there is no list. A
         * negative index passes that check and then throws IndexOutOfBoundsException at the list
         * access. For a list of two, index 1 gives extension.a of the second element, and index 2
         * gives null.
         */
        @JvmStatic
        fun getRepeatedExtension(message: yf0.k_2, extension: yf0.m, index: Int): Any? {
            message.o(extension)
            val descriptor = extension.d
            val fieldMap = message.a.a
            // A non-repeated descriptor throws before any lookup; the check and the o call run
            // again once the index is known to be in range.
            if (!descriptor.c) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val values = fieldMap[descriptor]
            if (index < (if (values == null) 0 else (values as List<*>).size)) {
                message.o(extension)
                if (!descriptor.c) {
                    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
                }
                val repeated = fieldMap[descriptor] ?: throw IndexOutOfBoundsException()
                return extension.a((repeated as List<*>)[index])
            }
            return null
        }

        /**
         * Skips entries whose i is 2; the first other entry decides. It returns true when
         * focusState.a() reports a mouse source or, on a second call, a touchpad source, and false
         * otherwise. An empty list, or one where every i is 2, returns true.
         */
        @JvmStatic
        fun isPointerOnly(focusState: b4.q_2): Boolean {
            val changes: List<b4.z_2> = focusState.a
            var i = 0;
            while (i < changes.size)
            {
                if (changes[i].i == 2) {
                    i++;
                    continue;
                }

                val currentEvent = focusState.a();
                if (currentEvent != null && currentEvent.isFromSource(InputDevice.SOURCE_MOUSE)) {
                    break;
                }
                val previousEvent = focusState.a();
                if (previousEvent != null && previousEvent.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
                    break;
                }

                return false;
            }

            return true;
        }

        /**
         * Turns each argument into a string in place. null becomes "null", and a toString that
         * throws becomes <ClassName@hash threw ExceptionName> after a warning is logged.
         * Placeholders are then filled in order, so ("a %s b %s", 1) gives "a 1 b %s" and ("x %s",
         * 1, 2, 3) gives "x 1 [2, 3]".
         */
        @JvmStatic
        fun formatTemplate(template: String, vararg args: Any?): String {
            // The vararg array is written back into, so a Java caller passing its own array sees
            // its elements replaced by strings.
            @Suppress("UNCHECKED_CAST")
            val args = args as Array<Any?>;

            var i = 0;
            while (i < args.size)
            {
                args[i] =
                    if (args[i] == null)
                        "null";
                    else {
                        val arg = args[i];

                        try {
                            arg.toString();
                        } catch (t: Exception) {
                            val objectToString = arg!!.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg));

                            Logger.getLogger("com.google.common.base.Strings")
                                .log(
                                    Level.WARNING,
                                    "Exception during lenientFormat for $objectToString",
                                    t);

                            "<${objectToString} threw ${t.javaClass.name}>";
                        }
                    }
                ++i;
            }

            // start substituting the arguments into the '%s' placeholders
            var builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            i = 0
            while (i < args.size) {
                // Only the exact two characters %s count; other % sequences are copied as text.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            // Copies the rest of the template, including any %s left over when placeholders
            // outnumber the arguments.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * True for 17 characters: U+00A0, U+1680, the twelve from U+2000 to U+200B, U+202F, U+205F
         * and U+3000. The ordinary space and tab give false.
         */
        @JvmStatic
        fun isUnicodeSpace(c: Char): Boolean {
            return (c == '\u00a0'
                    || c == '\u1680'
                    || c in '\u2000'..'\u200b'
                    || c == '\u202f'
                    || c == '\u205f'
                    || c == '\u3000')
        }

        /**
         * Passes an owner producer built from the fragment and 1, together with the fragment,
         * clazz and 21, to a3.b_2, then wraps the result with rd0.n.a using the NONE constant.
         */
        @JvmStatic
        fun lazyViewModel(fragment: Fragment, clazz: le0.d_2): rd0.m {
            val ownerProducer = com.stripe.android.paymentsheet.flowcontroller.b_2(fragment, 1)

            return rd0.n.a(rd0.o_2.NONE, a3.b_2(
                ownerProducer,
                fragment,
                clazz,
                21
            ))
        }
}
