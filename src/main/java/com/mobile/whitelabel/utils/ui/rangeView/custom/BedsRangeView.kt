/*
 * Lets the user pick a bedroom range from six options plus an "any" choice, and reports it as a
 * nullable (min, max) pair. onClick keeps at most two picked option views in selectedViews as the
 * range ends, getFilters turns those ends into the reported pair, and setData does the reverse for
 * a pair supplied from outside. Styling is shared between the click handlers and onDraw: for a
 * two-end range, onDraw restyles every option from the ends and paints a bar between their
 * centres. Changes reach the callback given to setOnRangeChangeListener, so it must be set before
 * taps or setData calls for them to be reported.
 */
package com.mobile.whitelabel.utils.ui.rangeView.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tenantcloud.tenant.R

class BedsRangeView : LinearLayout, View.OnClickListener {
    private val selectedTextColor = Color.WHITE
    private val unselectedBackground: Int = R.drawable.background_range_view_option
    private val selectedBackground: Int = R.drawable.background_filter_option_selected
    private val unselectedTextColor: Int
    
    /**
     * Fill paint for the bar drawn between the two range ends.
     */
    private val selectionPaint = Paint()
    
    private var anyView: TextView
    /**
     * Range ends in the order they were picked, not sorted; it holds zero, one or two views, and
     * code that needs the lower end sorts them by tag.
     */
    private val selectedViews = ArrayList<TextView>()
    /**
     * Options in left-to-right order; setData treats the list index as the reported value.
     */
    private val optionViews = ArrayList<TextView>()
    
    private var onRangeChangeListener: ((Pair<Int?, Int?>) -> Unit)? = null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        
        inflate(context, R.layout.range_view_beds, this)
        
        unselectedTextColor = context.getColor(android.R.color.black)
        
        selectionPaint.color = context.getColor(R.color.color_primary)
        selectionPaint.style = Paint.Style.FILL
        
        // anyView is not in optionViews, so resetOptionStyles and onDraw never restyle it and
        // every path styles it explicitly.
        anyView = findViewById(R.id.any)
        anyView.setOnClickListener(this)
        
        val studioView = findViewById<TextView>(R.id.studio)
        studioView.setOnClickListener(this)
        
        val oneView = findViewById<TextView>(R.id.one)
        oneView.setOnClickListener(this)
        
        val twoView = findViewById<TextView>(R.id.two)
        twoView.setOnClickListener(this)
        
        val threeView = findViewById<TextView>(R.id.three)
        threeView.setOnClickListener(this)
        
        val fourView = findViewById<TextView>(R.id.four)
        fourView.setOnClickListener(this)
        
        
        val fiveView = findViewById<TextView>(R.id.five)
        fiveView.setOnClickListener(this)
        
        // This order fixes each option's index, so setData maps studio to 0 and five to 5.
        optionViews.add(studioView)
        optionViews.add(oneView)
        optionViews.add(twoView)
        optionViews.add(threeView)
        optionViews.add(fourView)
        optionViews.add(fiveView)
        
        invalidate()
        
