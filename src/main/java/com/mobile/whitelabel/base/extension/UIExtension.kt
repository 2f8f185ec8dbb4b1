/*
 * Extension functions for Android views, text fields, dialogs and flows, used across the app's
 * screens. They apply one-off or repeated layout callbacks, span and link styling, color filters
 * and window-inset padding, and they turn clicks and text edits into cold Kotlin flows whose
 * listeners are removed when collection ends. Several setters wait for layout first: ellipsizeEnd
 * and systemGestureExclusionRects read view sizes, so they defer work until the view has been
 * measured. The contact helpers (setupEmail, setupPhone, setupOpenWebsite) style the text, then
 * route clicks through the given DialogHolder2 to the intent helpers. The dialog helpers inflate a
 * layout, size the window from the measured content and then show it.
 */
package com.mobile.whitelabel.base.extension

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.protobuf.DeviceInfo
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.utils.common.checkMainThread
import com.tenantcloud.tenant.R

import maplisteners.MapFragmentListener

import app.dialog.actions.DialogHolder2
import app.dialog.actions.DialogType

import navigation.NavigationHelper

import app.events.dialPhoneWithFallback
import app.events.openUrlInBrowser
import app.events.sendMessageIntent

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import app.map.cluster.ClusterScrollListener
import app.map.cluster.ScrollBehavior

import java.util.regex.Pattern

/**
 * Function fire globalLayoutListener only once
 */
internal fun View.addViewObserver(function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before calling function, so function runs once even if
            // it causes another global layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}

/**
 * Attaches given SnapHelper to the RecyclerView and registers a ClusterScrollListener
 * that reports snap position changes to the optional listener using the given behavior.
 */
internal fun RecyclerView.attachSnapHelper(
    snapHelper: SnapHelper,
    onSnapPositionChangeListener: MapFragmentListener? = null,
    behavior: ScrollBehavior = ScrollBehavior.NOTIFY_ON_SCROLL
) {
    // The snap helper is attached before the scroll listener is added, so the listener is given a
    // helper that is already bound to this RecyclerView.
    snapHelper.attachToRecyclerView(this)

    addOnScrollListener(ClusterScrollListener(
        snapHelper,
        behavior,
        onSnapPositionChangeListener
    ))
}

/**
 * Emits an item every time the view is clicked.
 */
internal fun View.clicks(): Flow<Unit> = callbackFlow {
    // setOnClickListener replaces any listener set earlier, so a second collector takes clicks
    // away from the first one.
    setOnClickListener { trySend(Unit) }

    // On cancellation the click listener is cleared, not restored, so the view has no click
    // listener after the flow ends.
    awaitClose { setOnClickListener(null) }
}

/**
 * Disable change animation of a view pager.
 */
internal fun ViewPager2.disableChangeAnimation() {
    (getChildAt(0) as? RecyclerView)?.let { recycler ->
        (recycler.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }
}

/**
 * The listener is never removed, so action runs on every later layout change for as long as the
 * view lives.
 */
internal fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        action(view)
    }
}

internal fun TextView.ellipsizeEnd(afterAction: (() -> Unit)? = null) {
    // The current width is used only when the view is laid out and has no pending layout request;
    // otherwise it waits for the next layout.
    if (this.isLaidOut && !isLayoutRequested) {
        // The space for text excludes horizontal padding, for example a width of 400 px with 16 px
        // start and end padding leaves 368 px.
        val width = width - paddingStart - paddingEnd

        setText(
            TextUtils.ellipsize(this.text, this.paint, width.toFloat(), TextUtils.TruncateAt.END),
            TextView.BufferType.SPANNABLE
        )
        // afterAction runs only after the ellipsized text has been set, on both branches.
        afterAction?.invoke()
    } else {
        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so the text is ellipsized after one layout only and
                // later size changes do not reapply it.
                v.removeOnLayoutChangeListener(this)

                // width and padding here belong to the TextView, the enclosing receiver, because
                // the anonymous listener has no such members.
                val width = width - paddingStart - paddingEnd

                setText(
                    TextUtils.ellipsize(this@ellipsizeEnd.text, this@ellipsizeEnd.paint, width.toFloat(), TextUtils.TruncateAt.END),
                    TextView.BufferType.SPANNABLE
                )

                afterAction?.invoke()
            }
        })
    }
}

