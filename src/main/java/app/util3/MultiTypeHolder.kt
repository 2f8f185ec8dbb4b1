/*
 * Packs several unrelated roles into one class, and which role an instance plays depends on what
 * its constructor stores in the untyped first and second slots. One role scans a peeked window of
 * an MPEG program stream for pack headers and their SCR values to place a seek. Another builds
 * text in a plain String and moves it into a pooled StringBuilder only when a second piece
 * arrives. Others look up string resources by name, build a Repository from two providers, close a
 * camera once its pending releases are gone, and start a current-location request through
 * whichever service path is offered. Most methods cast first and second to the types their role
 * expects, so each must be called only on an instance built by the matching constructor.
 */
package app.util3

import actions.CancelTokenAction
import android.content.Context
import android.content.res.Resources
import binder.BaseBinderProxy
import app.services.startup.CameraSession
import camera.Component2
import camera.StateOrdinals
import com.google.android.gms.common.api.internal.l_2
import com.google.android.gms.common.api.internal.p_2
import com.google.android.gms.common.d_2
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.TaskCompletionSource
import com.tenantcloud.tenant.R
import common.CancelTokenBinder
import common.CancelTokenProxy
import common.CancelTokenStub
import common.Preconditions
import components.Component
import config.ConfigSource
import data.LocalDataSource
import data.RemoteDataSource
import data.Repository
import app.media.ac3.PackHeaderReader
import app.presentation.lease.CaptureResultHolder
import provider.ContextProvider
import provider.Provider2
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import app.bridge.TaggedWrapper
import app.chat.coroutines.BatchSelectionHelper
import location.CompletionForwarder
import location.CurrentLocationCallback
import location.CurrentLocationListener
import location.GetCurrentLocationSupplier
import location.LocationClientImpl
import location.LocationReceiverRequest
import location.LocationServiceProxy
import location.ParcelUtil
import location.TaskStatusCallback
import app.tasks.ByteBuffer2
import app.tasks.HeaderBytes
import app.tasks.TimestampConverter
import mpeg.StartCodeReader
import observers.HolderObserver
import providers.InstanceProvider
import request.CurrentLocationRequest
import request.LocationRequestBuilder
import seeker.ExtractorInput
import seeker.TimestampSearchResult
import seeker.TimestampSeeker
import text.StringBuilderPool
import app.feature.PolymorphicWrapper

/**
 * Acts as a result holder, a timestamp seeker and a provider at once, and keeps its state in the
 * two shared slots below.
 */
class MultiTypeHolder : p_2<Any?, Any?>, CaptureResultHolder<Any?>, TimestampSeeker, ContextProvider<Any?> {

	// Selects which of the merged roles this instance plays
	@JvmField val kind: Int
	/**
	 * Holds the role's main value: a String, a converter, Resources, a request, a component or a
	 * provider, depending on the constructor.
	 */
	@JvmField var first: Any? = null
	/**
	 * Holds the role's companion value: a StringBuilder, a ByteBuffer2, a package name, a
	 * cancellation token, a session or a provider.
	 */
	@JvmField var second: Any? = null

	/**
	 * Kind 1 is the text accumulator: it starts with both slots null, so hasContent is false and
	 * takeString returns "".
	 */
	constructor() {
		kind = 1
	}

	/**
	 * Lets the caller fill both slots directly, as accept and get need: a request and a token, or
	 * two providers.
	 */
	constructor(
			kind: Int,
			first: Any?,
			second: Any?,
		   ) {
		this.kind = kind
		this.first = first
		this.second = second
	}

