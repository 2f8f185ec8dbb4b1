/*
 * Binds the content of a screen's plain dialog and bottom sheet for DialogPresenter. Two binders
 * fill the shared dialog_base layout from a description. Three kind-switched actions inflate a
 * layout into the holder's single bottom sheet and wire its views. Confirming taps dismiss first
 * and then run the supplied callback, which is the only way results flow back. The price sheet
 * reports only when it is dismissed, comparing the final range with the one it opened with.
 */
package app.dialog.actions

import android.app.Dialog
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.tenantcloud.tenant.R

/**
 * Fills dialog_base from [description]: title, message and the OK button, which closes the
 * dialog and then runs [optionFunction].
 */
class DescriptionDialogBinder(
    private val description: DialogDescription,
    private val holder: DialogHolder,
    private val optionFunction: () -> Unit,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.findViewById<TextView>(R.id.title)?.text = description.dialogTitle
        dialog.findViewById<TextView>(R.id.message)?.text = description.dialogMessage
        dialog.findViewById<TextView>(R.id.button_ok)?.apply {
            // A null positive title leaves the layout's own button text in place.
            description.positiveButtonTitle?.let { text = it }
            setOnClickListener {
                holder.dialog.dismiss()
                optionFunction()
            }
        }
    }
}

/**
 * Fills dialog_base from a description whose message holds clickable spans; the OK button closes
 * the dialog and then runs the description's optionFunction.
 */
class SpannableDescriptionBinder(
    private val description: SpannableDialogDescription,
    private val holder: DialogHolder,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.findViewById<TextView>(R.id.title)?.text = description.title
        dialog.findViewById<TextView>(R.id.message)?.apply {
            text = description.message
            // LinkMovementMethod makes clickable spans in the message respond to taps; without it
            // the spans are drawn but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
        dialog.findViewById<TextView>(R.id.button_ok)?.setOnClickListener {
            holder.dialog.dismiss()
            description.optionFunction()
        }
    }
}

/**
 * The sheets DialogPresenter shows with a title and text (kind 12) or to edit one notification's
 * channels (kind 13, [second] is the item, [third] the save function).
 */
class IndexedAction(
    private val presenter: DialogPresenter,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Both kinds reuse the holder's one bottom sheet instance, not a new sheet.
        val sheet = presenter.holder.bottomSheet
        // Any kind other than 12 shows the notification editor.
        when (kind) {
            // Kind 12 needs second to be a String and third a SpannableString, or these casts
            // throw ClassCastException.
            12 -> sheet.show(R.layout.dialog_information) { view ->
                view.findViewById<TextView>(R.id.title)?.text = second as String
                view.findViewById<TextView>(R.id.description)?.apply {
                    text = third as SpannableString
                    movementMethod = LinkMovementMethod.getInstance()
                }
                view.findViewById<View>(R.id.button_got_it)?.setOnClickListener { dismiss() }
            }

            else -> sheet.show(R.layout.fragment_notification_actions_bottom_sheet) { view ->
                val item = second as NotificationItem
                val onSave = third as (NotificationItem, NotificationActions) -> Unit
                // A null category leaves actions null, so every checkbox starts unchecked.
                val actions = item.category?.actions
                val email = view.findViewById<View>(R.id.checkbox_email).checkBox()
                val push = view.findViewById<View>(R.id.checkbox_push).checkBox()
                val sms = view.findViewById<View>(R.id.checkbox_sms).checkBox()
                // The section's name heads the sheet, and each row names its channel.
                view.findViewById<TextView>(R.id.title)?.setText(item.descriptionRes)
                view.findViewById<View>(R.id.checkbox_email).findViewById<TextView>(R.id.option_name)?.setText(R.string.email)
                view.findViewById<View>(R.id.checkbox_push).findViewById<TextView>(R.id.option_name)?.setText(R.string.push)
                view.findViewById<View>(R.id.checkbox_sms).findViewById<TextView>(R.id.option_name)?.setText(R.string.sms)
                // Comparing with true makes null and false both mean unchecked.
                email?.isChecked = actions?.email == true
                push?.isChecked = actions?.push == true
                sms?.isChecked = actions?.sms == true
                view.findViewById<View>(R.id.button_cancel)?.setOnClickListener { dismiss() }
                view.findViewById<View>(R.id.button_save)?.setOnClickListener {
                    dismiss()
                    // The checkbox state is read when Save is tapped. A row whose CheckBox was not
                    // found reports null for that channel, not false.
                    onSave(item, NotificationActions(push = push?.isChecked, email = email?.isChecked, sms = sms?.isChecked))
                }
            }
        }
    }

    // The checkbox rows are included layouts; the CheckBox is the row itself or inside it.
    private fun View?.checkBox(): CheckBox? = when (this) {
        // This is a depth-first search. It returns this view if it is a CheckBox, else the first
        // CheckBox among its descendants in child order, else null.
        null -> null
        is CheckBox -> this
        is android.view.ViewGroup -> (0 until childCount).asSequence().map { getChildAt(it).checkBox() }.firstOrNull { it != null }
        else -> null
    }
}

/**
 * The sheets DialogPresenter shows for a colour choice (kind 0: [payload] is the function given
 * the chosen colour) or for a list (kind 1: [payload] is the list's adapter).
 */
