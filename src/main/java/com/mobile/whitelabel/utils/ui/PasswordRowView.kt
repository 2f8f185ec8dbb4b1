package com.mobile.whitelabel.utils.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tenantcloud.tenant.R

class PasswordRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    private var slotWidth: Int = 0
    private var slotHeight: Int = 0

    // Defaults
    private val defaultSlotCount = 4
    private val defaultCornerRadius = 6 // in pixels
    private val defaultEmptyColor = Color.GRAY
    private val defaultFilledColor = Color.GREEN
    private val defaultSpacing = 10 // spacing between slots in pixels

    // Track the states for each slot
    private var slotStates = arrayListOf(false, false, false, false) // false for empty

    private val paint = Paint()

    // Customizable attributes
    private val cornerRadius: Int
    private var slotCount: Int = defaultSlotCount
    private var emptyColor: Int = defaultEmptyColor
    private var filledColor: Int = defaultFilledColor
    private val spacing: Int

    // Colors for each slot
    private var slotColors = IntArray(slotCount)

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PasswordRowView)

        // Parse attributes from XML
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.PasswordRowView_passwordRowCornerRadius, defaultCornerRadius)
        slotCount = typedArray.getInt(R.styleable.PasswordRowView_passwordRowSlotCount, defaultSlotCount)

        // Set slot states to false
        slotStates = arrayListOf(*BooleanArray(slotCount) { false }.toTypedArray()) as ArrayList<Boolean>

        emptyColor = typedArray.getColor(R.styleable.PasswordRowView_passwordRowEmptyColor, defaultEmptyColor)

        // Initialize slot colors
        slotColors = IntArray(slotCount) { emptyColor }

        filledColor = typedArray.getColor(R.styleable.PasswordRowView_passwordRowFilledColor, defaultFilledColor)
        spacing = typedArray.getDimensionPixelSize(R.styleable.PasswordRowView_passwordRowSpacing, defaultSpacing)
        typedArray.recycle()

        paint.color = paint.color
        paint.isAntiAlias = true
    }

    /**
     * index must be in 0 until slotCount, or slotStates throws. The count of filled states colors
     * the leading slots, not their own positions. For example, states [false, true, false, true]
     * color slots 0 and 1.
     */
    fun setSlotFilled(index: Int, isFilled: Boolean) {
        slotStates[index] = isFilled

        // Filter out filled slots
        val filledSlots = slotStates.filter { it }

        // Update the corresponding slot colors based on filled status
        for (i in 0 until slotCount) {

            if (i < filledSlots.size) {
                if (i in 0..<slotCount) {
                    slotColors[i] = filledColor
                }
            } else {
                if (i in 0..<slotCount) {
                    slotColors[i] = emptyColor
                }
            }
        }

        invalidate()  // Redraw the slots when a state changes
    }

    override fun onDraw(canvas: Canvas) {
        var left: Float

        for (i in 0 until slotCount) {
            // Slot i starts at i * (slotWidth + spacing). With width 42 and spacing 10, slot 2
            // starts at 104.
            left = (i * (slotWidth + spacing)).toFloat()

            // Set the paint color based on the slot color
            paint.color = slotColors[i]  // Use the dynamic slot color

            canvas.drawRoundRect(
                left, 0f, left + slotWidth, slotHeight.toFloat(),
                cornerRadius.toFloat(), cornerRadius.toFloat(), paint
            )
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredHeight: Int

        // Resolve measure for width
        var width = MeasureSpec.getSize(widthMeasureSpec)

        // Resolve measure for height
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The height is always the spec size, whatever its mode.
        desiredHeight = heightSize

        // Update measured dimensions
        slotWidth = (width - (spacing * (slotCount - 1))) / slotCount // Width of each slot, leaving room for the spacing
        slotHeight = desiredHeight

        layoutParams.apply {
            this.width = width
            this.height = desiredHeight
        }

        // Set dimensions
        setMeasuredDimension(width, desiredHeight)
    }
}
