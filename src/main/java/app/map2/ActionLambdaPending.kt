/*
 * Each call of invoke switches on caseIndex and casts first and second to the types that case
 * expects, then either builds and returns a new object (list or grid item providers, descriptors,
 * decoded drawables, paging sources, alternative-name maps) or performs a side effect and returns
 * Unit. The object holds no state of its own beyond the three constructor values, so repeated
 * calls repeat the work, except where the passed objects keep state, as in cases 9, 18 and 19. Any
 * caseIndex without its own branch falls to the last branch, which expects a function and a
 * LinkMenuItem.
 */
package app.map2

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.p0_2
import app.async.AtomicCounter
import app.services.startup.MainBinding
import bytes.IoUtils
import channels.ChannelsPagingSource
import app.messages.tasks.ChatFragmentAction
import app.messages.tasks.ChatFragmentCallback
import app.messages.tasks.ChatViewModel
import codec.EnumCodec
import codec.EnumDescriptor
import codec.GeneratedDescriptor
import collection.HashSetTable
import collection.MutableHashSetTable
import com.google.android.gms.common.api.internal.l0_2
import com.google.android.gms.internal.measurement.c4_2
import com.mapbox.maps.MapView
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.messages.ui.ParseMessage
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsFragment
import com.stripe.android.financialconnections.features.common.m
import com.stripe.android.identity.states.a_2
import com.stripe.android.link.ui.menu.LinkMenuItem
import com.stripe.android.link.ui.menu.b
import com.tenantcloud.tenant.R
import dao.MessagesPagingSource
import datastore.AppDataStore
import db.BoundQuery
import descriptors.Descriptor
import descriptors.DescriptorKinds
import descriptors.ElementKinds
import app.dialog.actions.DialogType
import editing.EditorStateSnapshot
import fragmentactions.FragmentAction
import app.core2.TypedHolder
import imagedecode.BufferedImageSource
import imagedecode.DecoderHeaderListener
import imagedecode.DrawableDecoder
import imagedecode.FormatSignatures
import imagedecode.ImageSourceHolder
import imagedecode.RewritingSource
import json.AlternativeNames
import json.JsonFormat
import jsonchecks.NamingChecks
import kotlin.jvm.internal.Ref
import lazygrid.GridItemContent
import lazygrid.GridItemProvider
import lazygrid.GridState
import lazylist.ListItemContent
import lazylist.ListItemProvider
import lazylist.ListState
import lazyvalue.LazyHolder
import links.LinkOpener
import loadstate.LoadError
import app.maintenance.request.ActionToViewArgs
import messages.MessagesRepository
import app.navigation.request.MaintenanceRequestsViewModel
import navextensions.NavExtensions
import navigation.NavigationHelper
import platform.UriOpener
import serialerrors.CodecException
import snapshotstate.RangeState
import state.MutableValueState
import state.ObserverScope
import state.ReadObserver
import state.StateLambda
import state.UpdateCallback
import state.ValueState
import text.AnnotatedRange
import text.ClickableLink
import text.LinkTarget
import text.TextLayout
import text.TextRanges
import text.UrlLink
import textfield.LayoutTransformScope
import textfield.TextLayoutCache

/**
 * The cases of ActionLambda that no app code builds (library copies: lazy list and grid items,
 * hash-set reads, serialization descriptors, text links and layout, image decoding, paging
 * sources; and screens' lambdas whose callers were rewritten), moved here unchanged. Left out of
 * the build (left-out.txt).
 *
 * Runs one of several actions picked by caseIndex. The types of first and second depend on the
 * case, and each case casts them, so a mismatched pair throws ClassCastException when invoked.
 */
