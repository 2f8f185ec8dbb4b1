/*
 * Lets the user pick a numeric range from five options plus an "any" choice, and reports it as a
 * nullable (min, max) pair together with a FilterStates value. Taps, drawing and styling follow
 * the same scheme as the beds range view: selectedViews holds up to two picked ends, and onDraw
 * paints the bar between them. Every reported change goes through notifyFilterChange, which
 * compares the new pair with anyActive to tell the listener whether a filter was just applied,
 * just cleared or only changed. setData and reset update anyActive without notifying, so the next
 * notification is judged against the state they set.
 */
package com.mobile.whitelabel.utils.ui.rangeView.general

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mobile.whitelabel.enums.FilterStates
import com.tenantcloud.tenant.R

class RangeView : LinearLayout, View.OnClickListener {
    private val selectedTextColor = Color.WHITE
    private val unselectedBackground: Int = R.drawable.background_range_view_option
    private val selectedBackground: Int = R.drawable.background_filter_option_selected
    private val unselectedTextColor: Int
    
    /**
     * True while no option filter applies; notifyFilterChange flips it, so each switch between
     * "any" and a real filter yields one INCREMENT or DECREMENT.
     */
    var anyActive = true
    
    private val selectionPaint = Paint()
    
    private var anyView: TextView
    private val selectedViews = ArrayList<TextView>()
    /**
     * Options in left-to-right order; setData maps a value v to optionViews[v - 1], so one is 1
     * and five is 5.
     */
    private val optionViews = ArrayList<TextView>()
    
    /**
     * Receives the pair and the FilterStates transition.
     */
    private var onRangeChangeListener: ((Pair<Int?, Int?>, FilterStates) -> Unit)? = null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        
        inflate(context, R.layout.range_view, this)
        
        unselectedTextColor = context.getColor(android.R.color.black)
        
        selectionPaint.color = context.getColor(R.color.color_primary)
        selectionPaint.style = Paint.Style.FILL
        
        anyView = findViewById(R.id.any)
        anyView.setOnClickListener(this)
        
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
        
        
        optionViews.add(oneView)
        optionViews.add(twoView)
        optionViews.add(threeView)
        optionViews.add(fourView)
        optionViews.add(fiveView)
        
        invalidate()
        
