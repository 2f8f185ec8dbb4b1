/*
 * A table of key/value rows built from RowData lists. setRows removes every child and inflates one
 * TableRow per item, with a divider between rows when dividers are enabled. Styling read once in
 * init (text sizes, icon sizes and margins, divider margin) applies to every row. currentRows
 * keeps the last list, so update can swap one entry and rebuild the whole table. rowsByTag maps
 * each row's key text to its row view and is rebuilt along with the table.
 */
package com.mobile.whitelabel.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.mobile.whitelabel.base.extension.ellipsizeEnd
import com.mobile.whitelabel.base.extension.resolveValue
import com.tenantcloud.tenant.R
import ui.rows.RowData
import ui.rows.RowIcon

internal class InfoTableLayout(
    context: Context,
    attrs: AttributeSet?
) : TableLayout(context, attrs) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Insertion order is kept; rows with the same key text overwrite each other, so only the later
     * view stays mapped.
     */
    private val rowsByTag = LinkedHashMap<CharSequence, View>()

    private val dividersEnabled: Boolean
    private val keyTextSize: Float?
    private val valueTextSize: Float?

    private val valueIconWidth: Int?
    private val valueIconHeight: Int?
    private val valueIconMargin: Int?

    private val keyIconWidth: Int?
    private val keyIconHeight: Int?
    private val keyIconMargin: Int?

    private val dividerMargin: Int

    init {
        // Column 1 takes the spare width and is the column shrunk when the content is too wide.
        setColumnShrinkable(1, true)
        setColumnStretchable(1, true)

        val a = context.obtainStyledAttributes(attrs, R.styleable.InfoTableLayout, 0, 0)

        dividersEnabled = a.getBoolean(R.styleable.InfoTableLayout_itlDividersEnabled, false)

        val ks = a.getDimension(R.styleable.InfoTableLayout_itlKeyTextSize, 0f)
        // Zero or a negative value means unset, and null leaves the row layout's own text size.
        keyTextSize = if (ks > 0f) ks else null

        val vs = a.getDimension(R.styleable.InfoTableLayout_itlValueTextSize, 0f)
        valueTextSize = if (vs > 0f) vs else null

        valueIconWidth =
            a.getDimensionPixelSize(R.styleable.InfoTableLayout_itlValueIconWidth, 0).takeIf { it > 0 }
        valueIconHeight =
            a.getDimensionPixelSize(R.styleable.InfoTableLayout_itlValueIconHeight, 0).takeIf { it > 0 }
        // The margin defaults to 10 px when the attribute is missing; an explicit 0 becomes null,
        // so bindIcon sets no start margin.
        valueIconMargin =
            a.getDimensionPixelSize(R.styleable.InfoTableLayout_itlValueIconMargin, 10).takeIf { it > 0 }

        keyIconWidth =
            a.getDimensionPixelSize(R.styleable.InfoTableLayout_itlKeyIconWidth, 0).takeIf { it > 0 }
        keyIconHeight =
            a.getDimensionPixelSize(R.styleable.InfoTableLayout_itlKeyIconHeight, 0).takeIf { it > 0 }
        keyIconMargin =
            a.getDimensionPixelSize(R.styleable.InfoTableLayout_itlKeyIconMargin, 10).takeIf { it > 0 }

        dividerMargin = a.getDimensionPixelSize(R.styleable.InfoTableLayout_itlDividerMargin, 0)

        a.recycle()
    }

    private var currentRows: List<RowData> = emptyList()

    /** The rows last given to setRows. */
    val rows: List<RowData>
        get() = currentRows

    /** Replaces the row at [index] and redraws the table. */
    fun update(index: Int, row: RowData) {
        // The index must lie within currentRows or the copy throws IndexOutOfBoundsException; the
        // whole table is rebuilt, not just that row.
        setRows(currentRows.toMutableList().also { it[index] = row })
    }

    fun setRows(rows: List<RowData>) {
        currentRows = rows
        // Views and the tag map are cleared together so they stay in step with the new list.
        removeAllViews()
        rowsByTag.clear()

        rows.forEachIndexed { index, r ->
            val itemView = inflater.inflate(R.layout.item_info_table_row, this, false) as TableRow

            // A string resource wins over keyString. If both are null, the row gets a null tag and
            // is left out of rowsByTag.
            val keyText = r.keyRes?.let { context.getString(it) } ?: r.keyString

            itemView.tag = keyText

            val key = itemView.findViewById<TextView>(R.id.row_key)
            val value = itemView.findViewById<TextView>(R.id.row_value)
            val iconValue = itemView.findViewById<ImageView>(R.id.row_icon_value)
            val iconKey = itemView.findViewById<ImageView>(R.id.row_icon_key)

            key.text = keyText
            value.text = context.resolveValue(r.value)

            if (r.isKeyBold) {
                key.typeface = ResourcesCompat.getFont(context, R.font.poppins_bold)
            }

            // For single-line values, onBind is handed to ellipsizeEnd instead of being run
            // directly.
            if (r.singleLine) {
                value.maxLines = 1
                value.ellipsizeEnd { r.onBind?.invoke(value) }
            } else {
                r.onBind?.invoke(value)
            }

            // getDimension already returned pixels, so COMPLEX_UNIT_PX applies them without
            // scaling them again.
            keyTextSize?.let { key.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            valueTextSize?.let { value.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }

            bindIcon(r.iconValue, iconValue, valueIconWidth, valueIconHeight, valueIconMargin)
            bindIcon(r.iconKey, iconKey, keyIconWidth, keyIconHeight, keyIconMargin)

            addView(itemView)
            keyText?.let { rowsByTag[it] = itemView }

            // Dividers go only between rows: with 3 rows, indexes 0 and 1 are followed by one and
            // index 2, the lastIndex, by none.
            if (dividersEnabled && index < rows.lastIndex) {
                val info = View(context, null, 0, R.style.ShadowLineOneDPStyle)
                info.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    info.resources.getDimensionPixelSize(R.dimen.base_stroke_width),
                ).apply {
                    bottomMargin = dividerMargin
                }
                addView(info)
            }
        }
    }

    companion object {
        /**
         * A null icon hides the view with GONE so it takes no space. Otherwise the view is shown
         * and gets the image, the optional click action, equal padding on all sides and new
         * TableRow params sized from the styled width and height or WRAP_CONTENT. Rows are freshly
         * inflated on each setRows, so listeners from earlier rows do not carry over.
         */
        private fun bindIcon(
            rowIcon: RowIcon?,
            imageView: ImageView,
            iconWidth: Int?,
            iconHeight: Int?,
            iconMargin: Int?,
        ) {
            if (rowIcon != null) {
                imageView.visibility = VISIBLE
                imageView.setImageResource(rowIcon.resId)
                rowIcon.onClick?.let { action ->
                    imageView.setOnClickListener { action() }
                }
                rowIcon.padding?.let {
                    imageView.setPadding(it, it, it, it)
                }
                imageView.layoutParams = TableRow.LayoutParams(
                    iconWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    iconHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    iconMargin?.let { marginStart = it }
                }
            } else {
                imageView.visibility = GONE
            }
        }
    }
}
