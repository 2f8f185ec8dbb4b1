/*
 * Bundles unrelated helpers in one class that implements many interfaces: Windows font-folder
 * discovery, a location-service remote call, a barcode codeword encoder, subtitle MIME-type
 * routing, and static helpers for an HTML tokeniser, string interning, typefaces, paths and
 * numbers. The only instance state is the variant number, fixed at construction, and only accept
 * reads it, to choose between a location-availability request (21) and a mock-mode request (any
 * other value). The subtitle methods share one list of nine MIME types: supportsFormat admits
 * them, and getCueReplacementBehavior and create map the same nine and throw for anything else, so
 * checking supportsFormat first avoids the throw. The tokeniser helpers change no state of their
 * own; they drive the caller's tokeniser only through emits, buffer appends and state transitions.
 */
package app.support

import android.graphics.Path
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.os.Parcel
import androidx.fragment.app.p0_2
import barcode.Encoder
import barcode.EncodingContext
import base.CameraProvider
import base.TextUtil
import blocks.Block
import characteristics.CharacteristicsWrapper
import charsets.TextEncodings
import clients.ServiceClient
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.x_2
import connection.ConnectionListener
import dvb.DvbCueParser
import executors.ExecutorWrapper
import executors.ScheduledWrapper
import fonts.ReadableCallback
import app.functions.SwitchFunction
import html.CharReader
import app.functions2.EofToken
import html.ReaderFunction
import app.functions2.TokenizerState
import app.functions2.Tokeniser
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigInteger
import java.util.Objects
import kotlin.coroutines.f_2
import lazy.LazyFactory
import lifecycle.StateListener
import location.CallbackRequest
import location.LocationService
import location.LocationServiceProxy
import location.MockModeCallback
import location.ParcelHelper
import location.StatusCallback
import lookahead.EncodationLookahead
import media.TrackFormat
import mp4vtt.Mp4VttCueParser
import pgs.PgsCueParser
import providers.SwitchProvider
import quirks.QuirkList
import requests.AvailabilityRequest
import binder.ServiceBinder
import ssa.SsaCueParser
import strings.ArgumentsChecker
import subrip.SubripCueParser
import subtitles.ServiceConstants
import subtitles.SubtitleCueParser
import timing.TrackProvider
import ttml.TtmlCueParser
import tx3g.Tx3gCueParser
import typography.FontStyle
import unnamed.StringJoins
import webvtt.WebVttCueParser
import workarounds.QuirkHandler

class HtmlLocationHelper : ServiceConstants, Encoder, TrackProvider, ReadableCallback, StateListener, ConnectionListener, f_2, RemoteCall<Any, Any> {
    /**
     * Chooses the branch in accept: 21 takes the availability path and every other value,
     * including 5, 22, 23 and 27, takes the mock-mode path.
     */
    @JvmField
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * Fixes variant at 5, which accept handles like any other non-21 value.
     */
    constructor(block: Block) {
        variant = 5
    }

    constructor(camera: CameraProvider, characteristics: CharacteristicsWrapper, quirks: QuirkList, executor: ExecutorWrapper, handle: ScheduledWrapper) {
        // Fixes variant at 27, which accept likewise treats as the mock-mode path.
        variant = 27
        characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
        QuirkHandler(quirks)
        LazyFactory.create(SwitchProvider(characteristics, 24))
    }