class BottomSheetContentAction(
    private val kind: Int,
    private val presenter: DialogPresenter,
    private val payload: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val sheet = presenter.holder.bottomSheet
        // Any kind other than 0 shows the list sheet.
        when (kind) {
            0 -> sheet.show(R.layout.dialog_color_picker) { view ->
                val onColorSelected = payload as (Int) -> Unit
                val alpha = view.findViewById<Slider>(R.id.alpha)
                // The grid is required, so !! throws if the layout lacks color_grid. The slider is
                // optional, and a missing one means full opacity.
                val grid = view.findViewById<GridLayout>(R.id.color_grid)!!
                // Twelve palette colours in six columns give two rows.
                grid.columnCount = PALETTE.size / 2
                // Cells are a fixed 40 dp, while the margins are 8 raw pixels that are not scaled
                // by density.
                val size = (40 * view.resources.displayMetrics.density).toInt()
                for (color in PALETTE) {
                    grid.addView(View(view.context).apply {
                        setBackgroundColor(color)
                        layoutParams = GridLayout.LayoutParams().apply { width = size; height = size; setMargins(8, 8, 8, 8) }
                        setOnClickListener {
                            // The slider (0..1 by default) sets the colour's opacity.
                            val opacity = ((alpha?.value ?: 1f).coerceIn(0f, 1f) * 255).toInt()
                            dismiss()
                            // The slider opacity replaces the palette colour's alpha. For example,
                            // slider 0.5 gives opacity 127, so red becomes 0x7FFF0000.
                            onColorSelected(Color.argb(opacity, Color.red(color), Color.green(color), Color.blue(color)))
                        }
                    })
                }
            }

            else -> sheet.show(R.layout.dialog_transaction_filter) { view ->
                view.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
                    layoutManager = LinearLayoutManager(context)
                    // Kind 1 needs payload to be a BaseAdapter, and the layout must contain
                    // recycler_view or !! throws.
                    adapter = payload as BaseAdapter<*, *>
                }
            }
        }
    }

    private companion object {
        /**
         * All twelve entries are fully opaque; the picked colour's opacity comes only from the
         * slider.
         */
        val PALETTE = intArrayOf(
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.LTGRAY, Color.WHITE,
            Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.rgb(255, 165, 0),
        )
    }
}

/**
 * The price sheet (dialog_price): a range bar from 0 to [MAX_PRICE] in steps of [PRICE_STEP] with
 * the chosen minimum and maximum shown beside it; an end of the bar means no limit on that side.
 * On closing, a changed range goes to [updateListing] as (chip title, Pair(min, max)) with null
 * for no limit; an unchanged one calls [closeWithoutUpdating].
 */
class MinMaxFilterAction(
    private val presenter: DialogPresenter,
    private val noMinString: String,
    private val noMaxString: String,
    private val selectedValues: Any?,
    private val updateListing: Any?,
    private val closeWithoutUpdating: () -> Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val sheet = presenter.holder.bottomSheet
        // A selection that is not a Pair, or ends that are not numbers, leave the initial bounds
        // null, meaning no limit.
        val selected = selectedValues as? Pair<*, *>
        val initialMin = (selected?.first as? Number)?.toInt()
        val initialMax = (selected?.second as? Number)?.toInt()
        // The range listener and the dismiss listener both capture these vars, so the dismiss
        // check sees the last position of the bar.
        var min = initialMin
        var max = initialMax
        sheet.show(R.layout.dialog_price) { view ->
            val minCell = view.findViewById<View>(R.id.min)?.findViewById<TextView>(R.id.cell)
            val maxCell = view.findViewById<View>(R.id.max)?.findViewById<TextView>(R.id.cell)
            fun showValues() {
                minCell?.text = min?.toString() ?: noMinString
                maxCell?.text = max?.toString() ?: noMaxString
            }
            view.findViewById<com.mobile.whitelabel.utils.ui.rangeSeekBar.RangeSeekBar>(R.id.range)?.apply {
                setRange(0f, MAX_PRICE.toFloat(), PRICE_STEP.toFloat())
                // Null bounds place the thumbs at the bar ends, 0 and 10000.
                setValues((min ?: 0).toFloat(), (max ?: MAX_PRICE).toFloat())
                setOnRangeChangedListener(object : com.mobile.whitelabel.utils.ui.rangeSeekBar.OnRangeChangedListener {
                    override fun onRangeChanged(
                        view: com.mobile.whitelabel.utils.ui.rangeSeekBar.RangeSeekBar,
                        leftValue: Float,
                        rightValue: Float,
                        isFromUser: Boolean,
                    ) {
                        // Each thumb snaps down to a multiple of 100, so 2345.6 becomes 2300. A
                        // left value of 0 or a right value of 10000 then turns into null, meaning
                        // no limit.
                        val left = (leftValue / PRICE_STEP).toInt() * PRICE_STEP
                        val right = (rightValue / PRICE_STEP).toInt() * PRICE_STEP
                        min = left.takeIf { it > 0 }
                        max = right.takeIf { it < MAX_PRICE }
                        showValues()
                    }

                    override fun onStartTrackingTouch(view: com.mobile.whitelabel.utils.ui.rangeSeekBar.RangeSeekBar, isLeft: Boolean) {}

                    override fun onStopTrackingTouch(view: com.mobile.whitelabel.utils.ui.rangeSeekBar.RangeSeekBar, isLeft: Boolean) {}
                })
            }
            // This fills both cells before any drag, so they show the range the sheet opened with.
            showValues()
            setOnDismissListener {
                // The comparison uses snapped values, so dragging away and back to the same step
                // counts as unchanged.
                if (min == initialMin && max == initialMax) {
                    closeWithoutUpdating()
                } else {
                    // For example, min 500 with no max gives "500 - " followed by noMaxString; the
                    // numbers get no currency sign or grouping.
                    val title = "${min ?: noMinString} - ${max ?: noMaxString}"
                    (updateListing as (String, Any?) -> Unit)(title, Pair(min, max))
                }
            }
        }
    }

    private companion object {
        const val MAX_PRICE = 10_000
        const val PRICE_STEP = 100
    }
}