/**
 * Configures a `TextInputLayout` to operate in "copy mode".
 *
 * This method sets up the end icon to function as a clear button, allowing users to quickly
 * clear the associated `EditText` text. The clear button is only visible when the `EditText`
 * contains non-null, non-empty text.
 *
 * @param onClear A callback function to be executed when the end icon (close button) is clicked.
 *                Defaults to a no-op.
 */
fun TextInputLayout.endIconCopyMode(
    onClear: () -> Unit = {}
) {
    this.endIconMode = TextInputLayout.END_ICON_CUSTOM
    // The DST mode draws the destination unchanged, so the icon keeps the drawable's own colors
    // and ignores any end-icon tint.
    this.setEndIconTintMode(PorterDuff.Mode.DST)
    this.setEndIconDrawable(R.drawable.ic_close_round)
    // The icon stays hidden until the first text change, even if the field already holds text when
    // this is called.
    this.isEndIconVisible = false

    this.editText?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Visibility follows each edit: it is shown for any non-empty text and hidden again
            // once the text is cleared.
            this@endIconCopyMode.isEndIconVisible = !s.isNullOrEmpty()
        }
    })

    this.setEndIconOnClickListener {
        // Clearing the text fires afterTextChanged, which hides the icon before onClear runs.
        this.editText?.text?.clear()
        onClear()
    }
}

internal fun TextInputLayout.isFieldRequired(isRequired: Boolean) {
    // A null hint is left as it is; only an existing hint gets the marker.
    this.hint?.let { text ->
        if (isRequired) {
            // Each call with true appends another asterisk, so two calls give "Name**"; false
            // leaves the hint unchanged, including any asterisk added earlier.
            this.hint = "$text*"
        }
    }
}

internal fun TextView.makeLinkable() {
    // Matches three digits followed by a closing parenthesis, one space, three digits, a hyphen
    // and four digits; the opening parenthesis is optional.
    val pattern = Pattern.compile("\\(?\\d{3}\\)[ ]\\d{3}[-]\\d{4}")
    val scheme = "tel://"

    // Linkify prefixes each match with the tel scheme to build the link, so tapping it opens the
    // dialer with that number.
    Linkify.addLinks(this, pattern, scheme, null, null, null)
    this.setLinkTextColor(context.getColor(R.color.base_brook))
}

internal inline fun CircularProgressDrawable.progress(@ColorInt color: Int): CircularProgressDrawable {
    return this.apply {
        // Stroke width and center radius are in pixels, so the spinner is the same pixel size at
        // every density.
        strokeWidth = 5f
        centerRadius = 30f
        setColorSchemeColors(color)
        // The animation starts here and the same drawable is returned, so the caller can assign it
        // directly.
        start()
    }
}

/**
 * Extension function to get a formatted string from a ViewHolder using a resource ID and format arguments.
 */
internal fun RecyclerView.ViewHolder.resString(resId: Int, vararg args: Any?): String {
    // Formats with the item view's context, so the result follows that view's locale and
    // configuration.
    return this.itemView.context.getString(resId, *args)
}

/**
 * Extension function for scrolling the ViewPager2 by specific axes using pixels.
 */
internal fun ViewPager2.scrollByPx(dx: Int = 0, dy: Int = 0) {
    (getChildAt(0) as RecyclerView).scrollBy(dx, dy)
}

internal fun View.setBackgroundColorFilter(color: String?) {
    // A null value, or one that Color.parseColor rejects, such as a string without a leading '#',
    // returns without changing the background.
    val parsedColor = color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: return
    val bgColorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        parsedColor,
        BlendModeCompat.SRC_ATOP
    )

    // SRC_ATOP paints the color only where the background is opaque, so its shape and corners stay
    // visible.
    background.colorFilter = bgColorFilter
}

