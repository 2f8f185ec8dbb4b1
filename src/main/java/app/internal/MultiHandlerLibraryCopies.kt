/*
 * Combines many callback interfaces on one class, with type choosing the behaviour in accept and
 * toString and target holding the collaborator that each method casts. The type-only constructor
 * creates target itself: a Gson for type 14, an o4_2(10) for 22, a root CodeNode for 27, and a
 * 4-byte ByteBuffer for any other type. Other constructors take target directly or build it, such
 * as a Parcel unmarshalled from Base64 text. The AFM reader is a chain: parseFontMetrics pulls
 * keywords and values through readToken, readLine, readFloat and readInt from the
 * BufferedInputStream in target, with expectSemicolon checking each character-metric field.
 * insertEntry and insertNode grow the same CodeNode tree, taking one bit at a time from the most
 * significant end.
 */
package app.internal

// MultiHandler as the first commit's file had it, moved out unchanged but for the class name: the
// callbacks of many libraries it implemented, one type each (Kotlin metadata header visitors,
// Retrofit's future-completing callback, Play services' cancel token, wallet, restore, location and
// reCAPTCHA service calls, CameraX's zoom strategy, ProfileInstaller's result callback, PDFBox's AFM
// parser, CoordinatorLayout's window-insets listener). No caller reaches those; MultiHandler.kt keeps
// what the app reaches. This file stays out of the build (duplicate of library code).

import afm.AfmCharMetric
import afm.AfmMetrics
import android.app.PendingIntent
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import app.bridge.CameraCharacteristicsCache
import app.bridge.TaggedWrapper
import app.fonts.ChatViewModel
import cache.DelegateFactory
import camera.ZoomStrategy
import cameracallbacks.CaptureCallbackAdapter
import camerarequest.RequestHolder
import captureconfig.CaptureOptionsBuilder
import client.CancelTokenProxy
import client.ICancelToken
import colors.ColorSpaceTable
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.p_2
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.mobile.whitelabel.models.user.image.Sizes
import constants.ClassLiteral
import coordinator.ChildLayoutParams
import diagnostics.ReadableCallback
import formatting.ValueFormat
import geometry.BoundingBox
import header.HeaderArrayVisitor
import header.HeaderReader
import http.BodyFuture
import http.HttpCall
import http.HttpException
import http.HttpResponse
import http.ResponseCallback
import huffman.CodeNode
import insets.RentReportingClickListener
import insets.ViewSupport
import insets.WindowInsetsHolder
import ipc.ParcelCodec
import ipc.ReadyToPayCallback
import ipc.WalletClient
import ipc.WalletServiceProxy
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.StringTokenizer
import java.util.UUID
import location.CompleteListener
import location.LocationCallbackStub
import location.LocationClient
import location.LocationServiceProxy
import location.ParcelUtils
import location.PendingIntentClient
import names.ClassRef
import names.PaymentMethodRef
import packages.PackageFragment
import payments.ReadyToPayRequest
import recaptcha.RecaptchaCallback
import recaptcha.RecaptchaClient
import recaptcha.RecaptchaParcels
import recaptcha.RecaptchaServiceProxy
import recaptcharequest.ExecuteRequest
import requests.ChatUpdateType
import restorecredential.RestoreRequest
import restoreparcel.RestoreParcelHelper
import restoreservice.ApplicationOptionStatusIcons
import restoreservice.RestoreClient
import restoreservice.RestoreServiceProxy
import sources.SourceFileRef
import sources.SourceOrigin
import tasks.TaskResults
import textlayout.UnitPacking
import units.TextUnits
import units.UnitTypes
import unsigned.ULongSupport
import util.RecyclerUtils
import visitors.ArrayArgumentVisitor
import visitors.RentReportingAdapter

/**
 * Shared implementation of several callbacks; [type] selects the behaviour where it differs.
 */
