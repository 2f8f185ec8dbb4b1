/*
 * Holds one untyped target plus a kind tag and implements many unrelated callback interfaces, each
 * of which casts the target to the single type it needs. The secondary constructors pick the kind
 * and build the target: option sets, a dialog request for a named action, a key prefix, a state
 * flow, a database open helper and so on. Only b and a read the kind after construction, choosing
 * between a signature dialog and an application signature fragment. A method therefore gives
 * meaningful results only on an instance built by a constructor that stored the matching target
 * type.
 */
package app.bridge

import app.coroutine.a1_2
import app.coroutine.b1_2
import app.coroutine.m1_2
import app.coroutine.n1_2
import app.coroutine.o0
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.t3_2
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import com.mobile.whitelabel.databinding.DialogSignatureBinding
import com.mobile.whitelabel.databinding.FragmentApplicationSignatureBinding
import com.mobile.whitelabel.presentation.main.application.sections.signature.ApplicationSignatureFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.dialog.SignatureDialogFragment
import com.tenantcloud.tenant.R
import app.core.h0_2
import f1.b0_2
import f1.r_2
import f1.v_2
import app.dispatch2.s_2
import gh0.f2_2
import gh0.s1_2
import hd.q_2
import i0.d1_2
import i0.z0_2
import app.fonts.f4_2
import app.fonts.i1_2
import app.coroutines3.v1_2
import j6.d2_2
import j6.m0_2
import j6.t0_2
import j6.u_2
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import animation.n
import kotlin.collections.v0_2
import app.feature.e0
import le0.l0_2
import app.work.t_2
import rd0.p_2
import ue0.g0_2
import app.services.startup.o_2

