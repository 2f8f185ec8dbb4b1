/*
 * Holds a callable that casts its stored target according to an integer kind, runs the matching
 * branch and returns that branch's result, or Unit for a kind with no branch. Most branches
 * forward a single call to the target. Kind 2 builds the list of an element's child elements and
 * caches it in the element's user data together with a modification count, so a later call can
 * tell when the list is stale. Kind 20 decodes a bitmap from one buffered stream in three reads:
 * bounds and MIME type first, then EXIF orientation, then the real decode with sampling, density
 * scaling and color config applied, followed by a redraw to flip or rotate.
 */
package app.chat.coroutines

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.animation.TranslateAnimation
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.base.messages.BaseListOfChatsAdapter
import com.mobile.whitelabel.databinding.FragmentAuthSignUpEmailBinding
import com.mobile.whitelabel.models.auth.CreateUserRequest
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.presentation.auth.signup.email.SignUpEmailFragment
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.view.ReferenceContactViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.questions.view.AdditionalQuestionsViewFragment
import com.mobile.whitelabel.presentation.main.home.HomeFragment
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.internet.SetupZenvoLinInternetFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.LeaseDocumentsFragment
import io.intercom.android.sdk.Intercom
import java.util.UUID
import java.util.concurrent.Callable
import api.ApiClientHolder
import app.applications2.ApplicationServiceHolder
import attachments.AttachmentDefaults
import app.attachments2.AttachmentTypeFilter
import app.attachments2.ViewGroupInflater
import auth.SocialAuthRequest
import backstack.popBackStack
import app.callbacks.BindingFactory
import bytes.ZipBufferSource
import bytes.buffer
import chat.list.ChatListAdapter
import deleteaccount.phrase.ConfirmPhraseAction
import datastore.DataStoreImpl
import decoding.DecodeOutcome
import decoding.DecodeRequest
import decoding.DensityScale
import decoding.ExifSupport
import decoding.ImageDefaults
import decoding.ImageOrientation
import delegates.ViewBindingDelegate
import belsaza.BelsaZaAction
import app.fonts.FontDispatcher
import duration.DurationProvider
import app.ui.units.DurationValue
import app.ui.profile.EditProfileClickAction
import exif.ExifReader
import exifstream.ExifInputStream
import flow.FlowSource
import ids.OpenChannelIdAction
import intercomlogin.IntercomLoginCallback
import leasedocs.AttachmentBinder
import app.listings.ListingDependencies
import markup.Element
import markupref.ChildList
import mathutils.DensityMath
import navigation.navControllerOf
import app.paging2.ListingPagingSource
import search.SearchHolder
import app.functions.TextSelection2
import session.SessionHolder
import sizeutils.scaleToSize
import sizing.ImageSize
import sources.ErrorCapturingSource
import supplier.Supplier
import textfield.TextFieldFlow
import textfield.TextFieldHolder
import threadlist.ThreadListAdapter
import app.utility.plans.UtilityPlanAdapter