	/**
	 * Kind 3 keeps the component in second, registers a HolderObserver on the wrapper and gives
	 * first an empty set.
	 */
	constructor(k: TaggedWrapper, c: Component) {
		kind = 3
		this.second = c
		k.addObserver(HolderObserver(this, 0))
		first = HashSet<Any?>()
	}
	/**
	 * Kind 4 keeps Resources in first and, in second, the package name that owns a known string
	 * id, so getStringResource can search that package.
	 */
	constructor(context: Context) {
		kind = 4
		Preconditions.checkNotNull(context)
		var resources = context.resources
		this.first = resources
		second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
	}
	/**
	 * Kind 0 pairs the config source with a synchronized map, so the map can be used from more
	 * than one thread.
	 */
	constructor(b: ConfigSource) {
		this.kind = 0
		this.second = Collections.synchronizedMap(HashMap<Any?, Any?>())
		this.first = b
	}
	/**
	 * Kind 7 is the seeker: first converts raw SCR values, and second is the scratch buffer that
	 * searchForTimestamp fills on each call.
	 */
	constructor(b: TimestampConverter) {
		kind = 7
		first = b
		second = ByteBuffer2()
	}
	/**
	 * Kind 5 starts with two empty maps in its slots.
	 */
	constructor(sourceId: String) {
		kind = 5
		first = HashMap<Any, Any>()
		second = HashMap<Any, Any>()
	}
	/**
	 * Kind 6 keeps the camera session in second and the component whose release it waits for in
	 * first, for use in onSuccess.
	 */
	constructor(c: CameraSession, b: Component2) {
		kind = 6
		second = c
		first = b
	}

