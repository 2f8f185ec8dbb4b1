/*
 * Turns lease document elements into two kinds of output: bitmap stamps placed on PDF pages, and
 * styled spans written into an HTML copy of the document. buildPdfElements chooses a bitmap for
 * each element from its field key, its assignee type and whether it belongs to the current tenant.
 * The bitmap is either a placeholder badge from createTextBadge or a stored image scaled by
 * loadImageBitmap. renderElementsIntoHtml fills each matching span with sanitized prefilled HTML
 * or with a placeholder whose onclick calls the JavaScript bridge named Android.
 * applyPrefilledValue returns a new list in which one token's element carries a new prefilled
 * value, which both renderers then read.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import app.pdf2.PdfStamp
import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType
import com.mobile.whitelabel.models.jsonapi.PrefilledValue
import com.mobile.whitelabel.models.leases.signature.LeaseDocumentElement
import com.tenantcloud.tenant.R

/**
 * Holds no fields, so each call depends only on its arguments.
 */
object DocumentElementRenderer {

    /**
     * Any variant other than Text, such as a checkbox Flag, yields null, so callers treat it as
     * having no text.
     */
    fun extractText(value: PrefilledValue): String? {
        return (value as? PrefilledValue.Text)?.value
    }

    /**
     * Returns null when width or height is missing, and fontSize must be set or the !! throws.
     * Sizes are truncated by toInt, so a width of 120.7 gives a 120px bitmap.
     */
    fun createTextBadge(element: LeaseDocumentElement, text: String): Bitmap? {
        val green = "#41A541".toColorInt()
        val w = element.width?.toInt() ?: return null
        val h = element.height?.toInt() ?: return null

        val bmp = createBitmap(w, h)
        val canvas = Canvas(bmp)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = green
        }

        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        canvas.drawRoundRect(rect, 0f, 0f, paint)

        paint.color = Color.WHITE
        paint.textSize = element.fontSize!!.toFloat()

        // ascent is negative and descent positive, so half their sum moves the baseline until the
        // glyphs sit centred. For example, ascent -11 and descent 3 in a 30px box give 15 - (-8)/2
        // = 19.
        val fm = paint.descent() + paint.ascent()
        val textY = rect.height() / 2f - fm / 2f

        if (element.fieldKey == DocumentElements.TEXT_BOX) {
            paint.textAlign = Paint.Align.LEFT

            // Text boxes keep 5px of padding on each side and end overflowing text with an
            // ellipsis, so a 100px box allows 90px of text drawn from x=5. Other keys are drawn
            // centred and never truncated.
            val safeText = TextUtils.ellipsize(text, TextPaint(paint), w - 2 * 5f, TextUtils.TruncateAt.END).toString()
            canvas.drawText(safeText, 5f, textY, paint)
        } else {
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(text, rect.width() / 2f, textY, paint)
        }