    /**
     * Collects readable font folders in a fixed order: system Fonts, then PostScript fonts, then
     * the per-user Fonts folder. The result is empty when none exists or can be read.
     */
    override fun getFontDirectories(): ArrayList<File> {
        val list = ArrayList<File>()
        var windir: String? = null
        try {
            // A SecurityException leaves windir null, so the shell lookup below still runs.
            windir = System.getProperty("env.windir")
        } catch (e: SecurityException) {
        }
        val osName = System.getProperty("os.name")
        if (windir == null) {
            try {
                // Used only when the property is absent; a failing or empty shell answer leaves
                // windir null and sends control to drive probing.
                windir = readWindowsDirectory(osName)
            } catch (e: IOException) {
            } catch (e: SecurityException) {
            }
        }
        // A value of two characters or fewer is not trusted as a Windows directory. Requiring more
        // than two characters also guarantees that substring(0, 2) in the else branch cannot fail.
        if (windir == null || windir.length <= 2) {
            // Probe drives C: to E: for the system and PostScript font folders
            val windowsName = if (osName.endsWith("NT")) "WINNT" else "WINDOWS"
            // The first drive from C to E whose folder exists and is readable wins; break stops
            // further probing. An os.name ending in NT selects WINNT instead of WINDOWS.
            for (drive in 'C'..'E') {
                val builder = StringBuilder().append(drive).append(":")
                val separator = File.separator
                val path = StringJoins.appendAll(builder, separator, windowsName, separator, "FONTS")
                val file = File(path)
                try {
                    if (file.exists() && file.canRead()) {
                        list.add(file)
                        break
                    }
                } catch (e: SecurityException) {
                }
            }
            // PSFONTS is probed separately, so it may be found on a different drive than the Fonts
            // folder.
            for (drive in 'C'..'E') {
                val builder = StringBuilder().append(drive).append(":")
                val path = StringJoins.appendAndBuild(File.separator, "PSFONTS", builder)
                val file = File(path)
                try {
                    if (file.exists() && file.canRead()) {
                        list.add(file)
                        break
                    }
                } catch (e: SecurityException) {
                }
            }
        } else {
            // Drops one trailing slash, so "C:\WINDOWS/" becomes "C:\WINDOWS" before the separator
            // and FONTS are appended.
            if (windir.endsWith("/")) {
                windir = windir.substring(0, windir.length - 1)
            }
            val builder = ArgumentsChecker.builderOf(windir)
            val separator = File.separator
            val fontsPath = StringJoins.appendAndBuild(separator, "FONTS", builder)
            val fontsDir = File(fontsPath)
            if (fontsDir.exists() && fontsDir.canRead()) {
                list.add(fontsDir)
            }
            // The first two characters act as the drive prefix: "C:\WINDOWS" gives "C:" +
            // separator + "PSFONTS".
            val psFontsPath = windir.substring(0, 2) + separator + "PSFONTS"
            val psFontsDir = File(psFontsPath)
            if (psFontsDir.exists() && psFontsDir.canRead()) {
                list.add(psFontsDir)
            }
        }
        try {
            // Checked on every path through the method; an unset or empty variable is skipped, and
            // a SecurityException is swallowed.
            val localAppData = System.getenv("LOCALAPPDATA")
            if (localAppData != null && !localAppData.isEmpty()) {
                val separator = File.separator
                val path = localAppData + separator + "Microsoft" + separator + "Windows" + separator + "Fonts"
                val file = File(path)
                if (file.exists() && file.canRead()) {
                    list.add(file)
                }
            }
        } catch (e: SecurityException) {
        }
        return list
    }

    /**
     * Runs the remote call against the location service and completes the task source. Variant 21
     * reports location availability; any other variant sets mock mode. Each branch prefers a
     * callback-based transaction when the service advertises the matching feature at version 1 or
     * higher.
     */
    override fun accept(client: Any, result: Any) {
        val variant = this.variant
        var feature: Feature? = null
        @Suppress("UNCHECKED_CAST")
        val source = result as TaskCompletionSource<Any?>
        val serviceClient: ServiceClient = client as LocationServiceProxy
        when (variant) {
            21 -> {
                val request = AvailabilityRequest(false, null)
                // Only the first feature with the exact name counts; a null feature list goes
                // straight to the fallback.
                val features = serviceClient.availableFeatures()
                if (features != null) {
                    for (candidate in features) {
                        if ("location_updates_with_callback" == candidate.name) {
                            feature = candidate
                            break
                        }
                    }
                    if (feature != null && feature.version >= 1L) {
                        val service: ServiceBinder = serviceClient.connectedService() as LocationService
                        val callback = StatusCallback(2, source)
                        // The task source travels inside the callback, and the method returns
                        // without setting a result, so completion comes only through that
                        // callback.
                        val callbackRequest = CallbackRequest(5, null, callback, null, null)
                        val parcel = service.obtainData()
                        ParcelHelper.writeTypedObject(parcel, request)
                        ParcelHelper.writeTypedObject(parcel, callbackRequest)
                        service.transactOneway(parcel, 91)
                        return
                    }
                }
                // Fall back to the synchronous availability call
                val service: ServiceBinder = serviceClient.connectedService() as LocationService
                // The synchronous fallback sends only the package name and blocks on the reply.
                val packageName = serviceClient.context.packageName
                val parcel = service.obtainData()
                parcel.writeString(packageName)
                val reply = service.transactAndReadException(parcel, 34)
                val availability = ParcelHelper.readTypedObject(reply, LocationAvailability.CREATOR) as LocationAvailability?
                reply.recycle()
                // The reply is recycled before completion; the availability object read from it is
                // what the task receives.
                source.setResult(availability)
                return
            }
            else -> {
                // Same pattern as the availability branch, keyed on the mock-mode feature name.
                val features = serviceClient.availableFeatures()
                if (features != null) {
                    for (candidate in features) {
                        if ("set_mock_mode_with_callback" == candidate.name) {
                            feature = candidate
                            break
                        }
                    }
                    if (feature != null && feature.version >= 1L) {
                        val service: ServiceBinder = serviceClient.connectedService() as LocationService
                        val callback = MockModeCallback(true, source)
                        val parcel = service.obtainData()
                        parcel.writeInt(0)
                        parcel.writeStrongBinder(callback)
                        // One-way send; the MockModeCallback holds the source and is the only
                        // thing that completes it on this path.
                        service.transactOneway(parcel, 84)
                        return
                    }
                }
                val service: ServiceBinder = serviceClient.connectedService() as LocationService
                val parcel = service.obtainData()
                parcel.writeInt(0)
                // The result is set to true right after the one-way send, without waiting for the
                // service to answer.
                service.transactOneway(parcel, 12)
                source.setResult(true)
                return
            }
        }
    }