        // A ViewGroup skips onDraw by default; without this the range bar and the option restyling
        // would never run.
        setWillNotDraw(false)
        reset()
    }
    
    /**
     * The tag itself is the value, with no offset, and 5 means no upper bound. Ends tagged 5 and 2
     * give (2, null); a single end tagged 3 gives (3, 3).
     */
    private fun getFilters(): Pair<Int?, Int?> {
        return when (selectedViews.size) {
            0 -> {
                Pair(null, null)
            }
            1 -> {
                val selectedPosition = selectedViews[0].tag.toString().toInt()
                if (selectedPosition == 5)
                    Pair(selectedPosition, null)
                else Pair(selectedPosition, selectedPosition)
            }
            2 -> {
                val position1 = selectedViews[0].tag.toString().toInt()
                val position2 = selectedViews[1].tag.toString().toInt()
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
    
    /**
     * Returns (lower-tag end, higher-tag end); it needs exactly two selected views.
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
     * The child's window position minus this layout's gives the offset inside this layout, as
     * onDraw needs.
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
        // On true the caller notifies; on false the range has collapsed to one end whose minimum
        // is still non-null, so notifyFilterChange reports WAIT.
        if (!selectedViews.contains(newTextView)) {
            selectedViews.add(newTextView)
            return true
        }
        notifyFilterChange()
        setViewSelected(selectedTextView, false)
        return false
    }
    
    /**
     * Does not notify; setting anyActive means a later tap on an option reports INCREMENT.
     */
    fun reset() {
        anyActive = true
        
        resetOptionStyles()
        
        selectedViews.clear()
        
        anyView.setBackgroundResource(selectedBackground)
        anyView.setTextColor(selectedTextColor)
        
        invalidate()
    }
    
    // Reports INCREMENT when a filter becomes active, DECREMENT when it is cleared, WAIT otherwise.
    fun notifyFilterChange() {
        // filters.first is null only for (null, null), since every one- or two-end result has a
        // non-null minimum, so it alone decides whether a filter is set.
        val filters = getFilters()
        onRangeChangeListener?.invoke(
            filters,
            if (anyActive) {
                if (filters.first != null) {
                    anyActive = false
                    FilterStates.INCREMENT
                } else FilterStates.WAIT
            } else if (filters.first == null) {
                anyActive = true
                FilterStates.DECREMENT
            } else FilterStates.WAIT
        )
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
    
    override fun onClick(clickedView: View?) {
        // Every tap unstyles "any" first; the "any" branch restyles it.
        setViewSelected(anyView, false)
        if (clickedView is TextView) {
            val viewID = clickedView.id
            
            // Tapping "any" clears the ends; the listener gets DECREMENT if a filter was set, or
            // WAIT if "any" was already active.
            if (viewID == R.id.any) {
                resetOptionStyles()
                selectedViews.clear()
                setViewSelected(clickedView, true)
                notifyFilterChange()
                return
            }
            
            if (selectedViews.size == 2) {
                val minMax = getMinMaxTextViews()
                val min = minMax.first
                val max = minMax.second
                val clickedPosition = clickedView.tag.toString().toInt()
                val minIndex = min.tag.toString().toInt()
                val maxIndex = max.tag.toString().toInt()
                // The lower end steps one option right (optionViews[tag], with tags one above
                // indices) and the upper end steps one left (optionViews[tag - 2]). If the step
                // reaches the other end, updateSelection drops the tapped end and has already
                // notified.
                if (minIndex == clickedPosition) {
                    if (!updateSelection(min, optionViews[clickedPosition])) return
                } else if (maxIndex == clickedPosition) {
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
            // With zero or one end, the tapped option becomes an end; re-tapping a single end
            // leaves it alone.
            if (selectedViews.size < 2 && !selectedViews.contains(clickedView)) {
                selectedViews.add(clickedView)
            }
            // When two ends remain, onDraw restyles every option and overrides this.
            setViewSelected(clickedView, true)
            notifyFilterChange()
        }
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (selectedViews.size == 2) {
            // This pair is (higher, lower), the reverse of getMinMaxTextViews.
            val viewsPair = if (selectedViews[0].tag.toString()
                    .toInt() > selectedViews[1].tag.toString()
                    .toInt()
            ) Pair(selectedViews[0], selectedViews[1])
            else Pair(selectedViews[1], selectedViews[0])
            val maxView = viewsPair.first
            val minView = viewsPair.second
            
            // Highlights indices from the lower tag minus one to the higher tag minus one; ends
            // tagged 2 and 4 cover indices 1 to 3.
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
            
            // width / 2 truncates before the float add; since onDraw runs before the children
            // draw, the bar sits behind them.
            val xMin = getViewPosition(minView).x.toFloat() + minView.width / 2
            val xMax = getViewPosition(maxView).x.toFloat() + maxView.width / 2
            canvas.drawRect(
                xMin, 0.0f, xMax, height.toFloat(), selectionPaint
            )
        }
    }
    
    /**
     * Loads a pair without notifying; values run 1 to 5. A non-null max needs a non-null min,
     * because that case reaches min!!.
     */
    fun setData(data: Pair<Int?, Int?>) {
        
        resetOptionStyles()
        
        selectedViews.clear()
        anyView.setBackgroundResource(unselectedBackground)
        anyView.setTextColor(unselectedTextColor)
        val min = data.first
        val max = data.second
        
        if (min == null && max == null) {
            anyActive = true
            // reset restyles "any" as selected, undoing the unstyling just above.
            reset()
            return
        }
        
        // A single end is styled here because onDraw only styles two-end ranges; anyActive false
        // makes the next change compare against a set filter.
        if (min == max || (min == 5 && max == null)) {
            anyActive = false
            selectedViews.add(optionViews[min!! - 1])
            selectedViews[0].setBackgroundResource(selectedBackground)
            selectedViews[0].setTextColor(selectedTextColor)
        } else if (min != null && max == null) {
            anyActive = false
            selectedViews.add(optionViews[min - 1])
            selectedViews.add(optionViews[5 - 1])
        } else {
            anyActive = false
            selectedViews.add(optionViews[min!! - 1])
            selectedViews.add(optionViews[max!! - 1])
        }
        invalidate()
    }
    
    fun setOnRangeChangeListener(listener: (Pair<Int?, Int?>, FilterStates) -> Unit) {
        onRangeChangeListener = listener
    }
}
