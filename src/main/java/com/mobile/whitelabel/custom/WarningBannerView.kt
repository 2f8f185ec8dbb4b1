/*
 * A banner with a title and a reason line whose text and text sizes can come from XML; without
 * those attributes the layout's own text and sizes stay. setTitle and setReason overwrite the text
 * later, and passing null empties the field.
 */
package com.mobile.whitelabel.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.mobile.whitelabel.databinding.ViewWarningBannerBinding
import com.tenantcloud.tenant.R

class WarningBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    private val binding = ViewWarningBannerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Views built from code pass no attrs, so all XML styling is skipped for them.
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(attrs, R.styleable.WarningBannerView, 0, 0)

            val titleView: TextView = binding.title
            val reasonView: TextView = binding.reason

            // A missing attribute keeps the text already inflated from the layout instead of
            // clearing it.
            titleView.text = a.getText(R.styleable.WarningBannerView_warningTitle) ?: titleView.text
            reasonView.text =
                a.getText(R.styleable.WarningBannerView_warningReason) ?: reasonView.text

            // -1 marks an unset size; only a positive value is applied, in pixels as returned by
            // getDimension.
            val titleSize: Float = a.getDimension(R.styleable.WarningBannerView_warningTitleSize, -1f)
            if (titleSize > 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            }

            val reasonSize: Float = a.getDimension(R.styleable.WarningBannerView_warningReasonSize, -1f)
            if (reasonSize > 0) {
                reasonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, reasonSize)
            }

            a.recycle()
        }
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    fun setReason(reason: String?) {
        binding.reason.text = reason
    }
}