/**
 * Applies a SRC_ATOP color filter to the second layer of this [LayerDrawable].
 *
 * Usage:
 * ```
 * backgroundDrawable.setCustomColorFilter(color)
 * ```
 */
internal inline fun LayerDrawable.setCustomColorFilter(color: Int) {
    // Index 1 is the second layer, so the drawable must have at least two layers; the first layer
    // keeps its own colors.
    getDrawable(1).colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
}

/**
 * Multi-line EditText, with cap sentences input type and Done ime action.
 */
internal fun EditText.setMultiLineCapSentencesAndDoneAction() {
    this.imeOptions = EditorInfo.IME_ACTION_DONE
    // setRawInputType changes only the content type the keyboard sees, without changing the view's
    // other state.
    this.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
}

/**
 * Sets the view's padding to the same value on all four sides (left, top, right, and bottom).
 *
 * @param dimenSize The dimension resource holding the desired padding.
 */
internal fun View.setPaddingInDp(@DimenRes dimenSize: Int) {
    // getDimensionPixelSize converts the resource to whole pixels for the current density.
    val paddingPx = context.resources.getDimensionPixelSize(dimenSize)

    setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
}

internal fun View.setupEdgeToEdgeBackground(
    paddingBottom: Int? = null,
    skipIme: Boolean = true,
    applyTopInset: Boolean = true,
) {
    // Runs on every inset change, so padding follows the keyboard and system bars as they appear
    // and disappear.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view: View, insets: WindowInsetsCompat ->
        // Get system bars and display cutout
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout()
        )

        // Navigation bar insets alone give the default bottom padding when no explicit value is
        // given.
        val navigationBars = insets.getInsets(
            WindowInsetsCompat.Type.navigationBars()
        )

        // Get IME (keyboard)
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        // The IME bottom inset is the keyboard height in pixels, or 0 when it is hidden.
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        // Left and right padding are not changed here; only top and bottom follow the insets.
        view.updatePadding(
            // Without the top inset the top padding stays 0.
            top = if (applyTopInset) systemBars.top else 0,
            bottom = if (imeVisible && !skipIme) imeHeight else paddingBottom ?: navigationBars.bottom,
        )

        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}

internal fun Window.setupEdgeToEdgeDialogFragment() {
    // The window then draws behind the system bars, so the decor view pads itself below.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    ViewCompat.setOnApplyWindowInsetsListener(decorView) { _view: View, insets: WindowInsetsCompat ->
        val insetsInfo = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime()
        )

        // For combined types each side takes the largest inset, so an open keyboard's height
        // replaces the navigation bar height in the bottom padding.
        _view.updatePadding(top = insetsInfo.top, bottom = insetsInfo.bottom)

        insets
    }
}

internal fun TextView.setupEmail(email: String?, dialog: DialogHolder2) {
    // A null or blank email returns early, leaving the current text and click listener as they
    // are.
    if (email.isNullOrBlank()) return

    val typeface = ResourcesCompat.getFont(this.context, R.font.poppins_bold)

    setText(
        email.highlightText(
            email,
            this.context.getColor(R.color.base_brook),
            typeface,
            true
        )
    )

    setOnClickListener {
        // The mailto URI carries a subject built from the issue string, formatted with the Android
        // release and device name.
        sendMessageIntent(
            context,
            email,
            "mailto:$email?subject=${
                context.getString(
                    R.string.issue,
                    DeviceInfo.androidRelease(),
                    DeviceInfo.deviceName()
                )
            }",
            dialog
        )
    }
}