	/**
	 * Peeks up to 20000 bytes from the current position without consuming them and walks pack
	 * headers in order. A result of kind -1 means the first SCR found already lies past the
	 * target. Kind 0 gives an exact offset. Kind -2 means every SCR found lies before the target,
	 * and it reports the last one. With target 1,000,000, an SCR of 800,000 is only recorded,
	 * while 950,000 returns at once because 950,000 + 100,000 exceeds the target.
	 */
	override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): TimestampSearchResult {
		val position = input.getPosition()
		// Caps the window at the bytes left in the input, so a position near the end gives a short
		// window.
		val bytesToSearch = Math.min(20000L, input.getLength() - position).toInt()
		val buffer = second as ByteBuffer2
		buffer.reset(bytesToSearch)
		input.peekFully(0, bytesToSearch, buffer.data)
		var lastScrEnd = -1
		var lastScrStart = -1
		// -9223372036854775807L marks an unset timestamp
		var lastScrTimestamp = -9223372036854775807L
		// Four bytes are needed to read a start code, so a shorter tail ends the scan.
		while (buffer.bytesLeft() >= 4) {
			// 0x1BA: pack start code
			if (StartCodeReader.peekIntAtPosition(buffer.position, buffer.data) != 442) {
				buffer.skipBytes(1)
				continue
			}
			// Drops the start code, so the SCR reader sees the bytes that follow it.
			buffer.skipBytes(4)
			val scrValue = PackHeaderReader.readScrTimestamp(buffer)
			if (scrValue != -9223372036854775807L) {
				val scrTimestamp = (first as TimestampConverter).adjustTsTimestamp(scrValue)
				if (scrTimestamp > targetTimestamp) {
					if (lastScrTimestamp == -9223372036854775807L) {
						// There is no earlier pack to fall back to, so it returns the overshooting
						// timestamp with the window start.
						return TimestampSearchResult(scrTimestamp, -1, position)
					}
					// Returns the offset of the previous pack, whose SCR was still below the
					// target.
					return TimestampSearchResult(-9223372036854775807L, 0, position + lastScrStart)
				}
				// An SCR within 100000 below the target counts as close enough to seek to the
				// current buffer position.
				if (scrTimestamp + 100000L > targetTimestamp) {
					val l3 = position + buffer.position
					return TimestampSearchResult(-9223372036854775807L, 0, l3)
				}
				// Remembers where this pack's data resumed, so a later overshoot can return here.
				lastScrStart = buffer.position
				lastScrTimestamp = scrTimestamp
			}
			val limit = buffer.limit
			// Skips the rest of the pack: header, optional system header and PES packets
			run skipPackTail@{
				// Needs 10 bytes: 9 to skip and 1 holding the stuffing count; a short tail moves
				// to the limit, which ends the scan.
				if (buffer.bytesLeft() < 10) {
					buffer.setPosition(limit)
				} else {
					buffer.skipBytes(9)
					// Only the low three bits give the stuffing byte count, so it ranges from 0 to
					// 7.
					val stuffingLength = buffer.readUnsignedByte() and 7
					if (buffer.bytesLeft() < stuffingLength) {
						buffer.setPosition(limit)
					} else {
						buffer.skipBytes(stuffingLength)
						if (buffer.bytesLeft() >= 4) {
							// 0x1BB: system header start code
							if (StartCodeReader.peekIntAtPosition(buffer.position, buffer.data) == 443) {
								buffer.skipBytes(4)
								// The two bytes after the system header code give its remaining
								// length; a length past the window ends the scan.
								val headerLength = buffer.readUnsignedShort()
								if (buffer.bytesLeft() < headerLength) {
									buffer.setPosition(limit)
									return@skipPackTail
								}
								buffer.skipBytes(headerLength)
							}
							while (buffer.bytesLeft() >= 4) {
								val nextStartCode = StartCodeReader.peekIntAtPosition(buffer.position, buffer.data)
								// Stop at the next pack, the program end code or anything that is not a start code
								if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
									break
								}
								buffer.skipBytes(4)
								if (buffer.bytesLeft() < 2) {
									buffer.setPosition(limit)
									break
								}
								// Reads the packet's two-byte length and skips that many bytes.
								// The jump is clamped to the limit, so a truncated packet ends the
								// window instead of overrunning it.
								val packetLength = buffer.readUnsignedShort()
								buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
							}
						} else {
							buffer.setPosition(limit)
						}
					}
				}
			}
			// Stores the end of this pack, so a final underestimate points past the last pack that
			// was parsed.
			lastScrEnd = buffer.position
		}
		// Reached only when no SCR overshot or came within 100000 of the target.
		if (lastScrTimestamp != -9223372036854775807L) {
			return TimestampSearchResult(lastScrTimestamp, -2, position + lastScrEnd)
		}
		return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
	}

	/**
	 * Swaps the buffer back onto the shared empty array, so the bytes peeked during the seek are
	 * no longer held.
	 */
	override fun onSeekFinished() {
		val c = second as ByteBuffer2
		val b = HeaderBytes.EMPTY_BYTE_ARRAY
		c.resetData(b.size, b)
	}

	/**
	 * A lone char stays a String. Example: appendString("a") then appendChar('b') moves "a" into a
	 * pooled builder and leaves "ab" there, with first null.
	 */
	fun appendChar(c: Char) {
		val c1 = second as java.lang.StringBuilder?
		if (c1 != null) {
			c1.append(c)
		} else if (first as String? != null) {
			flushBuilder()
			val c2 = second as java.lang.StringBuilder
			c2.append(c)
		} else {
			first = c.toString()
		}
	}
	/**
	 * Follows the same promotion rule as appendChar: the first piece is stored as is, and a later
	 * piece moves it into a builder.
	 */
	fun appendString(str: String) {
		val c = second as java.lang.StringBuilder?
		if (c != null) {
			c.append(str)
		} else if (first as String? != null) {
			flushBuilder()
			val c1 = second as java.lang.StringBuilder
			c1.append(str)
		} else {
			first = str
		}
	}
	/**
	 * Called only when first holds a String and second is null; it moves that String into a pooled
	 * builder and clears first, so only one slot holds text.
	 */
	fun flushBuilder() {
		val builder = StringBuilderPool.acquire().apply { second = this }
		builder.append(first as String?)
		first = null
	}
	/**
	 * getIdentifier returns 0 when no string of that name exists in the stored package, so 0 maps
	 * to null.
	 */
	fun getStringResource(s: String): String? {
		val c = second as String?
		val b = first as Resources
		val identifier = b.getIdentifier(s, "string", c)
		return if (identifier == 0) null else b.getString(identifier)
	}
	/**
	 * True even after appending "", because first then holds a non-null empty String.
	 */
	fun hasContent(): Boolean {
		return second as java.lang.StringBuilder? != null || first as String? != null
	}
	/**
	 * Hands any builder back through the pool's discard path, unlike takeString, which uses
	 * recycle.
	 */
	fun clear() {
		val c = second as java.lang.StringBuilder?
		if (c != null) {
			StringBuilderPool.discard(c)
			second = null
		}
		first = null
	}
	/**
	 * Turns the builder into a String kept in first and returns the builder to the pool, so later
	 * appends start from that String.
	 */
	fun takeString(): String {
		val c = second as java.lang.StringBuilder?
		return if (c != null) {
			first = c.toString()
			StringBuilderPool.recycle(c)
			second = null
			first as String
		} else {
			first as String? ?:""
		}
	}

	/**
	 * Each call asks both providers again and constructs a new Repository.
	 */
	override fun get(): Any? {
		val localSource: LocalDataSource = (first as InstanceProvider<*>).get() as LocalDataSource
		val remoteSource: RemoteDataSource = (second as Provider2<*>).get() as RemoteDataSource
		return Repository(localSource, remoteSource)
	}

	/**
	 * A failure is ignored, so the component stays in pendingReleases.
	 */
	override fun onFailure(e: Throwable) {}
	/**
	 * Drops this component from the pending set first, so the emptiness check below counts it as
	 * released.
	 */
	override fun onSuccess(o: Any?) {
		(second as CameraSession).pendingReleases.remove(first as Component2)
		val k = StateOrdinals.ordinal((second as CameraSession).state)
		// States with ordinal 1 or 4 go straight to the close check; 5, or 6 with a nonzero
		// errorCode, log a reopen first; any other state returns.
		if (k != 1 && k != 4) {
			if (k != 5 && (k != 6 || (second as CameraSession).errorCode == 0)) return
			(second as CameraSession).debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null)
		}
		// The device closes only after every pending release is done, and the field is cleared so
		// a later success does not close it again.
		if ((second as CameraSession).pendingReleases.isEmpty()) {
			val c = second as CameraSession
			if (c.cameraDevice != null) {
				c.debugLog("closing camera", null)
				(second as CameraSession).cameraDevice.close()
				(second as CameraSession).cameraDevice = null
			}
		}
	}

	override fun toString(): String {
		// Only kind 1 renders its text: the builder if present, else the stored String, else "".
		when (kind) {
			1 -> {
				val c = second as java.lang.StringBuilder?
				var s: String?
				if (c != null) {
					s = c.toString()
					if (s != null) {
						return s
					}
				}
				s = first as String?
				if (s == null) {
					s = ""
				}
				return s
			}
			else -> return super.toString()
		}
	}

	/**
	 * Tries three paths in order and stops at the first that applies. The first two send the
	 * request over the binder and get back a cancel token. The last builds a one-shot location
	 * request locally. In each path, a caller token registers an action that cancels the work.
	 */
	override fun accept(o: Any?, o1: Any?) {
		val source = o1 as TaskCompletionSource<*>
		val client = o as LocationClientImpl
		val request = first as CurrentLocationRequest
		val cancellationToken = second as CancellationToken?
		var cancelToken: CancelTokenBinder? = null
		var validThrottle = false

		// Takes the first feature whose a_3 matches; this path runs only when its a() is at least
		// 1.
		val features = client.getAvailableFeatures()
		if (features != null) {
			var i = 0
			var feature: d_2?
			while (true) {
				if (i >= features.size) {
					feature = null
					break
				}
				feature = features[i]
				if ("location_updates_with_callback" == feature.a_3) {
					break
				}
				i++
			}
			if (feature != null && feature.a() >= 1L) {
				val service: BaseBinderProxy = client.getService() as LocationServiceProxy
				val callback = TaskStatusCallback(1, source)
				val receiver = LocationReceiverRequest(4, null, callback, null, null)
				val parcel = service.obtainData()
				ParcelUtil.writeParcelable(parcel, request)
				ParcelUtil.writeParcelable(parcel, receiver)
				// Sends the request and receiver under transaction code 92; the reply may carry a
				// cancel token binder.
				val reply = service.transactAndRead(parcel, 92)
				val binder = reply.readStrongBinder()
				val stubMarker = CancelTokenStub.marker
				if (binder != null) {
					val localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
					// A binder in the same process yields the local object, while a remote one is
					// wrapped in a proxy.
					if (localInterface is CancelTokenBinder) {
						cancelToken = localInterface
					} else {
						cancelToken = CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 5)
					}
				}
				// The reply parcel is recycled only after its binder has been read.
				reply.recycle()
				if (cancellationToken != null) {
					cancellationToken.onCanceledRequested(CancelTokenAction(cancelToken, 20))
					return
				}
				// Returns whether or not a caller token exists, so the fallback below never runs
				// once this path is taken.
				return
			}
		}

		val features1 = client.getAvailableFeatures()
		if (features1 != null) {
			var i1 = 0
			var feature1: d_2?
			while (true) {
				if (i1 >= features1.size) {
					feature1 = null
					break
				}
				feature1 = features1[i1]
				if ("get_current_location" == feature1.a_3) {
					break
				}
				i1++
			}
			// This path needs a() of at least 2 on the get_current_location feature; it passes the
			// callback binder directly under code 87.
			if (feature1 != null && feature1.a() >= 2L) {
				val service: BaseBinderProxy = client.getService() as LocationServiceProxy
				val callback = TaskStatusCallback(1, source)
				val parcel = service.obtainData()
				ParcelUtil.writeParcelable(parcel, request)
				parcel.writeStrongBinder(callback)
				val reply = service.transactAndRead(parcel, 87)
				val binder = reply.readStrongBinder()
				val stubMarker = CancelTokenStub.marker
				if (binder != null) {
					val localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
					if (localInterface is CancelTokenBinder) {
						cancelToken = localInterface
					} else {
						cancelToken = CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 5)
					}
				}
				reply.recycle()
				if (cancellationToken != null) {
					cancellationToken.onCanceledRequested(PolymorphicWrapper(cancelToken, 23))
					return
				}
				return
			}
		}

		// Fallback for services without either feature: a one-shot location request
		val registration = BatchSelectionHelper.createListenerHolder(CurrentLocationListener(client, source), "GetCurrentLocation", GetCurrentLocationSupplier.INSTANCE)
		// Fails if the registration has no holder, which the cancel action below depends on.
		val holder = registration.holder as l_2?
		Objects.requireNonNull(holder)
		val callback = CurrentLocationCallback(
			registration,
			source
						 )
		// The location updates complete this internal source, and its completion is handed to a
		// CompletionForwarder built around the caller's source.
		val source1 = TaskCompletionSource<Any?>()
		// Interval and minimum interval are both 0, and oneShot below stops the request after the
		// first fix.
		val builder = LocationRequestBuilder(request.priority, 0L)
		builder.minUpdateIntervalMillis = 0L
		val durationMillis = request.durationMillis
		// A duration of 0 or less fails here before any update is requested.
		Preconditions.checkArgument("durationMillis must be greater than 0", durationMillis > 0L)
		builder.durationMillis = durationMillis
		builder.setMaxUpdateAgeMillis(request.maxUpdateAgeMillis)
		builder.setGranularity(request.granularity)
		builder.bypass = request.bypass

		val throttleBehavior = request.throttleBehavior
		val reported: Int
		// Only 0, 1 and 2 pass; any other value fails the check below, and its value is reported
		// in the message.
		if (throttleBehavior != 0 && throttleBehavior != 1) {
			if (throttleBehavior == 2) {
				validThrottle = true
				reported = 2
			} else {
				reported = throttleBehavior
			}
		} else {
			validThrottle = true
			reported = throttleBehavior
		}
		Preconditions.checkArgumentFormat(validThrottle, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", reported)
		builder.throttleBehavior = throttleBehavior

		builder.oneShot = true
		builder.workSource = request.workSource
		client.requestCurrentLocationUpdates(callback, builder.build(), source1)
		source1.getTask().addOnCompleteListener(
			CompletionForwarder(source)
		)
		if (cancellationToken != null) {
			// Cancelling passes the client and the listener holder to a TypedAction of kind 3.
			cancellationToken.onCanceledRequested(TypedAction(3, client, holder))
		}
	}
}