        // A ViewGroup skips onDraw by default; without this neither the range bar nor the
        // restyling in onDraw would run.
        setWillNotDraw(false)
        // Starts in the "any" state with no ends and does not notify.
        reset()
    }
    
    /**
     * Returns (lower-tag end, higher-tag end) and keeps the stored order on equal tags; it needs
     * exactly two selected views.
     */
    private fun getMinMaxTextViews(): Pair<TextView, TextView> {
        return if (selectedViews[0].tag.toString()
                .toInt() > selectedViews[1].tag.toString()
                .toInt()
        ) Pair(selectedViews[1], selectedViews[0])
        else Pair(selectedViews[0], selectedViews[1])
    }
    
    fun resetOptionStyles() {
        optionViews.forEach {
            it.setBackgroundResource(unselectedBackground)
            it.setTextColor(unselectedTextColor)
        }
    }
    
    /**
     * Subtracting this layout's window position from the child's gives the child's offset inside
     * this layout, which onDraw needs for canvas coordinates even when the child sits in a nested
     * container.
     */
    fun getViewPosition(view: TextView): Point {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val ownLocation = IntArray(2)
        getLocationInWindow(ownLocation)
        return Point(location[0] - ownLocation[0], location[1] - ownLocation[1])
    }
    
    // Moves a range end to a neighbouring option; if that option is already the other end, the end is dropped instead.
    fun updateSelection(selectedTextView: TextView, newTextView: TextView): Boolean {
        selectedViews.remove(selectedTextView)
        // Returns true when the end moved, leaving notification to the caller; on false it has
        // already notified, redrawn and unstyled the dropped end, so the caller must stop. For
        // example, with adjacent ends tagged 2 and 3, tapping the tag-2 end leaves only the tag-3
        // end.
        if (!selectedViews.contains(newTextView)) {
            selectedViews.add(newTextView)
            return true
        }
        onRangeChangeListener?.invoke(getFilters())
        invalidate()
        setViewSelected(selectedTextView, false)
        return false
    }
    
    /**
     * Does not notify the listener.
     */
    fun reset() {
        resetOptionStyles()
        
        selectedViews.clear()
        
        anyView.setBackgroundResource(selectedBackground)
        anyView.setTextColor(selectedTextColor)
        
        invalidate()
    }
    
    
    fun setViewSelected(view: TextView, selected: Boolean) {
        view.setBackgroundResource(
            if (selected) selectedBackground
            else unselectedBackground
        )
        view.setTextColor(
            if (selected) selectedTextColor
            else unselectedTextColor
        )
    }
    
    
    /**
     * Reports tag minus one, sorted, with 5 meaning no upper bound. Ends tagged 6 and 2 give
     * positions 5 and 1, reported as (1, null); a single end tagged 3 gives (2, 2).
     */
    fun getFilters(): Pair<Int?, Int?> {
        return when (selectedViews.size) {
            0 -> {
                Pair(null, null)
            }
            1 -> {
                val selectedPosition = selectedViews[0].tag.toString().toInt() - 1
                if (selectedPosition == 5)
                    Pair(selectedPosition, null)
                else Pair(selectedPosition, selectedPosition)
            }
            2 -> {
                val position1 = selectedViews[0].tag.toString().toInt() - 1
                val position2 = selectedViews[1].tag.toString().toInt() - 1
                val maxAndMinPair = if (position1 < position2) Pair(position1, position2)
                else Pair(position2, position1)
                val min = maxAndMinPair.first
                val max = maxAndMinPair.second
                if (max == 5) Pair(min, null)
                else Pair(min, max)
            }
            else -> {
                Pair(null, null)
            }
        }
    }
    
    
    override fun onClick(clickedView: View?) {
        // Every tap unstyles "any" first; the "any" branch then styles it again.
        setViewSelected(anyView, false)
        if (clickedView is TextView) {
            val viewID = clickedView.id
            
            if (viewID == R.id.any) {
                resetOptionStyles()
                selectedViews.clear()
                setViewSelected(clickedView, true)
                onRangeChangeListener?.invoke(getFilters())
                invalidate()
                return
            }
            
            // With two ends, a tap either steps an end inward or replaces one end.
            if (selectedViews.size == 2) {
                val minMax = getMinMaxTextViews()
                val min = minMax.first
                val max = minMax.second
                val clickedPosition = clickedView.tag.toString().toInt()
                val minIndex = min.tag.toString().toInt()
                val maxIndex = max.tag.toString().toInt()
                // The lower end steps one option right: since setData inverts tag minus one
                // through the index, tags run one above indices, so optionViews[tag] is the next
                // option.
                if (minIndex == clickedPosition) {
                    if (!updateSelection(min, optionViews[clickedPosition])) return
                } else if (maxIndex == clickedPosition) {
                    // The upper end steps one option left, to optionViews[tag - 2].
                    if (!updateSelection(max, optionViews[clickedPosition - 2])) return
                } else if (minIndex + 1 <= clickedPosition && clickedPosition < maxIndex) {
                    selectedViews.remove(selectedViews[1])
                    selectedViews.add(clickedView)
                } else if (minIndex > clickedPosition) {
                    selectedViews.remove(min)
                    selectedViews.add(clickedView)
                } else if (maxIndex < clickedPosition) {
                    selectedViews.remove(max)
                    selectedViews.add(clickedView)
                }
            }
            // With zero or one end, the tapped option becomes an end; tapping the single existing
            // end again keeps it as the only one.
            if (selectedViews.size < 2 && !selectedViews.contains(clickedView)) {
                selectedViews.add(clickedView)
            }
            // If an end moved away from the tapped view, onDraw overwrites this style when it
            // restyles all options from the ends.
            setViewSelected(clickedView, true)
            onRangeChangeListener?.invoke(getFilters())
            invalidate()
        }
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only a two-end range is drawn; with one end, option styles stay as the click handlers
        // left them.
        if (selectedViews.size == 2) {
            // This pair is (higher, lower), the reverse of getMinMaxTextViews.
            val viewsPair = if (selectedViews[0].tag.toString()
                    .toInt() > selectedViews[1].tag.toString()
                    .toInt()
            ) Pair(selectedViews[0], selectedViews[1])
            else Pair(selectedViews[1], selectedViews[0])
            val maxView = viewsPair.first
            val minView = viewsPair.second
            
            // Option i is highlighted when it lies between the two end tags minus one, inclusive;
            // ends tagged 2 and 4 highlight indices 1 to 3.
            for (i in 0 until optionViews.size) {
                if (minView.tag.toString().toInt() - 1 <= i && maxView.tag.toString()
                        .toInt() - 1 >= i
                ) {
                    optionViews[i].setBackgroundResource(selectedBackground)
                    optionViews[i].setTextColor(selectedTextColor)
                } else {
                    optionViews[i].setBackgroundResource(unselectedBackground)
                    optionViews[i].setTextColor(unselectedTextColor)
                }
            }
            
            // width / 2 is integer division before the float add, so an 81-pixel option puts the
            // edge at x + 40. onDraw runs before the children draw, so the bar sits behind them.
            val xMin = getViewPosition(minView).x.toFloat() + minView.width / 2
            val xMax = getViewPosition(maxView).x.toFloat() + maxView.width / 2
            canvas.drawRect(xMin, 0.0f, xMax, height.toFloat(), selectionPaint)
        }
    }
    
    /**
     * Values index optionViews directly and must be 0 to 5. A non-null max needs a non-null min,
     * because that case reaches min!!.
     */
    fun setData(data: Pair<Int?, Int?>) {
        resetOptionStyles()
        
        anyView.setBackgroundResource(unselectedBackground)
        anyView.setTextColor(unselectedTextColor)
        selectedViews.clear()
        val min = data.first
        val max = data.second
        
        if (min == null && max == null) {
            selectedViews.clear()
            
            anyView.setBackgroundResource(selectedBackground)
            anyView.setTextColor(selectedTextColor)
            
        } else if (min == max || (min == 5 && max == null)) {
            selectedViews.add(optionViews[min!!])
            selectedViews[0].setBackgroundResource(selectedBackground)
            selectedViews[0].setTextColor(selectedTextColor)
        } else if (min != null && max == null) {
            selectedViews.add(optionViews[min])
            selectedViews.add(optionViews[5])
        } else {
            selectedViews.add(optionViews[min!!])
            selectedViews.add(optionViews[max!!])
        }
        // Notifies in every case, including (null, null).
        onRangeChangeListener?.invoke(getFilters())
        invalidate()
    }
    
    fun setOnRangeChangeListener(listener: (Pair<Int?, Int?>) -> Unit) {
        onRangeChangeListener = listener
    }
}
