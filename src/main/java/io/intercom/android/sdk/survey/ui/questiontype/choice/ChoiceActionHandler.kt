/*
 * Implements one Function1 whose behaviour is fixed by an integer kind chosen at construction. Up
 * to three captured values are stored in tag, operand1 and operand2, and they are cast back to
 * concrete types only when invoke runs. The kinds cover unrelated jobs: scroll and fling deltas,
 * placing measured content along one axis, drawing text highlights and clipped content,
 * text-editing commands with an undo and redo list, binding list rows, registering lifecycle
 * observers, querying map features, and routing a user-data result or an event to callbacks. Kinds
 * 24 and 26 to 28 run in private helpers, and any kind above 28 falls to an event router. Some
 * kinds keep state between calls in Ref objects shared with the creator, so the order of calls on
 * one instance matters.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice

import android.content.Context
import android.net.Uri
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.functions.n
import com.google.android.material.button.MaterialButton
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenCoordinate
import com.mobile.whitelabel.base.extension.clicks
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.custom.InfoTableLayout
import com.mobile.whitelabel.databinding.ItemApplicationQuestionBinding
import com.mobile.whitelabel.databinding.ItemAvailableDateTimeBinding
import com.mobile.whitelabel.databinding.ItemCoApplicantBinding
import com.mobile.whitelabel.databinding.ItemLeaseDetailsRoommateAndDependantBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadedBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadingErrorBinding
import com.mobile.whitelabel.databinding.ItemUtilityIncompleteInternetBinding
import com.mobile.whitelabel.databinding.LayoutApplicationFormHeaderBinding
import com.mobile.whitelabel.databinding.LayoutInfoPanelBinding
import com.mobile.whitelabel.databinding.LayoutRequestToEditBinding
import com.mobile.whitelabel.enums.CoApplicantActions
import com.mobile.whitelabel.enums.CoApplicantStatus
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.UtilityItemTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.RowValue
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.favorite.ListOfFavorites
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import com.mobile.whitelabel.models.leases.SectionItem
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.user.UserInfoData
import com.mobile.whitelabel.models.user.UserMeta
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.models.utility.UtilityItemProviderPlan
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.mobile.whitelabel.utils.common.filtering.throttleFirst
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import app.drawing.l_2
import dh0.f0_2
import dh0.j1_2
import f1.j_2
import f4.e0
import f4.l1_2
import f4.y0_2
import gh0.s1_2
import app.payments.binding.n0_2
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt
import app.coroutines3.h3_2
import app.coroutines3.h_2
import app.coroutines3.n2_2
import app.coroutines3.p2_2
import app.coroutines3.s2_2
import app.actions.i_2
import app.callbacks.k_2
import app.callbacks.u1_2
import app.callbacks.y1_2
import java.util.concurrent.CancellationException
import kotlin.Pair
import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.collections.b0_2
import kotlin.collections.c0_2
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import app.forms.m
import app.forms.s_2
import app.forms.z_2
import app.dispatch4.t1_2
import app.dispatch4.y2_2
import app.core2.a0_2
import o3.r_2
import o3.t_2
import o3.v0_2
import app.charset.c5_2
import app.charset.j9_2
import app.charset.q8_2
import app.charset.u5_2
import app.charset.w6_2
import app.workflow.h0_2
import rd0.p_2
import rd0.x_2
import rd0.y_2
import app.snapshot.d1_2
import app.snapshot.l0_2
import app.functions.i0_2
import app.functions.m0_2
import app.functions.q0_2
import w4.d0_2
import app.textfield.c1_2
import app.textfield.g0_2
import app.textfield.k1_2
import app.textfield.o1_2
import app.textfield.o_2
import x4.a_2
import x4.q_2
import x4.w_2

/**
 * One [Function1] shared by several callbacks; [kind] picks the behaviour and [tag], [operand1]
 * and [operand2] hold the values captured for it.
 */
