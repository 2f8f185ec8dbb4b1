/*
 * A view that inflates the add-files layout into itself, shows a description from the
 * addFilesDescription XML attribute and passes taps on its container to a listener set later
 * through setOnBtnClickListener.
 */
package com.mobile.whitelabel.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.mobile.whitelabel.databinding.LayoutAddFilesBinding
import com.tenantcloud.tenant.R

class AddFilesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    private val binding: LayoutAddFilesBinding =
        LayoutAddFilesBinding.inflate(LayoutInflater.from(context), this, true)

    private var onButtonClick: (() -> Unit)? = null

    init {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AddFilesView, 0, 0)

        try {
            val description: String? = typedArray.getString(R.styleable.AddFilesView_addFilesDescription)

            // A missing attribute becomes an empty string, so the layout's default text is cleared
            // rather than kept.
            setDescription(description.orEmpty())

            // The listener is read at click time, so it can be set or replaced after inflation;
            // while it is null, taps do nothing.
            binding.containerLayout.setOnClickListener {
                onButtonClick?.invoke()
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun setDescription(description: String) {
        binding.mediaText.text = description
    }

    fun setOnBtnClickListener(listener: (() -> Unit)?) {
        onButtonClick = listener
    }
}