internal fun TextView.setupOpenWebsite(website: String?, dialog: DialogHolder2) {
    if (website.isNullOrBlank()) return

    // The website text is styled from the view's current text, not from the website argument,
    // which is used only when the link is clicked.
    val rawText = this.text.toString()
    val typeface = ResourcesCompat.getFont(this.context, R.font.poppins_bold)

    setText(
        rawText.highlightText(
            rawText,
            this.context.getColor(R.color.base_brook),
            typeface,
            true
        )
    )

    // Ellipsizing comes after styling, so the shortened text keeps the highlight spans.
    ellipsizeEnd()

    setOnClickListener {
        dialog.showConfirmDialog(
            DialogDescription(
                dialogTitle = context.getString(R.string.dialog_open_external_link_title),
                dialogMessage = context.getString(R.string.dialog_open_external_link_body, website),
                positiveButtonTitle = context.getString(R.string.yes),
                negativeButtonTitle = context.getString(R.string.no),
                dialogType = DialogType.WARNING
            ),
            {
                // The browser is opened only after the user confirms the warning dialog.
                openUrlInBrowser(context, website, dialog)
            },
            {
                // Declining dismisses the dialogs held by the holder.
                dialog.dismissDialogs()
            }
        )
    }
}

internal fun TextView.setupPhone(phone: String?, dialog: DialogHolder2) {
    // A blank or null phone shows a dash, but any click listener set earlier stays in place.
    if (phone.isNullOrBlank()) {
        setText("-")
        return
    }

    val typeface = ResourcesCompat.getFont(this.context, R.font.poppins_bold)

    setText(
        phone.highlightText(
            phone,
            this.context.getColor(R.color.base_brook),
            typeface,
            true
        )
    )

    setOnClickListener {
        // Each click asks the dialer helper to call the number and passes the dialog holder for
        // its fallback.
        dialPhoneWithFallback(context, phone, dialog)
    }
}

internal fun EdgeToEdgeBottomSheetDialog.show(
    @LayoutRes layoutRes: Int,
    config: EdgeToEdgeBottomSheetDialog.(view: View) -> Any? = {}
) {
    // With a null parent the root layout's own layout_ attributes are not applied.
    val view = LayoutInflater.from(context).inflate(layoutRes, null)

    setContentView(view)
    // config runs after the view is set as content and before show, so it can find child views and
    // change the dialog before it appears.
    config(view)

    show()
}