open class MultiTypeHolder private constructor(
    val kind: Int,
    var target: Any?,
) : ph.b_2,
    cm.c_2,
    bp.b_2,
    el.g_2,
    r_2,
    l0.c_2,
    k1.b_2,
    hb.b_2,
    kg0.f_2,
    u_2 {

    constructor(source: f4_2) : this(20, source.z)

    constructor(value: Any?, kind: Int) : this(kind, value)

    constructor(bytes: ByteArray) : this(2, bytes)

    constructor(packageFragmentProvider: g0_2) : this(26, packageFragmentProvider)

    /**
     * Kinds 7, 13, 14 and 17 build their own targets, kind 11 leaves it null, and every other kind
     * wraps n1_2.b through s1_2.c, which updateState treats as a state any new one replaces.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            7 -> {
                val quirk = c0.b_2.a.b(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                target = quirk
            }

            11 -> {}

            13 -> target = ConcurrentHashMap<Any, Any>()

            14 -> {
                val options: d1_2 = z0_2.i()
                target = options
                var configuredClass: Any? = null
                // Reading an unset option throws IllegalArgumentException, so both lookups treat
                // that as no value.
                try {
                    configuredClass = options.e(m0.j_2.m0_3)
                } catch (e: IllegalArgumentException) {
                    // option not set
                }
                // A target class set earlier is accepted only when it is already s_2; anything
                // else fails before the options are changed.
                val targetClass = configuredClass as Class<*>?
                if (targetClass != null && targetClass != s_2::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass)
                }
                val mutableOptions = target as z0_2
                mutableOptions.v(m0.j_2.m0_3, s_2::class.java)
                var configuredName: Any? = null
                try {
                    configuredName = mutableOptions.e(m0.j_2.l0)
                } catch (e: IllegalArgumentException) {
                    // option not set
                }
                // A name set by the caller is kept; otherwise the canonical name of s_2 plus a
                // random UUID gives each unnamed instance a distinct name.
                if (configuredName == null) {
                    val name = s_2::class.java.canonicalName + "-" + UUID.randomUUID()
                    mutableOptions.v(m0.j_2.l0, name)
                }
            }

            17 -> target = LinkedHashMap<Any, Any>()

            else -> target = s1_2.c(n1_2.b)
        }
    }

    constructor(bundle: Bundle?, action: String) : this(9, null) {
        // A null bundle is sent as an empty one.
        val parameters = bundle ?: Bundle()
        val values = o_2.n(2)
        val gamingActions = ArrayList<String>(values.size)
        for (value in values) {
            // Value 1 maps to context_choose and 2 to join_tournament; any other value throws
            // NullPointerException.
            val name = if (value != 1) {
                if (value != 2) {
                    throw NullPointerException()
                }
                "join_tournament"
            } else {
                "context_choose"
            }
            gamingActions.add(name)
        }
        // Actions in that list go to the fixed host built by the format call, and any other action
        // to the host from eg.i_2.e() with lf.u_2.d() prefixed to its path, both under /dialog/
        // plus the action.
        target = if (gamingActions.contains(action)) {
            h0_2.a(
                oe0.u_2.r(arrayOf<Any?>("fb.gg"), 1, "%s", "format(format, *args)"),
                "/dialog/" + action,
                parameters,
            )
        } else {
            h0_2.a(eg.i_2.e(), lf.u_2.d() + "/dialog/" + action, parameters)
        }
    }

    /**
     * Stores the prefix with a trailing underscore: name "user" makes prefixKey(42) return
     * "user_42".
     */
    constructor(name: String) : this(22, name + "_")

    constructor(openHelper: ib.c_2) : this(25, openHelper)

    /**
     * Keeps a read-only view, so later changes to the list still show through it.
     */
    constructor(list: ArrayList<*>) : this(18, Collections.unmodifiableList(list))

    constructor(source: q_2) : this(17, v0_2.r(source.a))

    constructor(text: EditText) : this(23, t_2(text))

    override fun get(): Any = cp.a_2((target as bp.c_2).a as android.content.Context)

    override fun zza(): Any {
        // A null from the wrapped provider is turned into a NullPointerException instead of being
        // returned.
        val value = (target as cm.c_2).zza() as bm.d_2?
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return value
    }

    override fun get(index: Int) = target as b0_2

    /**
     * Looks through the package fragments for classId.a, keeps those of type lg0.c_2 and returns
     * the first non-null lookup of the id, or null when none finds it.
     */
    override fun p(classId: xf0.b_2): kg0.e_2? =
        l0_2.B(target as g0_2, classId.a)
            .filterIsInstance<lg0.c_2>()
            .firstNotNullOfOrNull { it.x.p(classId) }

    fun currentState(): m1_2 = (target as f2_2).value as m1_2

    /**
     * Accepts only non-empty keys whose every code point is a letter or digit, stepping by
     * Character.charCount so surrogate pairs count as one code point; "ab12" gives the prefix plus
     * "ab12", while "" or "a-b" throws IllegalArgumentException.
     */
    fun prefixKey(value: Any): String {
        val key = value.toString()
        if (key.isNotEmpty()) {
            var valid = true
            var index = 0
            while (index < key.length) {
                val codePoint = key.codePointAt(index)
                if (!Character.isLetterOrDigit(codePoint)) {
                    valid = false
                    break
                }
                index += Character.charCount(codePoint)
            }
            if (valid) {
                return (target as String) + value
            }
        }
        throw IllegalArgumentException(o_2.d("Invalid key: ", key))
    }

    fun updateState(newState: m1_2) {
        val flow = target as f2_2

        // Compare-and-set loop: newer data versions replace the cached state, final states are kept
        while (true) {
            val current = flow.value
            val state = current as m1_2
            val updated = when {
                state is b1_2 || state == n1_2.b -> newState
                // A version-tagged state gives way only to a higher a: current a 3 and new a 5
                // stores the new state, new a 2 keeps the current one.
                state is a7.d_2 -> if (newState.a > state.a) newState else state
                state is o0 -> state
                state is a1_2 -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                )

                else -> throw p_2(0)
            }
            // When i returns false, the loop rereads the value and decides again against it.
            if (flow.i(current, updated)) {
                return
            }
        }
    }

    /**
     * Returns false, after logging, when no package manager is available or the lookup throws;
     * otherwise the com.android.vending version code must reach a fixed minimum.
     */
    fun isInstallReferrerSupported(): Boolean {
        val service = target as i1_2
        val versionCode: Int
        try {
            val packageManager = ej.c_2.a(service.a)
            if (packageManager == null) {
                val logger = service.f
                i1_2.h(logger)
                logger.Z.a(
                    "Failed to get PackageManager for Install Referrer Play Store compatibility check",
                )
                return false
            }
            versionCode = packageManager.b(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = service.f
            i1_2.h(logger)
            logger.Z.b(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        return versionCode >= 80837300
    }

    override suspend fun f(
        scope: v1_2,
        offset: Float,
        velocity: Float,
        onStep: Function1<Float, Float>,
    ): k1.a_2? {
        // Starts the animation state at 0 with the given velocity, then hands scope, offset,
        // target as v_2 and onStep to n.a.
        val animationState = f1.e_2.b(0f, velocity, 28)
        return n.a(scope, offset, animationState, target as v_2, onStep) as k1.a_2?
    }

    /**
     * The result is ignored; success only runs the target as q0.d_2.
     */
    override fun onSuccess(result: Any?) {
        (target as q0.d_2).run()
    }

    override fun onFailure(throwable: Throwable) {
    }

    /**
     * Disables confirming: kind 3 turns off the dialog's confirm button, any other kind clears
     * isSigned on the fragment and copies it to both its submit and footer buttons.
     */
    override fun b() {
        when (kind) {
            3 -> ((target as SignatureDialogFragment).requireBinding() as DialogSignatureBinding).confirmButton.isEnabled = false
            else -> {
                val b_2 = target as ApplicationSignatureFragment
                b_2.isSigned = false
                (b_2.requireBinding() as FragmentApplicationSignatureBinding).submitButton.isEnabled = b_2.isSigned
                (b_2.requireBinding() as FragmentApplicationSignatureBinding).footer.actionButton.isEnabled = b_2.isSigned
            }
        }
    }

    /**
     * Mirror of b that turns the same buttons back on and sets isSigned.
     */
    override fun a() {
        when (kind) {
            3 -> ((target as SignatureDialogFragment).requireBinding() as DialogSignatureBinding).confirmButton.isEnabled = true
            else -> {
                val b_2 = target as ApplicationSignatureFragment
                b_2.isSigned = true
                (b_2.requireBinding() as FragmentApplicationSignatureBinding).submitButton.isEnabled = b_2.isSigned
                (b_2.requireBinding() as FragmentApplicationSignatureBinding).footer.actionButton.isEnabled = b_2.isSigned
            }
        }
    }

    override fun H0() = true

    override fun z(
        fileName: String,
    ): hb.a_2 {
        val openHelper = target as ib.c_2
        val databaseName = openHelper.databaseName
        // A null database name means the helper is in-memory, so only ":memory:" is accepted; a
        // named helper accepts the same path or any path with the same last segment, so
        // "/data/db/main.db" matches "main.db".
        if (databaseName == null) {
            require(fileName == ":memory:") {
                "This driver is configured to open an in-memory database but a file-based named '$fileName' was requested."
            }
        } else {
            require(
                databaseName == fileName ||
                    databaseName.substringAfterLast('/') == fileName.substringAfterLast('/'),
            ) {
                "This driver is configured to open a database named '" + openHelper.databaseName + "' but '" +
                    fileName + "' was requested."
            }
        }
        return kb.a_2(openHelper.e0())
    }

    override fun v(view: View, insets: d2_2): d2_2 {
        // The incoming top inset is kept so the end can tell whether the top changed and new
        // insets are needed.
        val statusBarHeight = insets.d()

        val fragment = target as e0

        val context = fragment.y

        var newTop = insets.d()

        val marginView = fragment.E0

        val showStatusGuard: Boolean

        // Margins are handled only when E0 exists with margin layout params; otherwise the guard
        // is hidden.
        if (marginView != null && marginView.layoutParams is ViewGroup.MarginLayoutParams) {
            val mlp = fragment.E0.layoutParams as ViewGroup.MarginLayoutParams
            var marginsUpdated = true

            if (fragment.E0.isShown) {
                if (fragment.l1 == null) {
                    // Lazy initialise the rects
                    fragment.l1 = Rect()
                    fragment.m1 = Rect()
                }

                val systemWindowInsets = fragment.l1
                val computedSystemWindowInsets = fragment.m1

                // The rect starts as the raw insets and is adjusted in place by the
                // fit-system-windows step, and consumedTop and the side values are read from it
                // afterwards.
                systemWindowInsets.set(insets.b(), insets.d(), insets.c(), insets.a())

                // Let the window inset groups attempt to consume the insets
                val decorGroup = fragment.J0
                if (Build.VERSION.SDK_INT >= 29) {
                    t3_2.a(decorGroup, systemWindowInsets, computedSystemWindowInsets)
                } else {
                    // Looked up once through reflection on older releases
                    if (!mf.j_2.a) {
                        // The flag is set before the lookup so the method is looked for only once;
                        // if it is missing, b stays null and the call is skipped.
                        mf.j_2.a = true
                        try {
                            mf.j_2.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java,
                            )
                            if (!mf.j_2.b.isAccessible) {
                                mf.j_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val computeFitSystemWindows = mf.j_2.b
                    if (computeFitSystemWindows != null) {
                        try {
                            computeFitSystemWindows.invoke(decorGroup, systemWindowInsets, computedSystemWindowInsets)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }

                val consumedTop = systemWindowInsets.top

                val consumedLeft = systemWindowInsets.left
                val consumedRight = systemWindowInsets.right

                val rootInsets = m0_2.a(fragment.J0)
                val left: Int = rootInsets?.b() ?: 0
                val right: Int = rootInsets?.c() ?: 0
                var changed = false

                // The params are written only when a value differs, and changed records whether E0
                // needs them reassigned.
                if (mlp.topMargin != consumedTop ||
                    mlp.leftMargin != consumedLeft ||
                    mlp.rightMargin != consumedRight
                ) {
                    mlp.topMargin = consumedTop
                    mlp.leftMargin = consumedLeft
                    mlp.rightMargin = consumedRight
                    changed = true
                }

                // The guard view is created on the first positive top value, hidden at first, as
                // tall as the top margin and offset by the root's side insets, which default to 0
                // when root insets are unavailable.
                if (consumedTop > 0 && fragment.L0 == null) {
                    fragment.L0 = View(context)
                    fragment.L0.visibility = View.GONE
                    val lp2 =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            mlp.topMargin,
                            Gravity.TOP or Gravity.LEFT,
                        )
                    lp2.leftMargin = left
                    lp2.rightMargin = right
                    // Index -1 appends the guard after the existing children.
                    fragment.J0.addView(fragment.L0, -1, lp2)
                } else if (fragment.L0 != null) {
                    // Keep the status guard as tall as the top margin
                    val lp2 = fragment.L0.layoutParams as ViewGroup.MarginLayoutParams
                    // Later passes resize the guard only when its height or side margins differ.
                    if (lp2.height != mlp.topMargin ||
                        lp2.leftMargin != left ||
                        lp2.rightMargin != right
                    ) {
                        lp2.height = mlp.topMargin
                        lp2.leftMargin = left
                        lp2.rightMargin = right
                        fragment.L0.layoutParams = lp2
                    }
                }

                val hasStatusGuard = fragment.L0 != null
                // The color is chosen only while the guard is not visible, using the light variant
                // when the light status bar flag is set.
                if (hasStatusGuard && fragment.L0.visibility != View.VISIBLE) {
                    val statusBarColor =
                        if ((fragment.L0.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                            context.getColor(R.color.abc_decor_view_status_guard_light)
                        } else {
                            context.getColor(R.color.abc_decor_view_status_guard)
                        }
                    fragment.L0.setBackgroundColor(statusBarColor)
                }

                // Without an overlay the status guard takes the top inset
                if (!fragment.Q0 && hasStatusGuard) {
                    newTop = 0
                }

                showStatusGuard = hasStatusGuard
                marginsUpdated = changed
            } else if (mlp.topMargin != 0) {
                // While the view isn't shown, reset its margin
                mlp.topMargin = 0
                // marginsUpdated stays true here, so the zeroed margin is written back to E0.
                showStatusGuard = false
            } else {
                showStatusGuard = false
                marginsUpdated = false
            }

            if (marginsUpdated) {
                fragment.E0.layoutParams = mlp
            }
        } else {
            showStatusGuard = false
        }

        // The guard's final visibility follows showStatusGuard, so it is hidden whenever E0 is
        // missing or not shown.
        if (fragment.L0 != null) {
            val visibility =
                if (showStatusGuard) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            fragment.L0.visibility = visibility
        }

        // New insets are built only when the top changed: with a top inset of 24, a guard and Q0
        // false, newTop is 0, so the returned insets carry top 0 and the original left, right and
        // bottom.
        return t0_2.h(
            view,
            if (statusBarHeight != newTop) {
                insets.f(
                    insets.b(),
                    newTop,
                    insets.c(),
                    insets.a(),
                )
            } else {
                insets
            },
        )
    }
}
