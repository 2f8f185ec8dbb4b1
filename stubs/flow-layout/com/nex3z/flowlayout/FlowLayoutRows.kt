// Adapter for com.nex3z:flow-layout: the served 1.2.2 has no getRowsCount() (later versions, not
// served, have it). rowsCount = how many rows the visible children wrap into at the layout's
// current width, counting rows beyond maxRows too.
package com.nex3z.flowlayout

import android.view.View

val FlowLayout.rowsCount: Int
    get() {
        val available = width - paddingLeft - paddingRight
        val spacing = if (childSpacing >= 0) childSpacing else maxOf(minChildSpacing, 0)
        var rows = 0
        var lineWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            if (rows == 0 || (isFlow && lineWidth + spacing + w > available)) {
                rows++
                lineWidth = w
            } else {
                lineWidth += spacing + w
            }
        }
        return rows
    }
