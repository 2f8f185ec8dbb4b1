/*
 * A panel with a title, a description, an optional action button and an animation, set from XML
 * attributes in init or through the setters afterwards. The button click is wired once in init and
 * forwards to whatever listener setOnBtnClickListener last stored. setClickableText replaces the
 * plain description with a spanned one and turns on link movement so the span receives taps.
 */
package com.mobile.whitelabel.custom

import com.tenantcloud.tenant.R
import com.mobile.whitelabel.base.extension.addClickableSpan
import android.text.method.LinkMovementMethod
import android.text.SpannableString
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.mobile.whitelabel.databinding.StubCoreBinding

class StubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    private val binding: StubCoreBinding = StubCoreBinding.inflate(LayoutInflater.from(context), this, true)

    private var onButtonClick: ((View) -> Unit)? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.StubView, 0, 0)

        try {
            val title: String? = typedArray.getString(R.styleable.StubView_stubTitle)
            val description: String? = typedArray.getString(R.styleable.StubView_stubDescription)
            val buttonText: String? = typedArray.getString(R.styleable.StubView_stubButtonText)
            // A resource id of 0 means no animation attribute; a size of 0 means the icon keeps
            // its layout size.
            val animationResId: Int = typedArray.getResourceId(R.styleable.StubView_stubAnimation, 0)
            val animationSize: Int = typedArray.getDimensionPixelSize(R.styleable.StubView_stubAnimationSize, 0)

            setTitle(title.orEmpty())
            setDescription(description.orEmpty())

            // The button shows only when its text comes from XML; otherwise it is GONE until
            // setButtonVisibility shows it. Either way a click runs the setOnBtnClickListener one.
            binding.button.setOnClickListener {
                onButtonClick?.invoke(it)
            }
            if (buttonText != null) {
                setButtonText(buttonText)
                setButtonVisibility(View.VISIBLE)
            } else {
                setButtonVisibility(View.GONE)
            }

            // Without an animation resource, applyAnimation is skipped and the layout's own icon
            // stays as it is.
            if (animationResId != 0) {
                applyAnimation(animationResId, animationSize)
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun setTitle(title: String) {
        binding.header.text = title
    }

    fun setDescription(description: String) {
        binding.description.text = description
    }

    /** The description [text] with [clickableText] in it as a link that runs [onClick]. */
    fun setClickableText(context: Context, text: String, clickableText: String, onClick: () -> Unit) {
        binding.description.text = SpannableString(text).addClickableSpan(
            clickableText to onClick,
            color = context.getColor(R.color.base_brook),
        )
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setButtonText(text: String) {
        binding.button.text = text
    }

    fun setButtonVisibility(visibility: Int) {
        binding.button.visibility = visibility
    }

    fun setOnBtnClickListener(listener: ((View) -> Unit)?) {
        onButtonClick = listener
    }

    /**
     * The size is in pixels and applies to both width and height; 0 keeps the current params.
     * requestLayout is needed because the existing params object is changed in place, not
     * reassigned.
     */
    fun applyAnimation(animation: Int, size: Int) {
        binding.icon.setAnimation(animation)

        if (size != 0) {
            binding.icon.layoutParams.width = size
            binding.icon.layoutParams.height = size
            binding.icon.requestLayout()
        }
    }
}