// Kinds 1, 2, 8-11, 14-16 and 20 of ThunkFunction, moved here verbatim (P0809, session 3): library
// code under stand-in names (ksoup's element child cache, Compose text-field and duration state,
// an SQLite driver connection, coil's bitmap decoding with EXIF orientation). No app code builds
// these kinds; this file stays out of the build (duplicate of library code).
/** Runs one of several deferred actions on [target], selected by [kind]. */
class ThunkFunctionLibraryCopies(val target: Any, val kind: Int) : () -> Any? {
    /**
     * A target whose runtime type does not match its kind fails the cast with ClassCastException,
     * and a kind with no branch returns Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> (target as Supplier).compute()
            2 -> {
                val element = target as Element
                var childrenList: ArrayList<Element>? = null
                val dataMap = element.attributes
                // The cache is read only when the nullable attributes property exists and holds
                // the user-data key, so an element without attributes always rebuilds; the write
                // further down goes through attributes() instead.
                if (dataMap != null && dataMap.hasKey("/ksoup.userdata")) {
                    val data = element.attributes!!.userData()
                    val children = data["ksoup.childEls"] as? ChildList
                    childrenList = children?.elements
                    if (childrenList != null) {
                        val modCount = data["ksoup.childElsMod"] as? Int
                        // A missing count, or one that differs from the child node list's current
                        // modCount, means the list changed after caching, so it is dropped and
                        // rebuilt; for example, a list cached at modCount 3 is rebuilt once
                        // modCount reads 5.
                        if (modCount == null || modCount != element.childNodes.modCount) childrenList = null
                    }
                }
                if (childrenList == null) {
                    childrenList = ArrayList()
                    // Only Element nodes are kept, in child order; any other node type is skipped.
                    for (node in element.childNodes) if (node is Element) childrenList.add(node)
                    val data = element.attributes().userData()
                    data["ksoup.childEls"] = ChildList(childrenList)
                    // Storing modCount beside the list is what lets the staleness check above
                    // reject an outdated cache.
                    data["ksoup.childElsMod"] = element.childNodes.modCount
                }
                childrenList
            }
            // Kind 8 returns the target itself after the cast.
            8 -> target as TextSelection2
            9 -> (target as TextFieldHolder).resolve()
            10 -> {
                val state = target as FlowSource
                TextFieldFlow(state, 0.0f)
            }
            11 -> {
                val state = target as DurationProvider
                DurationValue(state.current())
            }
            // Kind 14 connects with the fixed name ":memory:", while kind 15 connects with the
            // holder's own name through the holder's dispatcher.
            14 -> (target as FontDispatcher).connect(":memory:")
            15 -> {
                val holder = target as SessionHolder
                holder.dispatcher.connect(holder.name)
            }
            16 -> (target as SearchHolder).searchController.value
            20 -> {
                val holder = target as DecodeRequest
                val imageOptions = BitmapFactory.Options()
                val toBitmapConfig = holder.options
                val source = holder.source
                // Errors raised while reading are kept on exceptionSource, and the code checks
                // exception after each pass that reads the stream and rethrows it, so a read
                // failure surfaces as that exception.
                val exceptionSource = ErrorCapturingSource(source.openSource())
                // One buffer backs all three reads: the bounds pass and the EXIF pass use peek(),
                // leaving the bytes in place for the final decode, which consumes the buffer
                // itself.
                val result = exceptionSource.buffer()

                // First pass only reads the bounds and MIME type from a peeked copy of the stream.
                imageOptions.inJustDecodeBounds = true
                // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills
                // outWidth, outHeight, outMimeType and outConfig, which the steps below rely on.
                BitmapFactory.decodeStream(ZipBufferSource(result.peek(), 1), null, imageOptions)
                exceptionSource.exception?.let { throw it }
                // Cleared so the same Options object can drive the full decode later.
                imageOptions.inJustDecodeBounds = false

                val mimeType = imageOptions.outMimeType
                val orientationMode = holder.orientationMode
                // Mode 0 ignores EXIF data, mode 1 reads it only for supported MIME types, mode 2 always reads it.
                val orientation = when (orientationMode.ordinal) {
                    0 -> ImageOrientation.NONE
                    1, 2 -> {
                        if (orientationMode.ordinal == 1 && (mimeType == null || !ExifSupport.mimeTypes.contains(mimeType))) {
                            ImageOrientation.NONE
                        } else {
                            // EXIF is read from a fresh peek, so the final decode still starts at
                            // the first byte.
                            val exif = ExifReader(ExifInputStream(ZipBufferSource(result.peek(), 1)))
                            val exifOrientation = exif.readInt(1, "Orientation")
                            // EXIF values 2, 4, 5 and 7 include a mirror; the rotation switch maps
                            // 3 and 4 to 180, 5 and 8 to 270, and 6 and 7 to 90 degrees. For
                            // example, value 7 gives a flip plus 90 degrees, and value 1 gives no
                            // flip and 0.
                            val isFlipped = exifOrientation == 2 || exifOrientation == 7 ||
                                exifOrientation == 4 || exifOrientation == 5
                            val degrees = when (exif.readInt(1, "Orientation")) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                            ImageOrientation(isFlipped, degrees)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val rotationDegrees = orientation.rotationDegrees
                val horizontallyFlipped = orientation.isFlipped
                // Checked again because the EXIF read pulled more bytes through the same capturing
                // source.
                exceptionSource.exception?.let { throw it }

                imageOptions.inMutable = false
                val colorSpace = toBitmapConfig.colorSpace
                val context = toBitmapConfig.context
                val size = toBitmapConfig.size
                // A null color space leaves BitmapFactory's default choice in place.
                if (colorSpace != null) {
                    imageOptions.inPreferredColorSpace = colorSpace
                }
                imageOptions.inPremultiplied = toBitmapConfig.premultipliedAlpha
                var inPreferredConfig = toBitmapConfig.config
                // The later flip or rotation draws the decoded bitmap onto a software Canvas,
                // which cannot draw a HARDWARE bitmap, so a null or HARDWARE config becomes
                // ARGB_8888 whenever a transform will follow.
                if ((horizontallyFlipped || rotationDegrees > 0) && (inPreferredConfig == null || inPreferredConfig == Bitmap.Config.HARDWARE)) {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 drops alpha. It is used only when allowed, when the config is ARGB_8888
                // and when the source is JPEG, a format without an alpha channel.
                if (toBitmapConfig.allowRgb565 && inPreferredConfig == Bitmap.Config.ARGB_8888 && imageOptions.outMimeType == "image/jpeg") {
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                // A source whose native config is RGBA_F16 keeps that config unless HARDWARE was
                // requested.
                imageOptions.inPreferredConfig =
                    if (imageOptions.outConfig == Bitmap.Config.RGBA_F16 && inPreferredConfig != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        inPreferredConfig
                    }

                val scale = source.scale
                // For a density-tagged source at ORIGINAL size, there is no subsampling, and
                // BitmapFactory scales from the source density to the screen's densityDpi.
                if (scale is DensityScale && size == ImageSize.ORIGINAL) {
                    imageOptions.inSampleSize = 1
                    imageOptions.inScaled = true
                    imageOptions.inDensity = scale.density
                    imageOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val srcWidth = imageOptions.outWidth
                    // Zero or negative bounds mean the first pass read no dimensions, so the else
                    // branches turn sampling and scaling off.
                    if (srcWidth > 0) {
                        val srcHeight = imageOptions.outHeight
                        if (srcHeight > 0) {
                            val scaleMode = toBitmapConfig.scaleMode
                            // At 90 or 270 degrees, width and height are swapped before being
                            // compared with the target, because the final bitmap will be rotated.
                            val isRotated = rotationDegrees == 90 || rotationDegrees == 270
                            val srcWidthFinal = if (isRotated) srcHeight else srcWidth
                            val srcHeightFinal = if (isRotated) srcWidth else srcHeight
                            val dstWidth = if (size == ImageSize.ORIGINAL) srcWidthFinal else scaleToSize(size.width, scaleMode)
                            val dstHeight = if (size == ImageSize.ORIGINAL) srcHeightFinal else scaleToSize(size.height, scaleMode)
                            // Example: for a 4000x3000 source and a 1000x1000 target, the width
                            // ratio 4 gives 4 and the height ratio 3 gives highestOneBit 2; fill
                            // picks 2 and fit picks 4. A ratio below 1 gives 0, which
                            // coerceAtLeast raises to 1.
                            val widthInSampleSize = Integer.highestOneBit(srcWidthFinal / dstWidth)
                            val heightInSampleSize = Integer.highestOneBit(srcHeightFinal / dstHeight)
                            // Scale mode 0 fills the target size, scale mode 1 fits inside it.
                            val sampleSize = when (scaleMode.ordinal) {
                                0 -> minOf(widthInSampleSize, heightInSampleSize)
                                1 -> maxOf(widthInSampleSize, heightInSampleSize)
                                else -> throw NoWhenBranchMatchedException()
                            }.coerceAtLeast(1)
                            imageOptions.inSampleSize = sampleSize

                            val sampledSrcWidth = srcWidthFinal / sampleSize.toDouble()
                            val sampledSrcHeight = srcHeightFinal / sampleSize.toDouble()
                            // The sample size only reaches a power of two, so this multiplier
                            // covers the remainder. In the example, fill sampled by 2 gives
                            // 2000x1500, ratios 0.5 and 0.667, and takes the max 0.667; fit
                            // sampled by 4 gives 1000x750, ratios 1.0 and 1.333, and takes the min
                            // 1.0.
                            var multiplier = when (scaleMode.ordinal) {
                                0 -> maxOf(dstWidth / sampledSrcWidth, dstHeight / sampledSrcHeight)
                                1 -> minOf(dstWidth / sampledSrcWidth, dstHeight / sampledSrcHeight)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // With limitUpscale, the multiplier is capped at 1.0, so an image
                            // smaller than the target is not enlarged.
                            if (toBitmapConfig.limitUpscale && multiplier > 1.0) {
                                multiplier = 1.0
                            }
                            val isIdentity = multiplier == 1.0
                            imageOptions.inScaled = !isIdentity
                            if (!isIdentity) {
                                // BitmapFactory scales by inTargetDensity / inDensity, so the
                                // multiplier is encoded with Int.MAX_VALUE on one side for
                                // precision; for 0.667, inDensity is Int.MAX_VALUE and
                                // inTargetDensity is about two thirds of it.
                                if (multiplier > 1.0) {
                                    imageOptions.inDensity = DensityMath.round(Int.MAX_VALUE / multiplier)
                                    imageOptions.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    imageOptions.inDensity = Int.MAX_VALUE
                                    imageOptions.inTargetDensity = DensityMath.round(Int.MAX_VALUE * multiplier)
                                }
                            }
                        } else {
                            imageOptions.inSampleSize = 1
                            imageOptions.inScaled = false
                        }
                    } else {
                        imageOptions.inSampleSize = 1
                        imageOptions.inScaled = false
                    }
                }

                // The final decode reads the buffer itself, and use closes it afterwards whether
                // decoding returns or throws.
                var decodedImage = result.use {
                    BitmapFactory.decodeStream(ZipBufferSource(it, 1), null, imageOptions)
                }
                exceptionSource.exception?.let { throw it }
                if (decodedImage == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) " + "as it's not encoded as a valid image format.")
                }
                // Tags the result with the screen's densityDpi, the same target density used by
                // the density-scaling branch.
                decodedImage.setDensity(context.resources.displayMetrics.densityDpi)
                if (horizontallyFlipped || rotationDegrees > 0) {
                    val initialBitmap = decodedImage
                    // Flips, then rotates about the center; mapRect finds where the corners land
                    // and postTranslate moves them back to the origin. For example, a 100x50
                    // bitmap rotated 90 degrees about (50,25) maps to left 25, top -25, so it is
                    // shifted by (-25, 25).
                    val matrix = Matrix().apply {
                        val pointCenterX = initialBitmap.width / 2f
                        val pointCenterY = initialBitmap.height / 2f
                        if (horizontallyFlipped) postScale(-1f, 1f, pointCenterX, pointCenterY)
                        if (rotationDegrees > 0) postRotate(rotationDegrees.toFloat(), pointCenterX, pointCenterY)
                        val bounds = RectF(0f, 0f, initialBitmap.width.toFloat(), initialBitmap.height.toFloat())
                        mapRect(bounds)
                        if (bounds.left != 0f || bounds.top != 0f) postTranslate(-bounds.left, -bounds.top)
                    }
                    val outWidth: Int; val outHeight: Int
                    // A quarter turn swaps the output dimensions, so the 100x50 example draws into
                    // a 50x100 bitmap.
                    if (rotationDegrees == 90 || rotationDegrees == 270) {
                        outWidth = initialBitmap.height; outHeight = initialBitmap.width
                    } else {
                        outWidth = initialBitmap.width; outHeight = initialBitmap.height
                    }
                    val bitmapConfig = initialBitmap.config
                    // A decoded bitmap with a null config falls back to ARGB_8888 for the output.
                    val outBitmap = Bitmap.createBitmap(outWidth, outHeight, bitmapConfig ?: Bitmap.Config.ARGB_8888)
                    Canvas(outBitmap).drawBitmap(initialBitmap, matrix, ImageDefaults.paint)
                    // The untransformed bitmap is recycled once drawn, and only outBitmap is used
                    // from here on.
                    initialBitmap.recycle()
                    decodedImage = outBitmap
                }
                val resources = context.resources
                // isSampled is true whenever subsampling above 1 or any scaling was enabled,
                // including the density-scaling branch.
                DecodeOutcome(drawable = BitmapDrawable(resources, decodedImage), isSampled = imageOptions.inSampleSize > 1 || imageOptions.inScaled)
            }
            else -> Unit
        }
    }
}