internal fun TextView.showComplexText(
    text: String,
    secondText: String,
    @ColorInt color: Int,
) {
    // The two parts are joined by a space, a bullet and a space.
    val completeText = SpannableStringBuilder("$text • $secondText")

    // The span covers only the bullet: for "Rent" (length 4) in "Rent • Due" it spans indices 5 to
    // 6.
    completeText.setSpan(
        ForegroundColorSpan(color),
        text.length + 1,
        text.length + 2,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    this.text = completeText
}

internal fun Dialog.showDialog(
    @LayoutRes layoutRes: Int,
    cancelable: Boolean = false,
    cancelOnTouchOutside: Boolean = false,
    cornerRadius: Float = 8f,
    config: Dialog.(customView: View) -> Unit = {}
) {
    val context = context
    val root = FrameLayout(context)

    // Inflating against a FrameLayout without attaching gives contentView FrameLayout params,
    // which the match-parent check below reads.
    val contentView = LayoutInflater.from(context).inflate(layoutRes, root, false)

    val newContainer = FrameLayout(context).apply {
        addView(contentView)
    }

    setContentView(newContainer)
    setCancelable(cancelable)
    setCanceledOnTouchOutside(cancelOnTouchOutside)

    val screenWidth = context.resources.displayMetrics.widthPixels

    val isMatchParent = contentView.layoutParams?.width == ViewGroup.LayoutParams.MATCH_PARENT

    // Measuring with at most the screen width and an unbounded height gives the content's natural
    // width before the window is sized.
    contentView.measure(
        View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
    )

    val measuredWidth = contentView.measuredWidth

    // For example, on a 1080 px screen the limit is 972 px, so content 1000 px wide, or any
    // match-parent content, gets the narrow width.
    val useNarrowWidth = isMatchParent || measuredWidth >= (screenWidth * 0.9f)

    window?.apply {
        // The default window background is removed so only the rounded decor background below
        // shows.
        setBackgroundDrawable(null)

        val width = if (useNarrowWidth) {
            (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        decorView.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The radius is in dp and converted to pixels, so 8 dp at density 2.75 gives 22 px.
            setCornerRadius(cornerRadius * context.resources.displayMetrics.density)
            setColor(Color.WHITE)
        }
    }

    // config receives the wrapping container, not the inflated layout, so lookups by id still
    // reach children through it.
    config(newContainer)

    show()
}

/**
 * Shows [layoutRes] in [dialog] and hands the shown dialog to [onDialogReady]. [horizontalMargin]
 * is the margin in dp on each side of the window.
 */
fun showDialog(
    dialog: Dialog,
    @LayoutRes layoutRes: Int,
    isCancelable: Boolean = false,
    horizontalMargin: Float = 0f,
    onDialogReady: (Dialog) -> Unit = {},
) {
    // onDialogReady runs inside config, before the dialog is shown.
    dialog.showDialog(layoutRes, cancelable = isCancelable) { onDialogReady(this) }
    // The margin overrides the width set by the extension, after the dialog is already shown.
    if (horizontalMargin > 0f) {
        // For example, 16 dp at density 3 gives 48 px per side, so a 1080 px screen yields a 984
        // px wide window.
        val margin = (horizontalMargin * dialog.context.resources.displayMetrics.density).toInt()
        dialog.window?.setLayout(
            dialog.context.resources.displayMetrics.widthPixels - 2 * margin,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }
}

/**
 * Shows the soft keyboard for the given view.
 *
 * This method requests focus on the [View] and attempts to show the input method
 * (usually the soft keyboard) associated with it.
 */
internal fun View.showKeyboard() {
    // Focus is requested first, because the input method is shown for the focused view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks the request as not made explicitly by the user.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

internal fun NestedScrollView.smoothScrollTo(view: View) {
    // dx returns the horizontal scroll to 0, and dy adds the view's top to its parent's top, so
    // the target is measured two levels up: a parent top of 200, view top of 50 and scrollY of 100
    // scroll by 150.
    smoothScrollBy(
        0 - scrollX,
        (view.parent as View).top + view.top - scrollY
    )
}

/**
 * Excludes the screen area between the given offsets (in dp, measured from the bottom of the
 * display) from system gestures, once the view is laid out.
 */
internal fun View.systemGestureExclusionRects(top: Float, bottom: Float) {
    // post waits for the queued frame and doOnLayout for a completed layout, so width and
    // resources reflect the laid-out view.
    post {
        doOnLayout { v ->
            val rectsExclusionList = ArrayList<Rect>().apply {
                // Both edges are measured up from the display bottom, so top must be the larger
                // offset: on a 2000 px display at density 3, top 100 and bottom 0 give the band
                // from 1700 to 2000 px across the view's width.
                this.add(
                    Rect(
                        0,
                        v.resources.displayMetrics.heightPixels - NavigationHelper.dpToPixels(
                            v.context,
                            top
                        ),
                        v.width,
                        v.resources.displayMetrics.heightPixels - NavigationHelper.dpToPixels(
                            v.context,
                            bottom
                        ),
                    )
                )
            }

            // Gesture exclusion exists only from Android Q, so on older versions the rectangle is
            // built and then dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                v.systemGestureExclusionRects = rectsExclusionList
            }
        }
    }
}

internal fun TextInputEditText.textChanges(): Flow<CharSequence?> = callbackFlow {
    // The main-thread check runs when collection starts, because the watcher must be added from
    // the UI thread.
    checkMainThread()

    val listener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend does not suspend, so each change is offered to the flow's buffer without
            // blocking the text view.
            trySend(s)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    this@textChanges.addTextChangedListener(listener)

    // The watcher is removed when the collector cancels, so the view does not keep sending after
    // collection ends.
    awaitClose { this@textChanges.removeTextChangedListener(listener) }
}

internal fun View.setBackgroundColorFilter(resources: Resources, @ColorRes color: Int) {
    // The color resource is resolved without a theme, so theme attributes in the color are not
    // applied.
    val resColor = ResourcesCompat.getColor(resources, color, null)

    val bgColorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        resColor,
        BlendModeCompat.SRC_ATOP
    )

    background.colorFilter = bgColorFilter
}
