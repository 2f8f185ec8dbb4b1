/*
 * A LinearLayout whose width, height and margins can be reset after inflation from the style that
 * its defStyleAttr theme attribute points to, so one layout can take different sizes under
 * different themes.
 */
package com.mobile.whitelabel.base.files

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tenantcloud.tenant.R

class FileItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = R.attr.fileItemStyle
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * This only has an effect once the view holds MarginLayoutParams, such as those a parent
     * assigns during inflation. Otherwise the method just recycles the attribute array.
     */
    fun setupLayoutParams() {
        // Passing a null attribute set means only the theme's default style is read, not any XML
        // attributes written on the view.
        context.obtainStyledAttributes(
            null,
            R.styleable.FileItemView,
            defStyleAttr,
            0
        ).apply {
            // Each index reads one entry of R.styleable.FileItemView. An attribute the
            // style leaves out keeps the current value.
            val layoutParams =
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    width = getLayoutDimension(R.styleable.FileItemView_fileItemWidth, width)
                    height = getLayoutDimension(R.styleable.FileItemView_fileItemHeight, height)

                    marginEnd =
                        getDimensionPixelSize(R.styleable.FileItemView_fileItemMarginEnd, marginEnd)
                    marginStart =
                        getDimensionPixelSize(R.styleable.FileItemView_fileItemMarginStart, marginStart)
                    topMargin =
                        getDimensionPixelSize(R.styleable.FileItemView_fileItemMarginTop, topMargin)
                    bottomMargin =
                        getDimensionPixelSize(R.styleable.FileItemView_fileItemMarginBottom, bottomMargin)
                }

            if (layoutParams != null) {
                setLayoutParams(layoutParams)
                requestLayout()
            }
            // The TypedArray goes back to the pool here, so this must come after every read above.
            recycle()
        }
    }
}