class ActionLambdaPending(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function0<Any?> {

    /**
     * Builds case 20 from a link range and an opener; the cache argument is not stored or used.
     */
    constructor(cache: TextLayoutCache?, range: AnnotatedRange<*>, uriOpener: UriOpener) : this(20, range, uriOpener)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Listed cases are 2 to 12, 16, 18 to 22 and 24 to 26; every other index, including 0 and
        // 1, goes to the else branch.
        when (this.caseIndex) {
            2 -> {
                val contentState = this.first as ValueState<*>
                val listState = this.second as ListState
                val content = contentState.value as ListItemContent
                // The nearest scroll range and the current content are passed to l0_2 to build the
                // key and index lookup that the provider receives, so the provider follows the
                // list's visible range at the time of the call.
                val keyIndexMap = l0_2(listState.scrollPosition.nearestRange.value as IntRange, content)
                return ListItemProvider(listState, content, keyIndexMap)
            }
            3 -> {
                val holder = this.first as TypedHolder
                val callback = this.second as UpdateCallback
                // The callback runs only when the counter reads exactly zero at this moment; any
                // other value leaves it uncalled and the case still returns Unit.
                if ((holder.counter as AtomicCounter).get() == 0) {
                    callback.invoke()
                }
                return Unit
            }
            4 -> {
                val set: HashSetTable = this.first as MutableHashSetTable
                val scope = this.second as ObserverScope
                val elements = set.elements
                val metadata = set.metadata
                // Each long in metadata holds eight one-byte slots, and the last long is not
                // scanned. With three longs lastIndex is 1, so groups 0 and 1 are read and element
                // positions are index*8+j.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // Groups of eight slots; a group without any occupied slot is skipped
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // For index below lastIndex the difference is negative, its inverse is
                            // non-negative and the shift gives 0, so count is 8; at index ==
                            // lastIndex the inverse is -1, the shift gives 1 and count is 7.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A slot byte below 128 marks an occupied slot whose element is
                                // reported to the observer; the shift then moves the next slot's
                                // byte into the low position.
                                if ((slot and 0xffL) < 128L) {
                                    val element = elements[(index shl 3) + j]
                                    (scope as ReadObserver).onRead(element)
                                }
                                slot = slot shr 8
                            }
                            // Only the final group has fewer than eight slots, so this ends the
                            // scan right after it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                return Unit
            }
            5 -> {
                val contentState = this.first as ValueState<*>
                val gridState = this.second as GridState
                val content = contentState.value as GridItemContent
                val keyIndexMap = l0_2((gridState.scrollPosition.nearestRange as RangeState).value as IntRange, content)
                return GridItemProvider(gridState, content, keyIndexMap)
            }
            6 -> {
                val fragment = this.first as CreateSecondMaintenanceRequestFragment
                val res = this.second as Res<*>
                val navigator = NavigationHelper.findNavigator(fragment)
                // Assumes a SUCCESS result holding a MaintenanceRequest; any other Res throws
                // ClassCastException, and a non-numeric id throws NumberFormatException from
                // parseInt before any navigation.
                val id = ((res as Res.SUCCESS<*>).data as MaintenanceRequest).id
                val requestId = Integer.parseInt(id)
                val isEditing = fragment.args.isEditing
                // The request screen receives the parsed id together with whether the creation
                // flow was opened for editing.
                navigator.navigate(ActionToViewArgs(requestId, isEditing))
                return Unit
            }
            7 -> {
                val codec = this.first as EnumCodec<*>
                val name = this.second as String
                // A descriptor already on the codec is returned as is; otherwise a new enum
                // descriptor is built with one element per value, in the order of codec.values,
                // each added with false.
                var descriptor: GeneratedDescriptor? = codec.descriptor as EnumDescriptor?
                if (descriptor == null) {
                    val values = codec.values
                    descriptor = EnumDescriptor(name, values.size)
                    for (value in values) {
                        descriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }
            8 -> {
                val name = this.first as String
                val codec = this.second as EnumCodec<*>
                // The descriptor is built by c4_2.f under the given name with no child
                // descriptors, and the codec is passed to it as StateLambda case 14.
                return c4_2.f(name, DescriptorKinds.ENUM_CODEC, arrayOf<Descriptor>(), StateLambda(codec, 14))
            }
            9 -> {
                val holder = this.first as LazyHolder
                val binding = this.second as MainBinding
                // The value is created once from the binding; later calls keep the first value
                // even with a different binding.
                if (holder.value == null) {
                    holder.value = holder.create(binding)
                }
                return Unit
            }
            10 -> {
                val items: List<*> = this.first as ArrayList<*>
                val fragment = this.second as LeaseDetailsFragment
                // Navigation happens only for two or more items; an empty or single-item list does
                // nothing.
                if (items.size > 1) {
                    NavExtensions.navigateTo(
                        R.id.action_to_lease_roommates_and_dependents,
                        NavigationHelper.findNavigator(fragment)
                    )
                }
                return Unit
            }
            11 -> {
                val descriptor = this.first as Descriptor
                val format = this.second as JsonFormat
                val map: MutableMap<String, Int> = LinkedHashMap()
                val settings = format.configuration
                // The naming checks run before any alternative names are collected, so a failure
                // there throws before the loop.
                NamingChecks.verify(descriptor, format)
                val count = descriptor.elementsCount
                for (i in 0 until count) {
                    val annotations: Iterable<*> = descriptor.getElementAnnotations(i)
                    val list = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            list.add(annotation)
                        }
                    }
                    // An element is skipped when it has no AlternativeNames annotation or more
                    // than one, since singleOrNull gives null in both cases.
                    val alternativeNames = list.singleOrNull() as AlternativeNames?
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        if (names != null) {
                            for (name in names) {
                                val kindLabel: String
                                if (descriptor.kind == ElementKinds.ENUM) {
                                    kindLabel = "enum value"
                                } else {
                                    kindLabel = "property"
                                }
                                // A name already claimed by an earlier element throws. For
                                // example, element 0 listing "a" and element 2 also listing "a"
                                // fails while reading element 2, with both element names in the
                                // message; a name repeated inside one element's own list also
                                // throws, naming that element twice.
                                if (map.containsKey(name)) {
                                    throw CodecException("The suggested name '" + name + "' for " + kindLabel + " " + descriptor.getElementName(i)
                                            + " is already one of the names for " + kindLabel + " "
                                            + descriptor.getElementName(map.getValue(name)) + " in " + descriptor)
                                }
                                map[name] = i
                            }
                        }
                    }
                }
                // Returns a shared empty map when no element declares alternative names, and
                // otherwise the mutable map from each name to its element index.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            12 -> {
                (this.first as SearchChatsFragment).onPositionChanged((this.second as Ref.IntRef).element)
                return Unit
            }
            16 -> {
                (this.first as p0_2).startActivity(this.second as Intent)
                return Unit
            }
            18 -> {
                val value = this.first as EditorStateSnapshot
                val state = this.second as MutableValueState<EditorStateSnapshot>
                // The state is written only when the selection or composition differs; a snapshot
                // that differs in other fields alone does not replace the current value.
                if (!TextRanges.rangesEqual(value.selection, state.value.selection)
                    || value.composition != state.value.composition
                ) {
                    state.value = value
                }
                return Unit
            }
            19 -> {
                val cache = this.first as TextLayoutCache?
                var layout = this.second as TextLayout?
                if (cache != null) {
                    val transforms = cache.transforms
                    val result: TextLayout?
                    if (transforms.isEmpty()) {
                        result = cache.layout
                    } else {
                        val scope = LayoutTransformScope(cache.layout)
                        val size = transforms.size
                        // Transforms run in list order on one shared scope, so each sees the
                        // layout left by the ones before it.
                        for (i in 0 until size) {
                            (transforms.get(i) as (Any?) -> Any?).invoke(scope)
                        }
                        result = scope.layout
                    }
                    // The transformed result is stored back in the cache even when null; the
                    // caller's layout is kept only when the result is null.
                    cache.layout = result
                    if (result != null) {
                        layout = result
                    }
                }
                return layout
            }
            20 -> {
                val range = this.first as AnnotatedRange<*>
                val uriOpener = this.second as UriOpener
                val target = range.item as LinkTarget
                // Only URL links and clickable links are handled; a clickable link without a
                // listener, or any other target type, leaves the click with no effect.
                if (target is UrlLink) {
                    try {
                        uriOpener.openUri(target.url)
                    } catch (e: IllegalArgumentException) {
                        // Links that cannot be opened are ignored
                    }
                } else if (target is ClickableLink) {
                    val listener = target.listener
                    if (listener != null) {
                        listener.onClick(target)
                    }
                }
                return Unit
            }
            21 -> {
                val fragment = this.first as ChatFragment
                val link = (this.second as Pair<*, *>).first as String
                val formatArgs = arrayOf<Any>(link)
                // The link is inserted into the dialog body as its format argument; the positive
                // action is given the same fragment and link, and the negative one is
                // ChatFragmentAction case 5.
                val title = fragment.requireContext().getString(R.string.dialog_open_external_link_title)
                val body = fragment.requireContext().getString(R.string.dialog_open_external_link_body, *formatArgs)
                fragment.showDialog(
                    title = title,
                    message = body,
                    type = DialogType.WARNING,
                    onPositive = ActionLambda(22, fragment, link),
                    onNegative = ChatFragmentAction(fragment, 5)
                )
                return Unit
            }
            22 -> {
                val fragment = this.first as ChatFragment
                val link = this.second as String
                val context = fragment.requireContext()
                // The fragment's dialog is handed to the link opener together with the fragment's
                // context.
                LinkOpener.openLink(context, link, fragment.dialog)
                return Unit
            }
            24 -> {
                val decoder = this.first as DrawableDecoder
                val resultFlag = this.second as Ref.BooleanRef
                val decoderRef = Ref.ObjectRef<ImageDecoder?>()
                // source is reassigned when the bytes are rewritten, so the finally block closes
                // whichever source was finally decoded.
                var source: ImageSourceHolder = decoder.source
                val bytes = source.bufferedSource()
                // Sources starting with one of these signatures are rewritten before decoding
                if (bytes.rangeEquals(0L, FormatSignatures.PRIMARY) || bytes.rangeEquals(0L, FormatSignatures.ALTERNATE)) {
                    val buffered = IoUtils.buffer(RewritingSource(source.bufferedSource()))
                    val context = decoder.options.context
                    // The rewritten stream is wrapped as a new image source using the decoder
                    // options' context.
                    source = BufferedImageSource(buffered, a_2(context, 17), null)
                }
                try {
                    // The header listener is given decoderRef, decoder and the result flag;
                    // whatever decoder is stored in decoderRef is closed below.
                    return ImageDecoder.decodeDrawable(
                        decoder.toDecoderSource(source),
                        DecoderHeaderListener(decoderRef, decoder, resultFlag)
                    )
                } finally {
                    // Runs whether decoding returns or throws: a decoder placed in the reference
                    // is closed, and the source is closed in every case.
                    val element = decoderRef.element
                    if (element != null) {
                        element.close()
                    }
                    source.close()
                }
            }
            25 -> {
                val repository = this.first as MessagesRepository
                val channels = this.second as ChatChannels
                // A new paging source is built on each call, using the repository's chat API and
                // the channels given.
                return ChannelsPagingSource(repository.chatApi, channels)
            }
            26 -> {
                val repository = this.first as MessagesRepository
                val setup = this.second as ChatDataSetup
                val dao = repository.database.messageDao()
                val threadId = setup.threadId
                // Rows come newest first by createdAt, with id descending as the tie-break, so
                // equal timestamps keep a stable order between pages.
                val query = BoundQuery(
                    m(threadId, 11),
                    "SELECT * FROM messages WHERE threadId = ? ORDER BY createdAt DESC, id DESC"
                )
                val database = dao.database
                // Only the messages table is passed with the query.
                val tables = arrayOf("messages")
                return MessagesPagingSource(query, dao, database, tables)
            }
            else -> {
                // The fallback passes the function and the item to b; a caseIndex given other
                // value types throws ClassCastException here.
                return b(this.first as (LinkMenuItem) -> Unit, this.second as LinkMenuItem)
            }
        }
    }
}