public class ChoiceActionHandler private constructor(
	@JvmField public val kind: Int,
	@JvmField public val tag: Any?,
	@JvmField public val operand1: Any?,
	@JvmField public val operand2: Any?
) : Function1<Any?, Any?> {

	/**
	 * Builds a kind 2 handler. scrollable becomes tag, job becomes operand1 and scope becomes
	 * operand2, which is the order in which kind 2 casts them back inside invoke.
	 */
	public constructor(scrollable: h_2?, extra: h3_2?, job: j1_2?, scope: p2_2?) : this(2, scrollable, job, scope)

	/**
	 * General form. The arguments go straight into the same-named fields, so the caller must pass
	 * operand types that match what the chosen kind casts to in invoke; a mismatch only fails on
	 * the first invoke.
	 */
	public constructor(tag: Any?, operand1: Any?, operand2: Any?, kind: Int) : this(kind, tag, operand1, operand2)

	/**
	 * Same fields as the general form, but the parameter order is tag, operand2, operand1. When
	 * the third argument is statically a Function1, Kotlin picks this more specific overload, so
	 * that argument lands in operand1.
	 */
	public constructor(tag: Any?, operand2: Any?, operand1: Function1<*, *>?, kind: Int) : this(kind, tag, operand1, operand2)

	/**
	 * Builds a kind 14 handler with scope as tag, tooltipState as operand1 and label as operand2,
	 * matching the casts in the kind 14 branch.
	 */
	public constructor(label: String?, scope: dh0.c0_2?, tooltipState: j9_2?) : this(14, scope, tooltipState, label)

	/**
	 * Variant whose first argument is a Function1. That argument is stored in operand1, while tag
	 * and operand2 keep their own meanings.
	 */
	public constructor(operand1: Function1<*, *>?, tag: Any?, operand2: Any?, kind: Int) : this(kind, tag, operand1, operand2)

	/**
	 * Builds a kind 3 handler. The two FloatRef objects are shared with the caller, so the values
	 * that kind 3 writes into them on each frame stay visible to whoever created the handler.
	 */
	public constructor(previous: Ref.FloatRef?, scroller: n2_2?, velocity: Ref.FloatRef?, extra: j1.j_2?) : this(3, previous, scroller, velocity)

	/**
	 * Replaces the style range that directly follows the target range when it covers the same
	 * span, then remembers whether the current range is the target.
	 */
	private  fun updateSelectionState(e: Any?): Any? {
		// The BooleanRef outlives a single call and carries a flag from one span to the next.
		// Because of that, this handler must be called on spans in their list order.
		val selected = (tag as Ref.BooleanRef)
		val targetSpoiler = (operand1 as    s4.e_2)
		val otherStyle = (operand2 as    i0_2?)
		val span = (e as    s4.e_2)
		val result: s4.e_2
		// Example with target T and list A(0,5), T(5,9), B(5,9). The call for A returns A and
		// leaves the flag false. The call for T returns T and sets the flag. The call for B sees
		// the flag, and since B.a is an i0_2 covering 5..9, it returns a replacement for B.
		if (selected.element) {
			val item = span.a
			val end = span.c
			val start = span.b
			if (item is i0_2 && start == targetSpoiler.b && end == targetSpoiler.c) {
				// The start and end are kept. Only the style changes, to operand2, or to an i0_2
				// built from zero and null arguments when operand2 is null.
				result = s4.e_2(otherStyle ?: i0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535), start, end)
			}
			else {
				result = span
			}
		}
		else {
			result = span
		}
		 // The flag is compared with equals and set after the result is chosen, so it only affects
		 // the next span and never the current one.
		 selected.element = targetSpoiler == span
		return  result
	}

	/**
	 * Runs one editor command chosen by the ordinal of the g0_2 command, then returns Unit.
	 * Reordering the g0_2 constants changes which branch each command reaches. Ordinals 27 to 42
	 * repeat the actions of earlier ordinals and then also call editor.x(). Any ordinal outside
	 * 0..48 throws p_2(0).
	 */
	private  fun applyEditorCommand(e: Any?): Any? {
		val command = (tag as g0_2)
		val chain = (operand1 as c1_2)
		val extendChain = (operand2 as Ref.BooleanRef)
		val editor = (e as    n0_2)
		 when (command.ordinal) {
			0 -> {
				// Clears editor.e.a first. When the text is empty, nothing else happens.
				editor.e.a = null
				if (editor.g.b.length > 0) {
					// Picks one of three moves. If q0_2.c(editor.f) is true, editor.i() runs.
					// Otherwise y gets q0_2.f or q0_2.e of editor.f, chosen by editor.f(), with
					// both y arguments equal.
					if (q0_2.c(editor.f)) {
						editor.i()
					}
					else if (editor.f()) {
						val offset = q0_2.f(editor.f)
						editor.y(offset, offset)
					}
					else {
						val offset = q0_2.e(editor.f)
						editor.y(offset, offset)
					}
				}
			}
			// Mirrors ordinal 0. It uses editor.q() in place of editor.i(), and the choice between
			// q0_2.e and q0_2.f is swapped.
			1 -> {
				editor.e.a = null
				if (editor.g.b.length > 0) {
					if (q0_2.c(editor.f)) {
						editor.q()
					}
					else if (editor.f()) {
						val offset = q0_2.e(editor.f)
						editor.y(offset, offset)
					}
					else {
						val offset = q0_2.f(editor.f)
						editor.y(offset, offset)
					}
				}
			}
			2 -> {
				 editor.r()
			 }
			3 -> {
				 editor.j()
			 }
			4 -> {
				 editor.l()
			 }
			5 -> {
				 editor.o()
			 }
			6 -> {
				 editor.w()
			 }
			7 -> {
				 editor.t()
			 }
			8 -> {
				 editor.u()
			 }
			9 -> {
				 editor.v()
			 }
			10 -> {
				// Ordinals 10 and 11 differ only in the -1 or 1 passed to editor.g. Both are
				// skipped when the text is empty or editor.c is null.
				if (editor.g.b.length > 0) {
					val layout = editor.c
					if (layout != null) {
						val offset = editor.g(layout, -1)
						editor.y(offset, offset)
					}
				}
			}
			11 -> {
				if (editor.g.b.length > 0) {
					val layout = editor.c
					if (layout != null) {
						val offset = editor.g(layout, 1)
						editor.y(offset, offset)
					}
				}
			}
			// Ordinals 12 and 48 deliberately do nothing and still return Unit.
			12, 48 -> {
			}
			13 -> {
				// Ordinals 13 and 14 follow the pattern of 10 and 11, but they use editor.i with
				// editor.h, and they are skipped when editor.i is null.
				if (editor.g.b.length > 0) {
					val layoutProxy: k1_2? = editor.i
					if (layoutProxy != null) {
						val offset = editor.h(layoutProxy, -1)
						editor.y(offset, offset)
					}
				}
			}
			14 -> {
				if (editor.g.b.length > 0) {
					val layoutProxy: k1_2? = editor.i
					if (layoutProxy != null) {
						val offset = editor.h(layoutProxy, 1)
						editor.y(offset, offset)
					}
				}
			}
			15 -> {
				editor.e.a = null
				if (editor.g.b.length > 0) {
					// Passes 0 for both arguments, and only when the text is non-empty.
					editor.y(0, 0)
				}
			}
			16 -> {
				 editor.s()
			 }
			17 -> {
				 // Ordinals 17 to 19 act on chain.b and never touch the editor.
				 chain.b.d(false)
			 }
			18 -> {
				 chain.b.p()
			 }
			19 -> {
				 chain.b.f()
			 }
			20 -> {
				// Ordinals 20 to 25 pass wg.b_2 codes 10 to 15 to editor.a. The result reaches
				// chain.a only when it is non-null.
				val commands = editor.a(wg.b_2(10))
				if (commands != null) {
					chain.a(commands)
				}
			}
			21 -> {
				val commands = editor.a(wg.b_2(11))
				if (commands != null) {
					chain.a(commands)
				}
			}
			22 -> {
				val commands = editor.a(wg.b_2(12))
				if (commands != null) {
					chain.a(commands)
				}
			}
			23 -> {
				val commands = editor.a(wg.b_2(13))
				if (commands != null) {
					chain.a(commands)
				}
			}
			24 -> {
				val commands = editor.a(wg.b_2(14))
				if (commands != null) {
					chain.a(commands)
				}
			}
			25 -> {
				val commands = editor.a(wg.b_2(15))
				if (commands != null) {
					chain.a(commands)
				}
			}
			26 -> {
				editor.e.a = null
				val text = editor.g
				if (text.b.length > 0) {
					// Covers the whole text. For "abc" the call is y(0, 3); for empty text it is
					// skipped.
					editor.y(0, text.b.length)
				}
			}
			27 -> {
				// Ordinals 27 to 42 correspond to ordinals 2 to 16 in this way: 27 and 28 call i
				// and q; 29 to 32 match 10, 11, 13 and 14; 33 matches 15; 34 to 42 call s, j, r,
				// l, o, w, t, u and v. Each then calls editor.x().
				editor.i()
				editor.x()
			}
			28 -> {
				editor.q()
				editor.x()
			}
			29 -> {
				if (editor.g.b.length > 0) {
					val layout = editor.c
					if (layout != null) {
						val offset = editor.g(layout, -1)
						editor.y(offset, offset)
					}
				}
				// editor.x() runs even when the text is empty or the layout is null, so in that
				// case ordinal 29 only calls x.
				editor.x()
			}
			30 -> {
				if (editor.g.b.length > 0) {
					val layout = editor.c
					if (layout != null) {
						val offset = editor.g(layout, 1)
						editor.y(offset, offset)
					}
				}
				editor.x()
			}
			31 -> {
				if (editor.g.b.length > 0) {
					val layoutProxy: k1_2? = editor.i
					if (layoutProxy != null) {
						val offset = editor.h(layoutProxy, -1)
						editor.y(offset, offset)
					}
				}
				editor.x()
			}
			32 -> {
				if (editor.g.b.length > 0) {
					val layoutProxy: k1_2? = editor.i
					if (layoutProxy != null) {
						val offset = editor.h(layoutProxy, 1)
						editor.y(offset, offset)
					}
				}
				editor.x()
			}
			33 -> {
				editor.e.a = null
				if (editor.g.b.length > 0) {
					editor.y(0, 0)
				}
				editor.x()
			}
			34 -> {
				editor.s()
				editor.x()
			}
			35 -> {
				editor.j()
				editor.x()
			}
			36 -> {
				editor.r()
				editor.x()
			}
			37 -> {
				editor.l()
				editor.x()
			}
			38 -> {
				editor.o()
				editor.x()
			}
			39 -> {
				editor.w()
				editor.x()
			}
			40 -> {
				editor.t()
				editor.x()
			}
			41 -> {
				editor.u()
				editor.x()
			}
			42 -> {
				editor.v()
				editor.x()
			}
			43 -> {
				editor.e.a = null
				if (editor.g.b.length > 0) {
					val selection = editor.f
					// lower 32 bits of the packed selection
					val offset = (selection and 0xffffffffL).toInt()
					// For example, if editor.f is 0x0000000300000007, the offset is 7 and y
					// receives 7 twice.
					editor.y(offset, offset)
				}
			}
			44 -> {
				// When chain.e is false, a single a_2 built from "\n" and 1 is sent through
				// chain.a. Otherwise nothing is sent, and the result of editorState.b.r.b for
				// chain.l is written into the shared BooleanRef for the caller to read.
				if (!chain.e) {
					chain.a(b0_2.c(a_2("\n", 1)))
				}
				else {
					val editorState: o_2 = chain.a.x
					val line = chain.l
					extendChain.element = editorState.b.r.b(line)
				}
			}
			45 -> {
				if (!chain.e) {
					// Same shape as ordinal 44 but with "\t". In the other case it writes false
					// into the shared BooleanRef.
					chain.a(b0_2.c(a_2("\t", 1)))
				}
				else {
					extendChain.element = false
				}
			}
			46 -> {
				// undo
				var restored: w_2? = null
				// history.a is called with a w_2 built from editor.h, editor.g and editor.f before
				// popping. history.a is the top node of the undo list, where each d0_2 links to
				// the previous node in a and holds a w_2 in b.
				val history: o1_2? = chain.h
				history?.a(w_2.a(editor.h, editor.g, editor.f, 4))
				val undoHistory: o1_2? = chain.h
				if (undoHistory != null) {
					val undoStack = undoHistory.a
					if (undoStack != null) {
						// An undo needs a node below the top. With a single entry, previous is
						// null, nothing is popped and chain.k is not called.
						val previous = undoStack.a as d0_2?
						if (previous != null) {
							undoHistory.a = previous
							// The popped top moves onto the redo list, and its text length is
							// subtracted from history.c. For example, c is 10 and the top text has
							// length 4, so c becomes 6, and chain.k receives the value of the new
							// top.
							undoHistory.c -= (undoStack.b as w_2).a.b.length
							val current = undoStack.b as w_2
							val redoStack = undoHistory.b
							undoHistory.b = d0_2(redoStack, current)
							restored = previous.b as w_2
						}
					}
					if (restored != null) {
						chain.k.invoke(restored)
					}
				}
			}
			47 -> {
				// redo
				var restored: w_2? = null
				val history: o1_2? = chain.h
				if (history != null) {
					val redoStack = history.b
					if (redoStack != null) {
						// Redo pops the head of history.b and pushes its value onto the undo list.
						// It adds the value's text length back to c, so 6 plus 4 gives 10 again,
						// and passes the value to chain.k. When the redo list is empty, nothing
						// happens.
						history.b = redoStack.a as d0_2?
						val next = redoStack.b as w_2
						val undoStack = history.a
						history.a = d0_2(undoStack, next)
						val size = history.c
						history.c = next.a.b.length + size
						restored = redoStack.b as w_2
					}
					if (restored != null) {
						chain.k.invoke(restored)
					}
				}
			}
			else -> {
				 throw p_2(0)
			 }
		}
		return Unit
	}

	/**
	 * Binds a row whose data is AttachmentData.LocalFileUploaded; any other data type fails the
	 * cast. binding.b is visible only for VIDEO files. The root gets an s40.a_2 of kind 15 with
	 * itemClick, and binding.d gets kind 16 with itemLongClick.
	 */
	private  fun bindUploadedMedia(v: Any?): Any? {
		val viewHolder = (tag as wp.b_2)
		val itemLongClick = (operand1 as t30.b_2)
		val itemClick = (operand2 as t30.b_2)
		val binding = (viewHolder.a as    ItemMaintenanceRequestsMediaUploadedBinding)
		val imagePlay: View = binding.b
		imagePlay.visibility = if ((viewHolder.b() as AttachmentData.LocalFileUploaded).fileType == FileTypes.VIDEO) View.VISIBLE else View.GONE
		val fileType = (viewHolder.b() as AttachmentData.LocalFileUploaded).fileType
		val uri: Uri = (viewHolder.b() as AttachmentData.LocalFileUploaded).uri
		val thumbnail: ImageView = binding.c
		val imageRemove: View = binding.d
		 // Passes fileType, uri, the thumbnail view and viewHolder.c to x30.c_2.a.
		 x30.c_2.a(fileType, uri, thumbnail, viewHolder.c)
		 binding.a.setOnClickListener(s40.a_2(15, itemClick, viewHolder))
		 imageRemove.setOnClickListener(s40.a_2(16, itemLongClick, viewHolder))
		return Unit
	}

	/**
	 * Binds the uploading-error variant. Here the root receives kind 18 with itemLongClick, and
	 * binding.c receives kind 19 with itemClick.
	 */
	private  fun bindUploadingErrorMedia(v: Any?): Any? {
		val viewHolder = (tag as wp.b_2)
		val itemLongClick = (operand1 as t30.b_2)
		val itemClick = (operand2 as t30.b_2)
		val fileType = (viewHolder.b() as AttachmentData.LocalFileUploadingError).fileType
		val uri: Uri = (viewHolder.b() as AttachmentData.LocalFileUploadingError).uri
		val binding = (viewHolder.a as    ItemMaintenanceRequestsMediaUploadingErrorBinding)
		val thumbnail: ImageView = binding.b
		 x30.c_2.a(fileType, uri, thumbnail, viewHolder.c)
		 binding.a.setOnClickListener(s40.a_2(18, itemLongClick, viewHolder))
		 binding.c.setOnClickListener(s40.a_2(19, itemClick, viewHolder))
		return Unit
	}


	/**
	 * Each branch casts the fields and p1 to what it needs, and its last expression is the result;
	 * for most kinds that is Unit. Kinds 12 and 13 instead return the e1.g_2 they build.
	 */
	public  override operator fun invoke(p1: Any?): Any? =  when (this.kind) {
			// Kinds 0 and 1 only forward the three operands plus p1, read as a String, to a
			// top-level function.
			0 -> MultipleChoiceQuestionKt.a(this.tag as Answer, this.operand1 as Function1<*, *>, this.operand2 as String, p1 as String)
			1 -> TextAttributeCollectorKt.c(this.tag as AttributeData, this.operand1 as d1_2, this.operand2 as d1_2, p1 as String)
			2 -> {
				val scrollable = this.tag as h_2
				val job = this.operand1 as j1_2
				val scope = this.operand2 as p2_2
				val value = p1 as Float
				// The sign of the scroll comes from scrollable.z0, and it is applied again to the
				// consumed amount so that both are compared in the same direction.
				val direction = if (scrollable.z0) 1.0f else -1.0f
				val delta = direction * value
				val state: s2_2 = scrollable.y0
				val offset = state.e(state.h(delta))
				val logic: s2_2 = scope.a
				val consumed = state.g(state.e(logic.c(logic.k, offset, 1))) * direction
				// For example, with value 10 and consumed 6, the job gets a CancellationException
				// whose message quotes both numbers. A consumed value equal to the request cancels
				// nothing.
				if (Math.abs(consumed) < Math.abs(value)) {
					val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + value + ")"
					val cancellation = CancellationException(message)
					cancellation.initCause(null)
					job.c(cancellation)
				}
				Unit
			}
			3 -> {
				val previous = this.tag as Ref.FloatRef
				val scroller = this.operand1 as n2_2
				val velocity = this.operand2 as Ref.FloatRef
				val animation = p1 as j_2
				// Works with the frame-to-frame difference. For example, previous 100 and current
				// 130 give a delta of 30.
				val delta = (animation.e.value as Number).toFloat() - previous.element
				val consumed = scroller.a(delta)
				// previous and velocity are updated before the check, so the caller's refs hold
				// the last frame even when the animation is stopped.
				previous.element = (animation.e.value as Number).toFloat()
				velocity.element = (animation.a.b.invoke(animation.f) as Number).toFloat()
				// Stops only if the scroller left more than half a unit unconsumed. For example,
				// delta 30 with 29.2 consumed leaves 0.8, so animation.a() is called.
				if (Math.abs(delta - consumed) > 0.5f) {
					animation.a()
				}
				Unit
			}
			4 -> {
				val measureScope: f4.w_2 = this.tag as y0_2
				val node = this.operand1 as u1_2
				val placeable = this.operand2 as l1_2
				val placementScope = p1 as f4.k1_2
				// The offset comes from node.Z in one of two ways depending on measureScope.I().
				// It is placed only on the axis named by node.z0, and the other axis gets 0.
				val offset = if (measureScope.I()) node.Z.g().c((node.Z.i as s2.i0_2).value) else node.Z.s()
				val orientation = node.z0
				val x = if (orientation == j1.l1_2.Horizontal) offset else 0.0f
				val y = if (orientation == j1.l1_2.Vertical) offset else 0.0f
				f4.k1_2.n(placementScope, placeable, ge0.d_2.b(x), ge0.d_2.b(y))
				Unit
			}
			5 -> {
				val update = this.operand1 as Function1<Any?, Any?>
				val fragment = this.tag as Fragment?
				val context = this.operand2 as Context?
				val view = p1 as View
				// The view must carry a tb.a_2 tag under binding_reference, or the cast fails.
				val bindingTag = view.getTag(com.tenantcloud.tenant.R.id.binding_reference)
				update.invoke(bindingTag as tb.a_2)
				val group = view as? ViewGroup
				if (group != null) {
					// Prefers the fragment's child manager and falls back to the activity's
					// support manager. When neither exists, y1_2 receives null.
					val fragmentManager: FragmentManager? = fragment?.childFragmentManager
						?: (context as? FragmentActivity)?.supportFragmentManager
					j5.j_2.e(group, y1_2(fragmentManager, 2))
				}
				Unit
			}
			6 -> {
				val holder = this.tag as wp.b_2
				val router = this.operand1 as es.g0_2
				val dateFormatter = this.operand2 as y70.b_2
				// Fills the table with five rows in a fixed order: name, relation, email, work
				// phone and birth date. When data is null, every value goes through toDashType as
				// null.
				val table: InfoTableLayout = (holder.a as ItemLeaseDetailsRoommateAndDependantBinding).b
				val data: Client? = (holder.b() as SectionItem.Data).data
				val phone = data?.phone
				// ml0.e_2.h0 runs only on a non-null phone. Its result, possibly null, then goes
				// through q0 to form the work phone shown.
				val formattedPhone = if (phone != null) ml0.e_2.h0(phone) else null
				val workPhone = ml0.e_2.q0(formattedPhone)
				val birthday = dateFormatter.b(data?.birthday, y70.a_2.SCREENING_PATTERN, y70.a_2.FULL_DATE_PATTERN)
				val name = data?.name.toDashType()
				val nameRow = ds.e_2(null, name, null, null, null, null, 117)
				val relation = data?.relation.toDashType()
				val relationRow = ds.e_2(com.tenantcloud.tenant.R.string.relationship_to_you, null, RowValue.String(relation), null, null, null, 242)
				var email: String? = null
				if (data != null) {
					email = data.email
				}
				// Only the email and phone rows get k70 actions bound to the router. The other
				// rows pass null in that position.
				val emailRow = ds.e_2(com.tenantcloud.tenant.R.string.email, null, RowValue.String(email.toDashType()), k70.a_2(data, router, 0), null, null, 226)
				val phoneRow = ds.e_2(com.tenantcloud.tenant.R.string.work_phone, null, RowValue.String(workPhone.toDashType()), k70.b_2(workPhone, router, 0), null, null, 226)
				val birthdayRow = ds.e_2(com.tenantcloud.tenant.R.string.date_of_birth, null, RowValue.String(birthday.toDashType()), null, null, null, 242)
				table.setRows(c0_2.l(arrayOf(nameRow, relationRow, emailRow, phoneRow, birthdayRow)))
				Unit
			}
			7 -> {
				val holder = this.tag as wp.b_2
				val onPlus = this.operand1 as m
				val onMinus = this.operand2 as m
				// refreshCounter runs once right away and is also handed to both button handlers,
				// so it runs again after their actions.
				val refreshCounter = az.j_2(holder, 13)
				refreshCounter.invoke()
				val binding = holder.a as LayoutApplicationFormHeaderBinding
				val title: TextView = binding.g
				val infoPanel: LayoutInfoPanelBinding = binding.c
				val requestToEdit: LayoutRequestToEditBinding = binding.d
				title.text = holder.c((holder.b() as z_2).a)
				val reason = (holder.b() as z_2).e
				// The request-to-edit panel appears only when e is non-null, StringsKt.M is false
				// for it, and it is not empty. Otherwise the panel is hidden.
				if (reason != null && !StringsKt.M(reason) && !(holder.b() as z_2).e.isNullOrEmpty()) {
					requestToEdit.a.visibility = View.VISIBLE
					requestToEdit.b.setReason((holder.b() as z_2).e)
				}
				else {
					requestToEdit.a.visibility = View.GONE
				}
				val info = (holder.b() as z_2).b
				// The info panel needs non-empty text and c above 0. For example, c equal to 0
				// hides it even when text is present.
				if (!info.isNullOrEmpty() && (holder.b() as z_2).c > 0) {
					infoPanel.b.text = (holder.b() as z_2).b
					infoPanel.a.visibility = View.VISIBLE
				}
				else {
					infoPanel.a.visibility = View.GONE
				}
				val plus: ImageView = binding.f
				// Plus and minus clicks each pass through throttleFirst(500L) before reaching
				// their fa.m handler. They are collected through s1_2.x in f0_2.d().
				val plusClicks = plus.clicks().throttleFirst(500L)
				val onPlusClick = fa.m(holder, onPlus, refreshCounter, null, 2)
				s1_2.x(gh0.c0_2(plusClicks, onPlusClick, 4), f0_2.d())
				val minus: ImageView = binding.e
				val minusClicks = minus.clicks().throttleFirst(500L)
				val onMinusClick = fa.m(holder, onMinus, refreshCounter, null, 3)
				s1_2.x(gh0.c0_2(minusClicks, onMinusClick, 4), f0_2.d())
				Unit
			}
			8 -> {
				val holder = this.tag as wp.b_2
				val onCancel = this.operand1 as n
				val onUnlink = this.operand2 as ky.b_2
				val coApplicant = holder.b() as AdditionalOccupantView.CoApplicant
				(holder.a as ItemCoApplicantBinding).d.text = coApplicant.name.toDashType()
				// The co_applicant label is formatted into the type description. Passing it again
				// to toCustomFont makes only that substring use the semi-bold font; the email and
				// status lines work the same way.
				val typeLabel = holder.c(com.tenantcloud.tenant.R.string.co_applicant)
				val typeDescription = holder.d(com.tenantcloud.tenant.R.string.type_description, typeLabel)
				val binding = holder.a as ItemCoApplicantBinding
				val typeView: TextView = binding.f
				val actionButton: MaterialButton = binding.b
				val context: Context = holder.c
				typeView.text = typeDescription.toCustomFont(context, arrayOf(typeLabel), com.tenantcloud.tenant.R.font.poppins_semi_bold)
				val email = coApplicant.email.toDashType()
				val emailView: TextView = binding.c
				emailView.text = holder.d(com.tenantcloud.tenant.R.string.email_description, email).toCustomFont(context, arrayOf(email), com.tenantcloud.tenant.R.font.poppins_semi_bold)
				val status: CoApplicantStatus? = coApplicant.status
				// A null status is shown as "-".
				val statusText = status?.let { holder.c(it.resId) } ?: "-"
				binding.e.text = holder.d(com.tenantcloud.tenant.R.string.application_status_description, statusText).toCustomFont(context, arrayOf(statusText), com.tenantcloud.tenant.R.font.poppins_semi_bold)
				val action = coApplicant.action
				// Cancel and Unlink each show the button with their own text and handler, and None
				// hides it. Any other action subtype throws p_2(0).
				if (action is CoApplicantActions.Cancel) {
					actionButton.visibility = View.VISIBLE
					actionButton.text = holder.c(com.tenantcloud.tenant.R.string.cancel_invitation)
					actionButton.setOnClickListener(hx.c_2(13, onCancel, holder))
				}
				else if (action is CoApplicantActions.Unlink) {
					actionButton.visibility = View.VISIBLE
					actionButton.text = holder.c(com.tenantcloud.tenant.R.string.unlink_application)
					actionButton.setOnClickListener(hx.c_2(14, onUnlink, holder))
				}
				else {
					if (action !is CoApplicantActions.None) {
						throw p_2(0)
					}
					actionButton.visibility = View.GONE
				}
				Unit
			}
			9 -> {
				val scope = this.tag as dh0.c0_2
				val sheetState = this.operand1 as w6_2
				val onDismiss = this.operand2 as Function0<*>
				val fraction = p1 as Float
				// Launches k_2 with the sheet state and the float argument, and attaches c5_2 with
				// sheetState and onDismiss to the returned job through G.
				f0_2.A(scope, null, null, k_2(sheetState, fraction, null, 1), 3).G(c5_2(sheetState, onDismiss, 1))
				Unit
			}
			10 -> {
				val sizeProvider: Function0<*> = this.tag as az.m
				val padding = this.operand1 as t1_2
				val alignment = this.operand2 as h3.d_2
				val drawScope = p1 as q3.c_2
				// The size packs width bit patterns in the upper 32 bits and height in the lower
				// 32. When the width is zero or less, the content is drawn with no extra step.
				val size = (sizeProvider.invoke() as n3.e_2).a
				val width = Float.fromBits((size shr 32).toInt())
				if (width > 0.0f) {
					val gap = u5_2.a
					val contentScope = drawScope as h4.n0_2
					val gapPx = contentScope.s0(gap)
					val canvasScope = contentScope.a
					val startPadding = contentScope.s0(padding.b(contentScope.layoutDirection))
					val endPadding = contentScope.s0(padding.c(contentScope.layoutDirection))
					// The start is the aligned position inside the canvas width minus both
					// paddings, then shifted right by the start padding.
					val start = alignment.a(ge0.d_2.b(width),
						ge0.d_2.b(Float.fromBits((canvasScope.d() shr 32).toInt()) - startPadding - endPadding),
						contentScope.layoutDirection) + startPadding
					val divisor = 2f
					val halfWidth = width / divisor
					val center = start + halfWidth
					// For example, width 40, gap 4 and start 80 give center 100, left 76 and right
					// 124. Right is clamped to a canvas width of 110 and left to 0.
					val rawLeft = center - halfWidth - gapPx
					val left = if (rawLeft < 0.0f) 0.0f else rawLeft
					val rawRight = center + halfWidth + gapPx
					val canvasWidth = Float.fromBits((canvasScope.d() shr 32).toInt())
					val right = if (rawRight > canvasWidth) canvasWidth else rawRight
					val height = Float.fromBits((size and 0xffffffffL).toInt())
					// The vertical range is centred on zero. For example, height 30 gives -15 to
					// 15.
					val top = -height / divisor
					val bottom = height / divisor
					val drawContext: a0_2 = canvasScope.b
					// The prior value of drawContext.t() is saved before r().p() and w(...). It is
					// put back in the finally block, so the change is undone even if drawing the
					// content throws.
					val previousSize = drawContext.t()
					drawContext.r().p()
					try {
						(drawContext.d as l6.c_2).w(left, top, right, bottom, 0)
						contentScope.b()
					} finally {
						g2.a_2.u(drawContext, previousSize)
					}
				}
				else {
					(drawScope as h4.n0_2).b()
				}
				Unit
			}
			11 -> {
				val sizeState = this.tag as d1_2
				val positionState = this.operand1 as d1_2
				val centerState = this.operand2 as d1_2
				val coordinates = p1 as f4.b0_2
				val parent = coordinates.h()
				// When there is no parent, the size is taken as 0L. Position is stored before the
				// center, because the center is read back from the position state just written.
				val parentSize = if (parent != null) gj.f_2.k(parent.s()) else 0L
				sizeState.value = g5.j_2(parentSize)
				positionState.value = e0.d(coordinates)
				val center = (positionState.value as n3.c_2).b()
				centerState.value = n3.b_2(center)
				Unit
			}
			12 -> {
				val owner = this.tag as LifecycleOwner
				val callbacks = this.operand2 as p7.c_2
				val update = this.operand1 as Function1<*, *>
				p1 as l0_2
				// The same ObjectRef is handed both to the observer and to the returned e1.g_2, so
				// the two can share what the observer stores.
				val observerRef = Ref.ObjectRef<Any?>()
				val observer = j6.m(callbacks, observerRef, update, 1)
				// The observer is added to the lifecycle before the object returned to the caller
				// is built, and that object also holds owner and observer.
				owner.lifecycle.a(observer)
				e1.g_2(owner, observer, observerRef, 3)
			}
			13 -> {
				val owner = this.tag as LifecycleOwner
				val update = this.operand1 as Function1<*, *>
				val onDispose = this.operand2 as Function0<*>
				p1 as l0_2
				val observer = fb.a_2(update, 5)
				owner.lifecycle.a(observer)
				// Kind 13 has no shared ref and passes onDispose, owner and observer to the
				// returned e1.g_2.
				e1.g_2(onDispose, owner, observer, 4)
			}
			14 -> {
				val label = this.operand2 as String?
				val scope = this.tag as dh0.c0_2
				val tooltipState = this.operand1 as j9_2
				val semantics = p1 as p4.d0_2
				// Adds a semantics entry under p4.m.c with the label and an i_2 of kind 27 over
				// scope and tooltipState. A null label is passed through unchanged.
				val onClick = i_2(27, scope, tooltipState)
				semantics.a(p4.m.c, p4.a_2(label, onClick))
				Unit
			}
			15 -> {
				val measureScope: f4.w_2 = this.tag as y0_2
				val node = this.operand1 as h0_2
				val placeable = this.operand2 as l1_2
				val placementScope = p1 as f4.k1_2
				// Like kind 4, except the offset uses node.Z.h().d. Placement goes through j with
				// a last argument of 0f, with placementScope.a set to true only around that call.
				val offset = if (measureScope.I()) {
					node.Z.h().d((node.Z.i as s2.i0_2).value)
				}
				else {
					node.Z.s()
				}
				val orientation = node.z0
				val x = if (orientation == j1.l1_2.Horizontal) offset else 0.0f
				val y = if (orientation != j1.l1_2.Vertical) 0.0f else offset
				placementScope.a = true
				placementScope.j(placeable, ge0.d_2.b(x), ge0.d_2.b(y), 0.0f)
				placementScope.a = false
				Unit
			}
			16 -> {
				val viewModel = this.tag as qw.c_2
				val userStore = viewModel.e
				val data = this.operand2 as UserInfoData
				val callback = this.operand1 as Function1<Any?, Any?>
				val res = p1 as Res<*>
				// On success, the user and auth data are stored, the favorites are handed to the
				// favorites view model in its own scope, and the callback gets an empty success.
				if (res is Res.SUCCESS<*>) {
					val user: User = data.user
					(userStore as gs.d_2).A(user)
					val authData: UserMeta = data.authData
					(userStore as gs.d_2).o(authData)
					// The list is built from the response items through ah0.w_2.p with q8_2(12)
					// and then ah0.w_2.r.
					val favoriteList = ah0.w_2.r(ah0.w_2.p(CollectionsKt.I((res.data as ListOfFavorites).items), q8_2(12)))
					val favoritesViewModel = viewModel.c
					f0_2.A(androidx.lifecycle.k1_2.j(favoritesViewModel), null, null, xa.e_2(3, favoritesViewModel, favoriteList, null), 3)
					callback.invoke(Res.SUCCESS(EmptyResponse()))
				}
				else if (res is Res.ERROR<*>) {
					// NOT_FOUND counts as success: user and auth data are stored with no favorites
					// update. Other errors go to the callback unchanged, and any other Res subtype
					// produces no callback at all.
					if (res.error.errorStatus == ErrorStatus.NOT_FOUND) {
						val user: User = data.user
						(userStore as gs.d_2).A(user)
						val authData: UserMeta = data.authData
						(userStore as gs.d_2).o(authData)
						callback.invoke(Res.SUCCESS(EmptyResponse()))
					}
					else {
						val error: ErrorResponse = res.error
						callback.invoke(Res.ERROR<EmptyResponse>(error))
					}
				}
				Unit
			}
			17 -> {
				val point = this.tag as Point
				val options = this.operand1 as RenderedQueryOptions
				val fragment = this.operand2 as MapFragment
				val mapView = p1 as MapView
				val mapboxMap: MapboxMap = mapView.getMapboxMap()
				// Converts the geographic point into a screen pixel and queries the rendered
				// features at that pixel with the given options. The result goes to an unnamed.a_2
				// callback holding the fragment, map view and point.
				val coordinate: ScreenCoordinate = mapView.getMapboxMap().pixelForCoordinate(point)
				mapboxMap.queryRenderedFeatures(RenderedQueryGeometry(coordinate), options,
					unnamed.a_2(fragment, mapView, point, 13))
				Unit
			}
			18 -> {
				val holder = this.tag as wp.b_2
				val planFilter = this.operand1 as ma0.h0_2
				val onItemClick = this.operand2 as t50.a_2
				val item = holder.b()
				val context: Context = holder.c
				val utility = (item as Pair<*, *>).second as UtilityItem
				val binding = holder.a as ItemUtilityIncompleteInternetBinding
				val title: TextView = binding.f
				val priceView: TextView = binding.c
				val root: View = binding.a
				val itemType = utility.itemType
				// The title comes from the item type's display name. A null type leaves the title
				// null, while the icon falls back to UNKNOWN.
				val displayName = if (itemType != null) itemType.getDisplayName(root.context) else null
				title.text = displayName
				val totalLabel = holder.itemView.context.getString(com.tenantcloud.tenant.R.string.total_providers)
				val providers = utility.providers_2
				// The provider count is shown after the total_providers text, with 0 when the list
				// is null.
				binding.e.text = totalLabel + " " + (providers?.size ?: 0)
				binding.b.setImageResource((utility.itemType ?: UtilityItemTypes.UNKNOWN).resIcon)
				var priceText: String? = null
				val availableProviders = utility.providers_2
				if (availableProviders != null && !availableProviders.isEmpty()) {
					val pricedProviders: List<UtilityItemProvider>? = utility.providers_2
					run cheapest@{
						if (pricedProviders != null && !pricedProviders.isEmpty()) {
							// a price is only shown when every provider has at least one plan
							for (provider in pricedProviders) {
								// The run block is left as soon as any provider has null or empty
								// plans, so priceText stays null.
								val plans = provider.getPlans(planFilter)
								if (plans == null || plans.isEmpty()) {
									return@cheapest
								}
							}
							// For each provider, the plan with the lowest price is picked, ranking
							// a null price as Double.MAX_VALUE. A chosen plan with a null price is
							// then shown as 0.0.
							val offers = pricedProviders.mapNotNull { provider: UtilityItemProvider ->
								val plan: UtilityItemProviderPlan? = provider.getPlans(planFilter)?.minByOrNull { it.price ?: Double.MAX_VALUE }
								if (plan != null) y_2(provider.company, plan.price ?: 0.0, plan.priceUnit) else null
							}
							// Takes the cheapest offer across all providers. For example, offers
							// of 30.0 and 25.5 pick 25.5.
							val cheapestOffer = offers.minByOrNull { (it.b as Number).toDouble() }
							if (cheapestOffer != null) {
								var company = cheapestOffer.a as String?
								val price = (cheapestOffer.b as Number).toDouble()
								val unit = cheapestOffer.c as String?
								if (company != null && company.length != 0) {
									if (company.length > 12) {
										// Company names longer than 12 characters go through
										// kotlin.text.g0_2.C with 12 and are joined with "...". An
										// empty name becomes null.
										company = unnamed.b_2.n(kotlin.text.g0_2.C(12, company), "...")
									}
								}
								else {
									company = null
								}
								priceText = context.getString(com.tenantcloud.tenant.R.string.provider_price, company,
									price.formattedPrice(), unit)
							}
						}
					}
					// With a price, the text turns base_purple, binding.d is shown, and a click
					// opens the utility through kind 7. Without a price, the binding goes to
					// u50.b_2.a.
					if (priceText != null) {
						priceView.setTextColor(context.getColor(com.tenantcloud.tenant.R.color.base_purple))
						val setUp: View = binding.d
						setUp.visibility = View.VISIBLE
						priceView.text = priceText
						root.setOnClickListener(s40.a_2(7, onItemClick, utility))
					}
					else {
						u50.b_2.a(holder.itemView.context, binding)
					}
				}
				else {
					u50.b_2.a(holder.itemView.context, binding)
				}
				Unit
			}
			19 -> {
				val dateFormatter = this.tag as y70.b_2
				val listener = this.operand1 as y2_2
				val onSelect = this.operand2 as t30.i_2
				val builder = p1 as wp.b_2
				builder.a(c20.a_2(builder, dateFormatter, listener, onSelect))
				Unit
			}
			20 -> {
				val dateFormatter = this.tag as y70.b_2
				val onTouch = this.operand1 as t30.k_2
				val onRemove = this.operand2 as t30.i_2
				val builder = p1 as wp.b_2
				// Binds the date row through az.c_2 of kind 7. The root's touch events go to
				// onTouch, and binding.e removes the item through kind 11 with onRemove.
				builder.a(az.c_2(builder, dateFormatter, 7))
				val binding = builder.a as ItemAvailableDateTimeBinding
				val root: View = binding.a
				val touchHandler = l6.d_2(onTouch, 15)
				root.setOnTouchListener(o80.a_2(touchHandler))
				binding.e.setOnClickListener(s40.a_2(11, onRemove, builder))
				Unit
			}
			21 -> {
				val holder = this.tag as wp.b_2
				val textWatcher = this.operand1 as x_2
				val checkedRef = this.operand2 as Ref.ObjectRef<Any?>
				(holder.a as ItemApplicationQuestionBinding).d.removeTextChangedListener(textWatcher.value as TextWatcher)
				// The watcher was removed just above and is re-added at the end, so the text set
				// here does not reach it during binding.
				val binding = holder.a as ItemApplicationQuestionBinding
				val answerView: TextView = binding.d
				val yesBox: SmoothCheckBox = binding.i
				val noBox: SmoothCheckBox = binding.f
				val answer = (holder.b() as s_2).e.value as Pair<*, *>?
				answerView.text = if (answer != null) answer.first as String? else null
				binding.e.setError((holder.b() as s_2).f)
				// The number is the adapter position plus one. For example, position 0 shows "1. "
				// before the question and a trailing " *".
				val position = holder.bindingAdapterPosition + 1
				binding.h.text = position.toString() + ". " + (holder.b() as s_2).g + " *"
				val choicesHolder: View = binding.b
				choicesHolder.visibility = if ((holder.b() as s_2).b) View.VISIBLE else View.GONE
				val selection = (holder.b() as s_2).e.value as Pair<*, *>?
				val isYes = selection?.second as Boolean?
				if (isYes != null) {
					if (isYes) {
						checkedRef.element = yesBox
						yesBox.setChecked(true)
						noBox.setChecked(false)
					}
					else {
						checkedRef.element = noBox
						yesBox.setChecked(false)
						noBox.setChecked(true)
					}
				}
				else {
					checkedRef.element = null
					yesBox.setChecked(false)
					noBox.setChecked(false)
				}
				// wy.e_2.a runs after the boxes are set, with the same s_2 and false.
				wy.e_2.a(binding, holder.b() as s_2, false)
				binding.d.addTextChangedListener(textWatcher.value as TextWatcher)
				Unit
			}
			22 -> {
				val onValueChange = this.operand1 as Function1<Any?, Any?>
				val valueState = this.tag as d1_2
				val textState = this.operand2 as d1_2
				val newValue = p1 as w_2
				// The new value is always stored. onValueChange fires only when its text differs
				// from the previous text, so a change that leaves "ab" as "ab" updates valueState
				// with no callback.
				valueState.value = newValue
				val unchanged = (textState.value as String?) == newValue.a.b
				val text = newValue.a
				textState.value = text.b
				if (!unchanged) {
					onValueChange.invoke(text.b)
				}
				Unit
			}
			23 -> {
				val state = this.tag as x1.p0_2
				val value = this.operand1 as w_2
				val offsetMapping = this.operand2 as q_2
				val drawScope = p1 as q3.e_2
				// Nothing is drawn until a layout result exists. At most one highlight is drawn:
				// the selection first, then the composition, then value.b.
				val layoutResult: k1_2? = state.d()
				if (layoutResult != null) {
					val canvas = drawScope.v0().r()
					val selection = (state.A.value as q0_2).a
					val composition = (state.B.value as q0_2).a
					val textLayout = layoutResult.a
					val layoutInput: m0_2 = textLayout.a
					val multiParagraph: s4.p_2 = textLayout.b
					val highlightPaint: o3.g_2 = state.y
					val highlightColor = state.z
					if (!q0_2.c(selection)) {
						highlightPaint.e(highlightColor)
						// Offsets are mapped through originalToTransformed, and equal mapped ends
						// draw nothing.
						val start = offsetMapping.originalToTransformed(q0_2.f(selection))
						val end = offsetMapping.originalToTransformed(q0_2.e(selection))
						if (start != end) {
							canvas.o(textLayout.i(start, end), highlightPaint)
						}
					}
					else if (!q0_2.c(composition)) {
						val textColor = layoutInput.b.b()
						// 16L marks an unspecified color
						val color: t_2? = if (textColor != 16L) t_2(textColor) else null
						val baseColor = if (color != null) color.a else t_2.b
						// The composition highlight reuses the text colour with its t_2.d value
						// scaled by 0.2. When the colour is unspecified, t_2.b is used.
						highlightPaint.e(t_2.b(baseColor, t_2.d(baseColor) * 0.2f))
						val start = offsetMapping.originalToTransformed(q0_2.f(composition))
						val end = offsetMapping.originalToTransformed(q0_2.e(composition))
						if (start != end) {
							canvas.o(textLayout.i(start, end), highlightPaint)
						}
					}
					else if (!q0_2.c(value.b)) {
						highlightPaint.e(highlightColor)
						val range = value.b
						val start = offsetMapping.originalToTransformed(q0_2.f(range))
						val end = offsetMapping.originalToTransformed(q0_2.e(range))
						if (start != end) {
							canvas.o(textLayout.i(start, end), highlightPaint)
						}
					}
					val layoutSize = textLayout.c
					// Clipping applies when the layout's width or height is smaller than the
					// paragraph's d or e, or when c is set, but never when layoutInput.f is 3.
					val clip = ((layoutSize shr 32).toInt() < multiParagraph.d || multiParagraph.c
						|| (layoutSize and 0xffffffffL).toInt() < multiParagraph.e) && layoutInput.f != 3
					if (clip) {
						val clipWidth = (layoutSize shr 32).toInt().toFloat()
						val clipHeight = (layoutSize and 0xffffffffL).toInt().toFloat()
						// The clip rectangle is anchored at 0 with the width float bits in the
						// upper 32 bits and the height in the lower 32. canvas.p() comes before
						// it, and canvas.i() runs in finally only when clipping happened.
						val bounds: n3.c_2 = com.bumptech.glide.f_2.b(0L,
							(clipWidth.toRawBits().toLong() shl 32) or (clipHeight.toRawBits().toLong() and 0xffffffffL))
						canvas.p()
						r_2.h(canvas, bounds)
					}
					val spanStyle: i0_2 = layoutInput.b.a
					val decorationValue = spanStyle.m
					val foreground = spanStyle.a
					val decoration: l_2 = decorationValue ?: l_2.b
					val shadowValue = spanStyle.n_2
					val shadow: v0_2 = shadowValue ?: v0_2.d
					val drawStyleValue = spanStyle.p
					val drawStyle: q3.f_2 = drawStyleValue ?: q3.h_2.a
					try {
						val brush = foreground.c()
						val unspecified = d5.n.a
						// A brush draws with foreground.a() as its extra factor, or 1.0f when the
						// foreground is the unspecified instance. Without a brush, a colour is
						// used, again falling back to t_2.b.
						if (brush != null) {
							s4.p_2.j(multiParagraph, canvas, brush, if (foreground !== unspecified) foreground.a() else 1.0f, shadow, decoration, drawStyle)
						}
						else {
							val color = if (foreground !== unspecified) foreground.b() else t_2.b
							s4.p_2.i(multiParagraph, canvas, color, shadow, decoration, drawStyle)
						}
					} finally {
						if (clip) {
							canvas.i()
						}
					}
				}
				Unit
			}
			24 -> this.updateSelectionState(p1)
			25 -> {
				val processor = this.tag as x4.h_2
				val onValueChange = this.operand1 as Function1<Any?, Any?>
				val sessionRef = this.operand2 as Ref.ObjectRef<*>
				val commands = p1 as List<*>
				val session = sessionRef.element as x4.a0_2?
				val newValue = processor.a(commands)
				// Applies the commands to the processor. The new value goes to the session only if
				// one is stored, and onValueChange always receives it.
				if (session != null) {
					session.a(null, newValue)
				}
				onValueChange.invoke(newValue)
				Unit
			}
			26 -> this.applyEditorCommand(p1)
			27 -> this.bindUploadedMedia(p1)
			28 -> this.bindUploadingErrorMedia(p1)
	else -> {
		// Routes the event by subtype: e_2 goes to operand1, f_2 to tag, and d_2 to operand2, and
		// a null target skips the call. c_2 is ignored, and any other subtype throws p_2(0).
		val primaryCallback = this.operand1 as Function1<Any?, Any?>?
		val secondaryCallback = this.tag as Function1<Any?, Any?>?
		val fallbackCallback = this.operand2 as Function1<Any?, Any?>?
		val event = p1 as xc.g_2
		if (event is xc.e_2) {
			if (primaryCallback != null) {
				primaryCallback.invoke(event)
			}
		}
		else if (event is xc.f_2) {
			if (secondaryCallback != null) {
				secondaryCallback.invoke(event)
			}
		}
		else if (event is xc.d_2) {
			if (fallbackCallback != null) {
				fallbackCallback.invoke(event)
			}
		}
		else if (event !is xc.c_2) {
			throw p_2(0)
		}
		Unit
	}
}
}