    override fun attach(manager: p0_2) {}

    /**
     * Returns the time unchanged; no offset or scaling is applied.
     */
    override fun convertTime(time: Long): Long {
        return time
    }

    override fun reset() {}

    override fun onEvent(code: Int, value: Any?) {}

    /**
     * Gathers characters while the lookahead, checked from the next position, stays in mode 5.
     * Position 0 of the buffer is reserved for a length field. Once the lookahead picks another
     * mode, newEncoding becomes 0 and the loop stops with that character already taken.
     */
    override fun encode(context: EncodingContext) {
        val buffer = StringBuilder()
        buffer.append('\u0000')
        var codewords: StringBuilder
        while (true) {
            val hasMore = context.hasMoreCharacters()
            codewords = context.codewords
            if (!hasMore) {
                break
            }
            buffer.append(context.currentChar())
            val position = ++context.pos
            if (EncodationLookahead.nextMode(context.message, position, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }
        // dataCount excludes the length placeholder; currentSize counts codewords already written,
        // the data, and one length byte.
        val dataCount = buffer.length - 1
        val currentSize = codewords.length + dataCount + 1
        context.updateSymbolInfo(currentSize)
        val mustPad = if (context.symbolInfo.dataCapacity - currentSize > 0) 1 else 0
        // The length is written only when more input follows or the symbol has spare capacity.
        // Otherwise the placeholder stays 0, and the data runs to the end of the symbol.
        if (context.hasMoreCharacters() || mustPad != 0) {
            // Length field: one byte up to 249, two bytes up to 1555
            if (dataCount <= 249) {
                buffer.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: " + dataCount)
                }
                // Worked numbers: dataCount 300 gives 300/250+249 = 250, then 300%250 = 50 is
                // inserted. The ceiling 1555 gives 255 and 55, the largest pair.
                buffer.setCharAt(0, (dataCount / 250 + 249).toChar())
                buffer.insert(1, (dataCount % 250).toChar())
            }
        }
        val length = buffer.length
        for (index in 0 until length) {
            val ch = buffer[index]
            // 255-state randomisation based on the codeword position
            var value = (codewords.length + 1) * 149 % 255 + 1 + ch.code
            if (value > 255) {
                value -= 256
            }
            context.writeCodeword(value.toChar())
        }
    }

    /**
     * Returns 2 for dvbsubs, pgs, mp4-vtt, tx3g and vobsub, and 1 for vtt, ssa, subrip and ttml.
     */
    override fun getCueReplacementBehavior(format: TrackFormat): Int {
        val mimeType = format.mimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> return 2
                "text/vtt" -> return 1
                "application/x-quicktime-tx3g" -> return 2
                "text/x-ssa" -> return 1
                "application/vobsub" -> return 2
                "application/x-subrip", "application/ttml+xml" -> return 1
            }
        }
        // Reached for a null or unlisted MIME type, so every type supportsFormat rejects throws
        // here.
        throw IllegalArgumentException(TextUtil.concat("Unsupported MIME type: ", mimeType))
    }

    /**
     * Only mode 7 maps to 6; every other input, including negatives, maps to 3.
     */
    fun mapMode(mode: Int): Int {
        if (mode == 7) {
            return 6
        }
        return 3
    }

    override fun supportsFormat(format: TrackFormat): Boolean {
        val mimeType = format.mimeType
        // Objects.equals makes a null MIME type return false instead of throwing.
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") ||
            Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") ||
            Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") ||
            Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs") ||
            Objects.equals(mimeType, "application/ttml+xml")
    }

    /**
     * Only the dvbsubs, tx3g, ssa and vobsub parsers receive the format's initialization data; the
     * rest are built without it.
     */
    override fun create(format: TrackFormat): SubtitleCueParser {
        val mimeType = format.mimeType
        val initializationData = format.initializationData
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs" -> return DvbCueParser(initializationData)
                "application/pgs" -> return PgsCueParser(16)
                "application/x-mp4-vtt" -> return Mp4VttCueParser(21)
                "text/vtt" -> return WebVttCueParser()
                "application/x-quicktime-tx3g" -> return Tx3gCueParser(initializationData)
                "text/x-ssa" -> return SsaCueParser(initializationData)
                "application/vobsub" -> return x_2(initializationData)
                "application/x-subrip" -> return SubripCueParser()
                "application/ttml+xml" -> return TtmlCueParser()
            }
        }
        throw IllegalArgumentException(TextUtil.concat("Unsupported MIME type: ", mimeType))
    }

    companion object {
        /**
         * Shared instance with variant 21, so accept takes the availability branch.
         */
        @JvmField
        val AVAILABILITY = HtmlLocationHelper(21)

        /**
         * MOCK_MODE (22) and SHARED (23) both take the non-21 branch of accept.
         */
        @JvmField
        val MOCK_MODE = HtmlLocationHelper(22)

        @JvmField
        val SHARED = HtmlLocationHelper(23)

        // Strings of up to 12 chars are interned in a 512-slot cache keyed by their hash
        @JvmStatic
        fun cacheString(chars: CharArray?, cache: Array<String?>?, start: Int, count: Int): String {
            // Strings longer than 12 characters bypass the cache and are always freshly built.
            if (count > 12) {
                return chars!!.concatToString(start, count + start)
            }
            // Zero or negative counts return before either array is touched, so chars and cache
            // may be null in that case.
            if (count < 1) {
                return ""
            }
            val end = count + start
            var hash = 0
            // Polynomial hash with base 31: "ab" gives 97*31+98 = 3105.
            for (position in start until end) {
                hash = hash * 31 + chars!![position].code
            }
            // Keeps the low nine bits, so 3105 maps to slot 33. The cache array must hold at least
            // 512 entries.
            val slot = hash and 0x1ff
            val strings = cache!!
            val cached = strings[slot]
            if (cached != null) {
                // A hit needs equal length and equal characters; any mismatch breaks out of the
                // loop and falls through to replacement.
                if (count == cached.length) {
                    var position = start
                    var remaining = count
                    var offset = 0
                    while (true) {
                        if (remaining == 0) {
                            return cached
                        }
                        val ch = chars!![position++]
                        if (ch != cached[offset++]) {
                            break
                        }
                        remaining--
                    }
                }
            }
            // On a miss or collision, the new string overwrites the slot, so the last string
            // hashed there wins.
            val created = chars!!.concatToString(start, end)
            strings[slot] = created
            return created
        }

        @JvmStatic
        fun handleDataDoubleEscapeTag(helper: HtmlLocationHelper, tokeniser: Tokeniser, reader: CharReader, primary: TokenizerState, fallback: TokenizerState) {
            // Letters extend the tag name in the data buffer and are emitted unchanged as text.
            if (reader.matchesLetter()) {
                val name = reader.consumeMatching(SwitchFunction(28), -1)
                tokeniser.dataBuffer.append(name)
                tokeniser.emit(name)
                return
            }
            val c = reader.consume()
            // Only whitespace, '/' or '>' end the name. Any other character is pushed back for the
            // fallback state to read.
            if (c != '\t' && c != '\n' && c != '\u000C' && c != '\r' && c != ' ' && c != '/' && c != '>') {
                reader.unconsume()
                tokeniser.transition(fallback)
                return
            }
            // The exact buffered text "script" selects the primary state; any other name selects
            // the fallback. The terminating character is emitted after the transition in both
            // cases.
            if (tokeniser.dataBuffer.text() == "script") {
                tokeniser.transition(primary)
            } else {
                tokeniser.transition(fallback)
            }
            tokeniser.emit(c)
        }

        @JvmStatic
        fun handleDataEndTag(helper: HtmlLocationHelper, tokeniser: Tokeniser, reader: CharReader, elseTransition: TokenizerState) {
            // Letters go both to the pending tag name and to the data buffer; the buffer lets the
            // text be re-emitted if the tag turns out not to match.
            if (reader.matchesLetter()) {
                val name = reader.consumeMatching(ReaderFunction(1), -1)
                tokeniser.tagPending.appendTagName(name)
                tokeniser.dataBuffer.append(name)
                return
            }
            // Without an appropriate end tag, or at end of input, nothing is consumed and the
            // buffered name is emitted as plain text.
            val appropriate = tokeniser.isAppropriateEndTagToken()
            val buffer = tokeniser.dataBuffer
            if (appropriate && !reader.isEmpty()) {
                val c = reader.consume()
                if (c == '\t' || c == '\n' || c == '\u000C' || c == '\r' || c == ' ') {
                    tokeniser.transition(TokenizerState.BeforeAttributeName)
                    return
                }
                if (c == '/') {
                    tokeniser.transition(TokenizerState.SelfClosingStartTag)
                    return
                }
                // Only '>' completes the tag: the pending tag is emitted and the state returns to
                // Data.
                if (c == '>') {
                    tokeniser.emitTagPending()
                    tokeniser.transition(TokenizerState.Data)
                    return
                }
                // Any other character joins the buffer and is re-emitted as text with the "</"
                // prefix.
                buffer.append(c)
            }
            tokeniser.emit("</")
            tokeniser.emit(buffer.text())
            tokeniser.transition(elseTransition)
        }

        @JvmStatic
        fun readCharRef(helper: HtmlLocationHelper, tokeniser: Tokeniser, advance: TokenizerState) {
            // A null result means no reference matched, so the ampersand is emitted literally.
            val codepoints = tokeniser.consumeCharacterReference(null, false)
            if (codepoints == null) {
                tokeniser.emit('&')
            } else {
                val text: String
                if (codepoints.isEmpty()) {
                    text = ""
                } else {
                    // appendCodePoint writes supplementary code points as surrogate pairs.
                    val builder = StringBuilder()
                    for (codepoint in codepoints) {
                        builder.appendCodePoint(codepoint)
                    }
                    text = builder.toString()
                }
                tokeniser.emit(text)
            }
            // The transition to advance happens whether or not a reference was found.
            tokeniser.transition(advance)
        }

        @JvmStatic
        fun readRawData(helper: HtmlLocationHelper, tokeniser: Tokeniser, reader: CharReader, current: TokenizerState, advance: TokenizerState) {
            val c = reader.current()
            // NUL is reported as an error, skipped, and replaced by U+FFFD in the output.
            if (c != '\u0000') {
                if (c != '<') {
                    if (c != '\uffff') {
                        tokeniser.emit(reader.consumeMatching(ReaderFunction(0), -1))
                        return
                    }
                    tokeniser.emit(EofToken())
                    return
                }
                // '<' is left to the advance state through advanceTransition; any other character
                // starts a run consumed and emitted as one string.
                tokeniser.advanceTransition(advance)
                return
            }
            tokeniser.error(current)
            reader.advance()
            tokeniser.emit('\ufffd')
        }

        @JvmStatic
        fun createTypeface(familyName: String?, fontStyle: FontStyle, style: Int): Typeface {
            // The default typeface is returned only when style is 0, the style is Normal, and the
            // family is null or empty.
            if (style == 0 && fontStyle == FontStyle.Normal && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // The family is created with style 0, then re-derived with the FontStyle weight;
            // italic is set only when style equals 1.
            return Typeface.create(if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0), fontStyle.weight, style == 1)
        }

        @JvmStatic
        fun line(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // Builds a path holding a single straight segment from the start point to the end
            // point.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        // Asks the Windows shell for %windir%
        @JvmStatic
        @Throws(IOException::class)
        fun readWindowsDirectory(osName: String): String? {
            val runtime = Runtime.getRuntime()
            // Windows 9x names use command.com; every other name uses cmd.exe. Both echo the
            // expanded %windir%.
            val process = if (osName.startsWith("Windows 9")) runtime.exec("command.com /c echo %windir%")
            else runtime.exec("cmd.exe /c echo %windir%")
            val reader = BufferedReader(InputStreamReader(process.inputStream, TextEncodings.primary))
            // Only the first output line is read; null comes back when the command prints nothing.
            val line = reader.readLine()
            reader.close()
            return line
        }

        @JvmStatic
        fun libraryFileName(name: String): String {
            // A name already in "lib….so" form is returned unchanged.
            if (name.startsWith("lib") && name.endsWith(".so")) {
                return name
            }
            // Otherwise the platform maps the name, for example "foo" becomes "libfoo.so" on Linux
            // and Android.
            return System.mapLibraryName(name)
        }

        @JvmStatic
        fun parseBigInteger(value: String?): BigInteger? {
            // Null maps to null; a non-numeric string makes the BigInteger constructor throw
            // NumberFormatException.
            if (value != null) {
                return BigInteger(value)
            }
            return null
        }
    }
}