class MultiHandlerLibraryCopies : DelegateFactory, p_2,
    SourceOrigin, RentReportingAdapter, RentReportingClickListener,
    ReadableCallback, ResponseCallback, OnTokenCanceledListener, ZoomStrategy {

    /**
     * Fixed by each constructor. Branched on only in accept and toString.
     */
    val type: Int
    /**
     * Collaborator for the active role. Every method casts it to the type it needs, and a
     * mismatched instance fails with ClassCastException.
     */
    var target: Any? = null

    /**
     * Type 14 gets the Gson used by parseSizes and type 27 the root CodeNode used by both insert
     * methods. Every type other than 14, 22 and 27 gets the 4-byte buffer that update writes its
     * int into.
     */
    constructor(type: Int) {
        this.type = type
        if(type == 14) target = Gson() else
            if(type == 22) target = o4_2(10) else
                if(type == 27) target = CodeNode() else
                target = ByteBuffer.allocate(4)
    }

    /**
     * flag is never read. It only separates this overload from the others and leaves target null.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Only uuid is kept, as target with type 1. flags, data and uuids are discarded.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(uuid: UUID?, flags: Int, data: ByteArray?, uuids: Array<UUID>?) {
        type = 1
        target = uuid
    }

    /**
     * Decodes the text, copies the bytes into a new Parcel and rewinds it, so readPackedLong and
     * readLengthValue start at the first byte. Without setDataPosition(0), reads would begin at
     * the end of the data. Malformed Base64 makes Base64.decode throw IllegalArgumentException.
     */
    constructor(s: String) {
        type = 0
        val parcel = Parcel.obtain()
        val bytes = Base64.decode(s, Base64.DEFAULT)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        target = parcel
    }

    /**
     * Registers a CaptureCallbackAdapter built around this object on the tagged wrapper. The
     * wrapper therefore keeps a reference to this object for as long as that callback stays
     * registered.
     */
    constructor(tagged: TaggedWrapper, requestHolder: RequestHolder?) {
        type = 21
        target = requestHolder
        tagged.addCallback(CaptureCallbackAdapter(this, 1))
    }

    constructor(format: ValueFormat) {
        type = 28
        target = format
    }

    constructor(packageFragment: PackageFragment) {
        type = 8
        target = packageFragment
    }

    override fun visitEnd() {
    }

    override fun checkSourceFile() {
        SourceFileRef.NO_SOURCE_FILE
    }

    /**
     * Fails the BodyFuture with the error exactly as received.
     */
    override fun onFailure(call: HttpCall, e: Throwable) {
        (target as BodyFuture).completeExceptionally(e)
    }

    /**
     * A response whose raw part is not successful completes the future exceptionally, with an
     * HttpException that wraps the whole response. An error body is therefore never delivered as a
     * normal result.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val future = target as BodyFuture
        if (response.raw.successful) {
            future.complete(
                response.body
            )
        } else {
            future.completeExceptionally(HttpException(response))
        }
    }

    /**
     * The parcel is recycled in finally, so it returns to the pool even when transact throws. A
     * RemoteException from the cancel call never reaches the listener's caller.
     */
    override fun onCanceled() {
        val token = target as ICancelToken?
        try {
            val proxy = token as CancelTokenProxy
            val parcel = proxy.obtainData()
            try {
                // flag 1 makes this a one-way call
                proxy.remote.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // a failed cancel call is ignored
        }
    }

    override fun visitEnum(name: PaymentMethodRef, enumClass: ClassRef, entryName: PaymentMethodRef) {}

    /**
     * Every nested annotation argument gets null.
     */
    override fun visitAnnotation(
        classRef: ClassRef,
        name: PaymentMethodRef
    ): RentReportingAdapter? {
        return null
    }

    /**
     * data and filePartClassNames share array visitor mode 0, and strings uses mode 1. Any other
     * array argument gets null.
     */
    override fun visitArray(
        name: PaymentMethodRef
    ): ArrayArgumentVisitor? {
        val argumentName = name.asString()
        if ("data" == argumentName || "filePartClassNames" == argumentName) {
            return HeaderArrayVisitor(this, 0)
        } else {
            if ("strings" == argumentName) {
                return HeaderArrayVisitor(this, 1)
            }
        }
        return null
    }

    /**
     * target must be a HeaderReader. Only version and multifileClassName are recorded. version is
     * kept only when the value is an IntArray, and a multifileClassName that is not a String is
     * stored as null through the safe cast.
     */
    override fun visit(name: PaymentMethodRef, o: Any?) {
        val header = target as HeaderReader
        val argumentName = name.asString()
        if ("version" == argumentName) {
            if (o is IntArray) {
                header.version = o
            }
        } else if ("multifileClassName" == argumentName) {
            header.multifileClassName = o as? String
        }
    }

    override fun visitClassLiteral(name: PaymentMethodRef, value: ClassLiteral) {}

    override fun onCaptureResult(result: TotalCaptureResult) {}

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?, o1: Any?) {
        // Each type writes its own parcel layout and call code. Type 6 sends request, bundle and
        // callback with 14. Type 17 sends a presence flag, the optional request and the callback
        // with 3. Type 18 sends the intent and a status callback with 73. Type 19 sends the
        // request, the callback and a null string with 63. Any other type sends the callback, a 1
        // and the request with 2.
        when (type) {
            6 -> {
                val client = o as WalletClient
                val source = o1 as TaskCompletionSource<Any?>
                val request = target as ReadyToPayRequest
                val callback = ReadyToPayCallback(0, source)
                // Only type 6 catches RemoteException. It logs the error and settles
                // callback.completionSource through TaskResults with Status.i and false. In every
                // other branch, any exception thrown while sending propagates to the caller of
                // accept.
                try {
                    val service = client.getService() as WalletServiceProxy
                    val bundle = client.buildBundle()
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken(service.descriptor)
                    ParcelCodec.writeParcelable(parcel, request)
                    ParcelCodec.writeParcelable(parcel, bundle)
                    ParcelCodec.writeBinder(parcel, callback)
                    service.sendRequest(parcel, 14)
                } catch (e: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e)
                    val emptyBundle = Bundle.EMPTY
                    TaskResults.completeWithStatus(Status.i, false, callback.completionSource)
                }
            }
            17 -> {
                val request = target as RestoreRequest
                val client = o as RestoreClient
                val source = o1 as TaskCompletionSource<Any?>
                val callback = ApplicationOptionStatusIcons(0, source)
                val service = client.getService() as RestoreServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
                val parcelFlags = RestoreParcelHelper.flags
                // A present request is preceded by 1, while an absent one is written as a lone 0.
                // This lets the reader check presence before reading any fields.
                if (request == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    request.writeToParcel(parcel, 0)
                }
                parcel.writeStrongBinder(callback)
                service.callRemote(parcel, 3)
            }
            18 -> {
                val source = o1 as TaskCompletionSource<Any?>
                val client = o as PendingIntentClient
                val resultHolder = CompleteListener(source)
                val statusCallback = q_2(resultHolder)
                val service = client.getService() as LocationServiceProxy
                // target must be a PendingIntent here. The parcel comes from service.obtainData
                // rather than Parcel.obtain.
                val pendingIntent = target as PendingIntent
                val parcel = service.obtainData()
                ParcelUtils.writeTyped(parcel, pendingIntent)
                parcel.writeStrongBinder(statusCallback)
                service.sendRequest(parcel, 73)
            }
            19 -> {
                val source = o1 as TaskCompletionSource<Any?>
                val client = o as LocationClient
                val request = target as ChatUpdateType
                val service = client.getService() as LocationServiceProxy
                val callback = LocationCallbackStub(0, source)
                val parcel = service.obtainData()
                ParcelUtils.writeTyped(parcel, request)
                parcel.writeStrongBinder(callback)
                parcel.writeString(null)
                service.sendRequest(parcel, 63)
            }
            else -> {
                // Any type other than 6, 17, 18 and 19 lands here, so target must then be an
                // ExecuteRequest. The callback binder precedes the request, and the 1 marks the
                // request as present.
                val client = o as RecaptchaClient
                val source = o1 as TaskCompletionSource<Any?>
                val request = target as ExecuteRequest
                val callback = RecaptchaCallback(0, source)
                val service = client.getService() as RecaptchaServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
                val parcelVersion = RecaptchaParcels.version
                parcel.writeStrongBinder(callback)
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                service.invokeRemote(parcel, 2)
            }
        }
    }

    /**
     * A null o returns before the digest is touched. Otherwise the digest receives bytes, then the
     * int's four bytes in ByteBuffer's default big-endian order: 258 adds 00 00 01 02.
     */
    override fun update(bytes: ByteArray, o: Any?, digest: MessageDigest) {
        val value = o as Int? ?: return
        digest.update(bytes)

        // The buffer is shared by every call on this object. Locking it keeps one caller's
        // position reset and putInt from interleaving with another's.
        synchronized(target as ByteBuffer) {
            val buffer = target as ByteBuffer
            (buffer as Buffer).position(0) // reset so the value is written at the start
            digest.update(buffer.putInt(value).array())
        }
    }

    /**
     * A missing maximum, or one below 1, is reported as 1, which matches the fixed minimum from
     * getMinZoom. A value of 4.0 passes through unchanged.
     */
    override fun getMaxZoom(): Float {
        val maxZoom = (target as CameraCharacteristicsCache).getCharacteristic(
            CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null || maxZoom < 1f) return 1f
        return maxZoom
    }

    /**
     * The result is cast to Rect without a null check, so a missing characteristic makes the cast
     * throw.
     */
    override fun getCropSensorRegion(): Rect {
        return (target as CameraCharacteristicsCache).getCharacteristic(
            CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
    }

    /**
     * The zoom floor is the constant 1. Reset and request options do nothing here.
     */
    override fun getMinZoom(): Float { return 1f }
    override fun resetZoom() {}
    override fun addRequestOption(builder: CaptureOptionsBuilder) {}

    /**
     * Maps the result code to a name for logging, then stores the code on the
     * ProfileInstallReceiver in target whatever the code. Codes 6, 7 and 8 log at error level with
     * data as the Throwable. Every other code logs at debug, and an unknown code logs an empty
     * message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        var toLog: String
        when (code) {
            5 -> {
                toLog = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                toLog = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                toLog = "RESULT_IO_EXCEPTION"
            }
            8 -> {
                toLog = "RESULT_PARSE_EXCEPTION"
            }
            1 -> {
                toLog = "RESULT_INSTALL_SUCCESS"
            }
            10 -> {
                toLog = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                toLog = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
            3 -> {
                toLog = "RESULT_UNSUPPORTED_ART_VERSION"
            }
            2 -> {
                toLog = "RESULT_ALREADY_INSTALLED"
            }
            4 -> {
                toLog = "RESULT_NOT_WRITABLE"
            }
            else -> toLog = ""
        }
        if (code == 6 ||
            code == 7 || code == 8) {
            Log.e("ProfileInstaller", toLog,
                data as Throwable?
            )
        } else {
            Log.d("ProfileInstaller",
                toLog
            )
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * A malformed token throws NumberFormatException straight from toFloat. Unlike readInt, this
     * method does not convert it to an IOException.
     */
    @Throws(IOException::class)
    fun readFloat(): Float {
        return readToken().toFloat()
    }

    /**
     * Wraps NumberFormatException in IOException, so a bad integer surfaces as an AFM parse error.
     */
    @Throws(IOException::class)
    fun readInt(): Int {
        val intString = readToken()
        return try {
            intString.toInt()
        } catch (e: NumberFormatException) {
            throw IOException("Error parsing AFM document:$e")
        }
    }

    /**
     * This will read a line.
     *
     * @return The line that was read.
     *
     * @throws IOException If there is an error reading the stream.
     */
    @Throws(IOException::class)
    fun readLine(): String {
        // Skips leading space, tab, CR and LF, keeps the first other character, then reads up to
        // CR, LF or end of stream, consuming the terminator. Inner spaces are kept, so a value
        // such as Helvetica Bold stays whole.
        val buf = StringBuilder(60)
        val input: InputStream = target as BufferedInputStream
        var ch = input.read()
        while (isWhitespace(ch)) {
            ch = input.read()
        }
        buf.append(ch.toChar())
        ch = input.read()
        while (ch != -1 && ch != 13 && ch != 10) {
            buf.append(ch.toChar())
            ch = input.read()
        }
        return buf.toString()
    }

    /**
     * This will get the next string token.
     *
     * @return The next token in the stream.
     *
     * @throws IOException If there is an error reading from the stream.
     */
    @Throws(IOException::class)
    fun readToken(): String {
        // Uses the same leading skip as readLine but stops at any whitespace, consuming that
        // delimiter. Example: from '  CapHeight 718' followed by a newline, one call returns
        // CapHeight and the next returns 718.
        val buf = StringBuilder(24)
        val input: InputStream = target as BufferedInputStream
        var ch = input.read()
        while (isWhitespace(ch)) {
            ch = input.read()
        }
        buf.append(ch.toChar())
        ch = input.read()
        while (ch != -1 && !isWhitespace(ch)) {
            buf.append(ch.toChar())
            ch = input.read()
        }
        return buf.toString()
    }

    /**
     * This will parse the AFM document.
     *
     * @return The document that got parsed.
     *
     * @throws IOException If there is an error parsing the AFM document.
     */
    @Throws(IOException::class)
    fun parseFontMetrics(): AfmMetrics {
        // The stream must begin with StartFontMetrics, or an IOException names the token actually
        // found.
        val afm = AfmMetrics()
        val startFontMetrics = readToken()
        if ("StartFontMetrics" != startFontMetrics) {
            throw IOException(
                "Error: The AFM file should start with StartFontMetrics and not '"
                         + startFontMetrics + "'"
            )
        }
        // the value following StartFontMetrics is read and discarded
        readFloat()
        // Each keyword fixes how many values follow it: a line, a token, one or two numbers, or
        // four for FontBBox. Values the result does not keep are still read, so the stream stays
        // aligned on the next keyword.
        var charMetricsRead = false
        var nextCommand: String
        // The loop returns on EndFontMetrics. An unrecognised keyword breaks out of the loop, and
        // that raises an IOException only when no character-metrics block has been read.
        while (true) {
            nextCommand = readToken()
            if ("EndFontMetrics" == nextCommand) {
                return afm
            } else {
                if ("FontName" == nextCommand) {
                    afm.fontName = readLine()
                } else if ("FullName" == nextCommand) {
                    val fullName = readLine()
                } else if ("FamilyName" == nextCommand) {
                    afm.familyName = readLine()
                } else if ("Weight" == nextCommand) {
                    val weight = readLine()
                } else if ("FontBBox" == nextCommand) {
                    val bBox = BoundingBox(1)
                    bBox.lowerLeftX = readFloat()
                    bBox.lowerLeftY = readFloat()
                    bBox.upperRightX = readFloat()
                    bBox.upperRightY = readFloat()
                    afm.fontBBox = bBox
                } else if ("Version" == nextCommand) {
                    val version = readLine()
                } else if ("Notice" == nextCommand) {
                    val notice = readLine()
                } else if ("EncodingScheme" == nextCommand) {
                    afm.encodingScheme = readLine()
                } else if ("MappingScheme" == nextCommand) {
                    val mappingScheme = readInt()
                } else if ("EscChar" == nextCommand) {
                    val escChar = readInt()
                } else if ("CharacterSet" == nextCommand) {
                    afm.characterSet = readLine()
                } else if ("Characters" == nextCommand) {
                    val characters = readInt()
                } else if ("IsBaseFont" == nextCommand) {
                    val isBaseFont = readToken().toBoolean()
                } else if ("VVector" == nextCommand) {
                    val x = readFloat()
                    val y = readFloat()
                } else if ("IsFixedV" == nextCommand) {
                    val isFixedV = readToken().toBoolean()
                } else if ("CapHeight" == nextCommand) {
                    afm.capHeight = readFloat()
                } else if ("XHeight" == nextCommand) {
                    afm.xHeight = readFloat()
                } else if ("Ascender" == nextCommand) {
                    afm.ascender = readFloat()
                } else if ("Descender" == nextCommand) {
                    afm.descender = readFloat()
                } else if ("StdHW" == nextCommand) {
                    val stdHW = readFloat()
                } else if ("StdVW" == nextCommand) {
                    val stdVW = readFloat()
                } else if ("Comment" == nextCommand) {
                    // this is an arbitrary string
                    val comment = readLine()
                    afm.comments.add(comment)
                } else if ("UnderlinePosition" == nextCommand) {
                    val underlinePosition = readFloat()
                } else if ("UnderlineThickness" == nextCommand) {
                    val underlineThickness = readFloat()
                } else if ("ItalicAngle" == nextCommand) {
                    afm.italicAngle = readFloat()
                } else if ("CharWidth" == nextCommand) {
                    val charWidthX = readFloat()
                    val charWidthY = readFloat()
                } else if ("IsFixedPitch" == nextCommand) {
                    val isFixedPitch = readToken().toBoolean()
                } else if ("StartCharMetrics" == nextCommand) {
                    // The count sizes the list and fixes how many lines are read. Each line is a
                    // run of key, values, semicolon groups, such as 'C 65 ; WX 722 ; N A ;', which
                    // sets code 65, width 722 and name A.
                    val charMetricsCount = readInt()
                    val charMetrics = ArrayList<AfmCharMetric>(charMetricsCount)
                    for (i in 0 until charMetricsCount) {
                        val metric = AfmCharMetric()
                        metric.ligatures = ArrayList()
                        var characterCode = -1
                        val line = readLine()
                        val tokenizer = StringTokenizer(line)
                        try {
                            while (tokenizer.hasMoreTokens()) {
                                val next = tokenizer.nextToken()
                                if (next == "C") {
                                    characterCode = tokenizer.nextToken().toInt()
                                    expectSemicolon(tokenizer)
                                } else if (next == "CH") {
                                    // CH parses its token in base 16, so 41 yields 65.
                                    characterCode = tokenizer.nextToken().toInt(16)
                                    expectSemicolon(tokenizer)
                                } else if (next == "WX") {
                                    metric.width = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "W0X") {
                                    val charWidthX = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "W1X") {
                                    val charWidthX = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "WY") {
                                    val charWidthY = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "W0Y") {
                                    val charWidthY = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "W1Y") {
                                    val charWidthY = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "W") {
                                    val charWidthX = tokenizer.nextToken().toFloat()
                                    val charWidthY = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "W0") {
                                    val charWidthX = tokenizer.nextToken().toFloat()
                                    val charWidthY = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "W1") {
                                    val charWidthX = tokenizer.nextToken().toFloat()
                                    val charWidthY = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "VV") {
                                    val v1 = tokenizer.nextToken().toFloat()
                                    val v2 = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "N") {
                                    metric.name = tokenizer.nextToken()
                                    expectSemicolon(tokenizer)
                                } else if (next == "B") {
                                    val llx = tokenizer.nextToken().toFloat()
                                    val lly = tokenizer.nextToken().toFloat()
                                    val urx = tokenizer.nextToken().toFloat()
                                    val ury = tokenizer.nextToken().toFloat()
                                    expectSemicolon(tokenizer)
                                } else if (next == "L") {
                                    val ligature = ChatViewModel(26)
                                    val successor = tokenizer.nextToken()
                                    val ligatureName = tokenizer.nextToken()
                                    metric.ligatures.add(ligature)
                                    expectSemicolon(tokenizer)
                                } else {
                                    throw IOException("Unknown CharMetrics command '$next'")
                                }
                            }
                        } catch (e: NumberFormatException) {
                            throw IOException("Error: Corrupt AFM document:$e")
                        }
                        charMetrics.add(metric)
                    }

                    // The declared number of lines must be followed directly by EndCharMetrics.
                    // The name map is filled in list order, so when two metrics share a name the
                    // later one wins.
                    nextCommand = readToken()
                    if (nextCommand == "EndCharMetrics") {
                        afm.charMetrics = charMetrics
                        afm.charMetricMap = HashMap(afm.charMetrics.size)
                        for (chm in afm.charMetrics) {
                            afm.charMetricMap.put(chm.name, chm)
                        }
                    } else {
                        throw IOException("Error: Expected 'EndCharMetrics' actual '$nextCommand'")
                    }
                    charMetricsRead = true
                } else {
                    break
                }
            }
        }
        if (!charMetricsRead) {
            throw IOException(
                "Unknown AFM key '" + nextCommand + "'"
            )
        }
        return afm
    }

    /**
     * target must be the o4_2 created for type 22. b is called with value only when apply is true;
     * otherwise nothing happens.
     */
    fun handleResult(value: Int, apply: Boolean) {
        val tracker = target as o4_2
        if(apply) tracker.b(value)
    }

    /**
     * target must be a Parcel positioned at a long. Example: low six bits holding 5 stay 5, while
     * low bits holding 20 become 21 and the upper bits are kept unchanged.
     */
    fun readPackedLong(): Long {
        val colorSpaceCount = ColorSpaceTable.count
        val parcel = this.target as Parcel
        val packed = parcel.readLong()
        // the low six bits hold an id; ids from 16 on are shifted up by one
        val id = 63L and packed
        val result = if(id < 16L) packed else (packed and 63L.inv()) or (id + 1L)
        val unsignedCompanion = ULongSupport.companion
        return result
    }

    /**
     * Reads one tag byte, then a float only when the byte selects a non-zero type. Bytes 1 and 2
     * match the tags that writeTaggedFloat in TypedHolderLibraryCopies writes. Any other byte
     * returns TextUnits.UNSPECIFIED without consuming a float, so reads must follow the writer's
     * order or later fields shift.
     */
    fun readLengthValue(): Long {
        val parcel = target as Parcel
        val type = parcel.readByte().toInt()
        // unit type bits selected by the stored byte
        val unitType = when (type) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        return if(UnitTypes.areEqual(unitType, 0L)) TextUnits.UNSPECIFIED else UnitPacking.pack(unitType, parcel.readFloat())
    }

    /**
     * Adds the given node as the leaf for a 12-bit code.
     */
    @Throws(IOException::class)
    fun insertEntry(code: Int, entry: CodeNode) {
        // Walks 12 bits from the most significant. Code 2048 takes the one branch first and then
        // the zero branch eleven times. Missing nodes are created along the way, and at the last
        // bit the given entry itself is linked in. Meeting an existing leaf before the end throws,
        // so no code can pass through another code's leaf.
        var node = target as CodeNode
        for (pos in 0 until 12) {
            val bit = (code shr 11 - pos) and 1
            var bitNode: CodeNode? = if (bit == 1) node.one else node.zero
            if (bitNode == null) {
                bitNode =
                    if (pos == 11) entry else CodeNode()
                // Code 0 marks every node it creates with zeroCode.
                if (code == 0) {
                    bitNode.zeroCode = true
                }
                if (bit == 0) {
                    node.zero = bitNode
                } else {
                    node.one = bitNode
                }
            } else {
                if (bitNode.leaf) {
                    throw IOException("node is leaf, no other following")
                }
            }
            node = bitNode
        }
    }

    /**
     * Adds a leaf holding [value] for a code of [length] bits.
     */
    @Throws(IOException::class)
    fun insertNode(length: Int, code: Int, value: Int) {
        // Uses the same walk over length bits: code 5 with length 3 goes one, zero, one. A node
        // created for the final bit becomes a leaf that holds value. As in insertEntry, passing
        // through an existing leaf throws.
        var node = target as CodeNode
        for (pos in 0 until length) {
            val bit = (code shr length - 1 - pos) and 1
            var bitNode: CodeNode? = if (bit == 1) node.one else node.zero
            if (bitNode == null) {
                bitNode = CodeNode()
                if (pos == length - 1) {
                    bitNode.value = value
                    bitNode.leaf = true
                }
                if (code == 0) {
                    bitNode.zeroCode = true
                }
                if (bit == 0) {
                    node.zero = bitNode
                } else {
                    node.one = bitNode
                }
            } else {
                if (bitNode.leaf) {
                    throw IOException("node is leaf, no other following")
                }
            }
            node = bitNode
        }
    }

    /**
     * A null input gives null without calling Gson. target must be the Gson created for type 14.
     */
    fun parseSizes(s: String?): Sizes? {
        return if (s == null) null else
        (target as Gson).fromJson(s, Sizes::class.java)
    }

    /**
     * Type 8 prints the fragment followed by the key set of the map read from its first delegated
     * property. Every other type falls back to the inherited toString.
     */
    override fun toString(): String {
        when (type) {
            8 -> {
                val fragment = target as PackageFragment
                return fragment.toString() + ": " + (RecyclerUtils.getValue(
                    fragment.partsValue, PackageFragment.delegatedProperties[0]
                ) as Map<*, *>).keys
            }

            else -> {
                return super.toString()
            }
        }
    }

    /**
     * target must be the CoordinatorLayout. All work is skipped when the insets equal the last
     * stored ones. A top inset above zero turns on the status bar background, and the layout skips
     * drawing only when it has neither that background nor a background of its own.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        val impl = insets.impl

        val layout = this.target as CoordinatorLayout
        if (layout.mLastInsets != insets) {
            layout.mLastInsets = insets

            val drawStatusBar = insets.topInset() > 0
            layout.mDrawStatusBarBackground = drawStatusBar
            layout.setWillNotDraw(!drawStatusBar && layout.background == null)

            // walk the children that fit system windows until the insets are consumed
            if (!impl.isConsumed()) {
                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i)
                    val viewTags = ViewSupport.tags
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as ChildLayoutParams).behavior != null &&
                        impl.isConsumed()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        // The insets are returned as received, whether or not anything changed.
        return insets
    }

    companion object {
        /**
         * This will check for an expected semicolon.
         *
         * @param tokenizer The tokenizer for the current line to get the semicolon from.
         * @throws IOException If the semicolon was not found.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun expectSemicolon(tokenizer: StringTokenizer) {
            // Called after each key's values. An exhausted tokenizer and a wrong token give
            // different messages. Because the tokenizer splits only on whitespace, the semicolon
            // must stand apart: in 'C 65;' the token 65; fails as a number before this check runs.
            if (!tokenizer.hasMoreTokens()) {
                throw IOException("CharMetrics is missing a semicolon after a command")
            }
            val semicolon = tokenizer.nextToken()
            if (";" != semicolon) {
                throw IOException("Error: Expected semicolon in stream actual='$semicolon'")
            }
        }

        /**
         * Tests if a character is whitespace (space, tab, CR or LF).
         *
         * @param ch The character to test.
         * @return true If the character is whitespace, false otherwise.
         */
        @JvmStatic
        fun isWhitespace(ch: Int): Boolean {
            // Only these four codes count as whitespace. The end-of-stream value -1 does not, so
            // it stops every skip loop.
            return ch == 32 || ch == 9 || ch == 13 || ch == 10
        }
    }
}