        return bmp
    }

    /**
     * Yields one stamp per element, in input order. pageNumber is 1-based and becomes a 0-based
     * index. pageNumber, xPosition and yPosition must be non-null or the !! throws.
     */
    fun buildPdfElements(context: Context, elements: List<LeaseDocumentElement>): ArrayList<PdfStamp> {
        val result = ArrayList<PdfStamp>(elements.size)
        for (element in elements) {
            val pageIndex = element.pageNumber!! - 1
            val x = element.xPosition!!
            val y = element.yPosition!!

            val pdfStamp = when (element.fieldKey) {
                DocumentElements.SIGNATURE, DocumentElements.INITIALS, DocumentElements.DATE_SIGNED,
                DocumentElements.TEXT_BOX -> {
                    val text = element.prefilledValue?.let { extractText(it) }

                    // Receiver fields with empty text get a placeholder badge only when they
                    // belong to the current tenant; for anyone else the bitmap is null. Filled
                    // fields show the stored image.
                    val bitmap = when (element.fieldKey) {
                        DocumentElements.SIGNATURE -> {
                            if (element.assigneeType == LeaseAssigneeType.RECEIVER) {
                                when {
                                    text.isNullOrEmpty() -> {
                                        // Only the emptiness of the text is checked here; the
                                        // image itself comes from element.image. A field with text
                                        // but no image path therefore still gets a null bitmap.
                                        if (element.assigneeId == element.assigneeIdCurrentTenant) createTextBadge(element, "Signature") else null
                                    }
                                    else -> loadImageBitmap(element)
                                }
                            } else {
                                if (!text.isNullOrEmpty()) loadImageBitmap(element) else null
                            }
                        }

                        DocumentElements.INITIALS -> {
                            if (element.assigneeType == LeaseAssigneeType.RECEIVER) {
                                when {
                                    text.isNullOrEmpty() -> {
                                        if (element.assigneeId == element.assigneeIdCurrentTenant) createTextBadge(element, "Initials") else null
                                    }
                                    else -> loadImageBitmap(element)
                                }
                            } else {
                                if (!text.isNullOrEmpty()) loadImageBitmap(element) else null
                            }
                        }

                        DocumentElements.TEXT_BOX -> {
                            if (element.assigneeType == LeaseAssigneeType.RECEIVER) {
                                when {
                                    text.isNullOrEmpty() -> {
                                        // A null or empty placeholder falls back to "Type here".
                                        val placeholderText = element.placeholder.takeIf { !it.isNullOrEmpty() } ?: "Type here"

                                        if (element.assigneeId == element.assigneeIdCurrentTenant) createTextBadge(element, placeholderText) else null
                                    }

                                    else -> {
                                        // The badge is sized to the text, not the element: the
                                        // measured width plus 10 by the line height plus 10.
                                        // Unlike createTextBadge, a missing fontSize defaults to
                                        // 14 here and the text is never ellipsized.
                                        val textSize = element.fontSize ?: 14

                                        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                                            color = android.R.attr.textColor
                                            this.textSize = textSize.toFloat()
                                            textAlign = Paint.Align.CENTER
                                        }

                                        val textWidth = textPaint.measureText(text) + 10f
                                        val textHeight = (textPaint.descent() - textPaint.ascent()) + 10f
                                        val bitmapWidth = textWidth.toInt()
                                        val bitmapHeight = textHeight.toInt()

                                        val badge = createBitmap(bitmapWidth, bitmapHeight)
                                        val canvas = Canvas(badge)

                                        textPaint.color = "#41A541".toColorInt()
                                        canvas.drawRoundRect(RectF(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat()), 0f, 0f, textPaint)
                                        textPaint.color = Color.WHITE
                                        val centerY = bitmapHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
                                        // With textAlign set to CENTER, x = bitmapWidth/2 centres
                                        // the text horizontally, and centerY applies the same
                                        // baseline shift as in createTextBadge.
                                        canvas.drawText(text, bitmapWidth / 2f, centerY, textPaint)

                                        badge
                                    }
                                }
                            } else {
                                // A filled sender text box reuses the element-sized badge, which
                                // ellipsizes the text. An empty one draws nothing.
                                if (!text.isNullOrEmpty()) createTextBadge(element, text) else null
                            }
                        }

                        else -> {
                            // Of the four keys, only DATE_SIGNED reaches this branch, so it always
                            // uses the stored image.
                            loadImageBitmap(element)
                        }
                    }

                    PdfStamp(pageIndex, x, y, bitmap)
                }

                DocumentElements.CHECKBOX -> {
                    // The fill colour depends only on whether the assignee is the sender; the
                    // border is black in both states.
                    val color = if (element.assigneeType == LeaseAssigneeType.SENDER) {
                        "#FFCC00"
                    } else {
                        "#34C759"
                    }

                    // A null or non-Flag value counts as unchecked.
                    val isChecked = (element.prefilledValue as? PrefilledValue.Flag)?.value ?: false

                    val bitmap = if (isChecked) {
                        // The checked bitmap is a square of width by width, while the unchecked
                        // one below uses both width and height.
                        val sizeInt = element.width!!.toInt()
                        val checkmarkDrawable = context.resources.getDrawable(R.drawable.ic_checkmark, null)!!
                        val checkmarkBitmap =
                            createBitmap(sizeInt, sizeInt, Bitmap.Config.ARGB_8888).apply {
                                Canvas(this).apply {
                                    val backgroundPaint = Paint().apply {
                                        style = Paint.Style.FILL
                                        this.color = color.toColorInt()
                                    }

                                    val borderPaint = Paint().apply {
                                        style = Paint.Style.STROKE
                                        this.color = Color.BLACK
                                        this.strokeWidth = 1f
                                    }

                                    // Inset by half the stroke so the border stays inside the bitmap
                                    val borderOffset = borderPaint.strokeWidth / 2f
                                    val borderRect = RectF(borderOffset, borderOffset, sizeInt - borderOffset, sizeInt - borderOffset)

                                    // The draw order is fill, then border, then the checkmark on
                                    // top, so the mark is never covered.
                                    drawRect(borderRect, backgroundPaint)
                                    drawRect(borderRect, borderPaint)
                                    // mutate() gives this draw its own drawable state instead of
                                    // the state shared through resources.
                                    val mutatedDrawable = checkmarkDrawable.mutate()
                                    mutatedDrawable.setBounds(0, 0, sizeInt, sizeInt)
                                    mutatedDrawable.draw(this)
                                }
                            }
                        checkmarkBitmap
                    } else {
                        createBitmap(element.width!!.toInt(), element.height!!.toInt()).apply {
                            val canvas = Canvas(this)
                            val width = element.width!!
                            val height = element.height!!

                            val fillPaint = Paint().apply {
                                // With anti-aliasing off, the 1px border lands on whole pixels.
                                isAntiAlias = false
                                style = Paint.Style.FILL
                                this.color = color.toColorInt()
                            }

                            val strokePaint = Paint().apply {
                                isAntiAlias = false
                                style = Paint.Style.STROKE
                                this.color = Color.BLACK
                                strokeWidth = 1f
                            }

                            canvas.drawRect(0f, 0f, width, height, fillPaint)
                            // The stroke rectangle is inset by half the stroke width so the 1px
                            // line stays inside the bitmap edges.
                            canvas.drawRect(0.5f, 0.5f, width - 0.5f, height - 0.5f, strokePaint)
                        }
                    }

                    PdfStamp(pageIndex, x, y, bitmap)
                }

                else -> {
                    // Any other field key gets no bitmap; its text is passed to PdfStamp instead.
                    val text = element.prefilledValue?.let { extractText(it) }
                    PdfStamp(pageIndex, x, y, null, text)
                }
            }

            result.add(pdfStamp)
        }
        return result
    }

    /**
     * Returns null when the path, width or height is missing or the file cannot be decoded.
     * Otherwise the image is scaled with filtering to exactly the element's size, ignoring aspect
     * ratio.
     */
    fun loadImageBitmap(el: LeaseDocumentElement): Bitmap? {
        val path = el.image
        val w = el.width
        val h = el.height
        if (path == null || w == null || h == null) return null
        val src = BitmapFactory.decodeFile(path) ?: return null
        return Bitmap.createScaledBitmap(src, w.toInt(), h.toInt(), true)
    }

    /**
     * Parses the HTML once, changes the matching spans in place and serializes once. The width and
     * height arguments size every span, not each element's own dimensions. Turning off pretty
     * printing keeps the output from being reformatted.
     */
    fun renderElementsIntoHtml(html: String, elements: List<LeaseDocumentElement>, baseKey: String,
        width: Int, height: Int): String {
        val doc = Jsoup.parse(html)
        doc.outputSettings().prettyPrint(false)

        elements.forEach { element ->
            val token = element.token
            // The span must have class custom-card, a key equal to baseKey and a data-token equal
            // to the element's token. Elements with no matching span are skipped.
            val span = doc.selectFirst("""span.custom-card[key="$baseKey"][data-token="$token"]""") ?: return@forEach

            // Only the second value is used: sender spans are not clickable, and all other
            // assignees' spans are.
            val (_, clickable) = if (element.assigneeType == LeaseAssigneeType.SENDER) {
                "#fef9c3" to false
            } else {
                "#41A541" to true
            }

            // A prefill made only of whitespace counts as empty.
            val prefilledTrimmed = element.prefilledValue?.let { extractText(it) }?.trim() ?: ""
            val hasPrefill = prefilledTrimmed.isNotEmpty()

            // Every matched span receives this base style, including the ones the later branches
            // leave otherwise untouched.
            span.attr("style", "display:inline-block;width:${width}px;height:${height}px;")

            if (hasPrefill) {
                span.attr("data-has-prefill", "true")
                span.empty()
                // The prefill is passed through sanitizePrefilledHtml before it is inserted. Each
                // resulting img then gets sizing rules appended after its own style.
                span.html(sanitizePrefilledHtml(prefilledTrimmed))

                span.select("img").forEach { img ->
                    val elementWidth = element.width

                    val imgStyle = buildString {
                        append("max-width:100%;max-height:100%;height:auto;display:block;")
                        append("object-fit:contain;")
                        append("width:${elementWidth}px;")
                        append("line-height:${element.height}px;")
                    }

                    val existingStyle = img.attr("style").ifBlank { "" }

                    img.attr("style", if (existingStyle.isNotBlank()) "$existingStyle$imgStyle" else imgStyle)

                    val elementKey = "$baseKey-image"
                    // Splitting a blank class string gives a single empty entry, which the filter
                    // drops. Using a set means "signature-image" is added only once even if it is
                    // already present.
                    val classes = img.className().trim().split(Regex("""\s+""")).filter { it.isNotEmpty() }.toMutableSet()

                    classes.remove("")
                    classes += elementKey

                    when {
                        classes.isEmpty() -> img.attributes().remove("class")
                        else -> img.attributes().put("class", classes.joinToString(" "))
                    }
                }
            } else {
                // Empty fields are decorated only for the current tenant's own elements; all
                // others keep just the base style.
                val isTarget = (element.assigneeId == element.assigneeIdCurrentTenant)

                if (isTarget) {
                    span.attr("data-has-prefill", "false")

                    val style = buildString {
                        append(span.attr("style"))

                        // A separator is added so the appended rules don't merge with the last
                        // existing one.
                        if (!this.endsWith(";")) append(";")

                        append("border-radius:6px;")
                        append("background:#41A541;")
                        append("color:#ffffff;")
                        append("font-size:${element.fontSize}px;")
                        append("letter-spacing:.02em;")
                        append("text-align:center;")
                        append("width:${width}px;")
                        append("line-height:${height}px;")
                        append("cursor:${if (clickable) "pointer" else "default"};")
                    }

                    span.attr("style", style)
                    span.empty()

                    // Any baseKey other than signature or text_box is labelled "Initials".
                    if (baseKey == "signature") { span.text("Signature") } else if (baseKey == "text_box") { span.text(element.placeholder.takeIf { !it.isNullOrEmpty() } ?: "Type here") } else { span.text("Initials") }

                    if (clickable) {
                        when (baseKey) {
                            "signature", "initials" -> {
                                val token = element.token

                                // The token is passed so the native side knows which element was
                                // tapped.
                                span.attr("onclick", "Android.showSignatureDialog('$token')")
                            }

                            "text_box" -> {
                                val token = element.token
                                val placeholder = element.placeholder ?: ""
                                val limit = element.limit

                                // All three values are passed as quoted strings, with an empty
                                // placeholder when it is null.
                                span.attr("onclick", "Android.showTextDialog('$token','${placeholder}','$limit')")
                            }
                        }
                    } else
                        span.empty()
                }
            }
        }
        return doc.html()
    }

    private fun sanitizePrefilledHtml(html: String): String {
        // Jsoup keeps only tags and attributes from basicWithImages, with http and https removed
        // from the protocols listed for img src. applyPrefilledValue stores signatures as img tags
        // with a local path, which is the markup that arrives here.
        val safelist = Safelist.basicWithImages().removeProtocols("img", "src", "http", "https")
        return Jsoup.clean(html, safelist)
    }

    /**
     * Returns a new list of the same size and order. Only elements whose token equals the given
     * one (a null token matches null tokens) and that have a fieldKey are replaced. The new value
     * is set on element.copy(), not on the input element.
     */
    fun applyPrefilledValue(token: String?, path: String, elements: List<LeaseDocumentElement>): ArrayList<LeaseDocumentElement> {
        val result = ArrayList<LeaseDocumentElement>(elements.size)
        for (element in elements) {
            var updated = element
            if (element.token == token) {
                val fieldKey = element.fieldKey
                if (fieldKey != null) {
                    updated = element.copy()
                    updated.prefilledValue = when (fieldKey) {
                        DocumentElements.SIGNATURE, DocumentElements.INITIALS -> {
                            // For example, path /x/sig.png becomes an img tag with that src and
                            // the key's value as alt. Other keys store the path string itself as
                            // text.
                            PrefilledValue.Text("<img src=\"$path\" alt=\"${fieldKey.value}\" />")
                        }
                        else -> {
                            PrefilledValue.Text(path)
                        }
                    }
                }
            }
            result.add(updated)
        }
        return result
    }
}
