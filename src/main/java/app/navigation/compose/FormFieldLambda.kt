/*
 * Bundles three unrelated callbacks that share seven untyped slots and a kind selector. Kind 0
 * turns a transition scope into a ContentTransition and writes the target entry's z-index into a
 * shared FloatScoreMap, the map BackStackCleanupCoroutine later prunes. Kind 1 wires an additional
 * occupant form view holder: it formats the phone input, marks required fields from the applicants
 * setup and binds the holder through OccupantBindLambda. Kind 2 handles edits of a date field,
 * accepting only digit input, validating complete dates and reporting the result through a
 * callback and an error text state.
 */
package app.navigation.compose

import adapterdelegate.BindingViewHolder
import android.widget.TextView
import animation.ContentTransition
import animation.EnterTransition
import animation.ExitTransition
import animation.SizeTransition
import animation.TransitionScope
import animation.TransitionScopeImpl
import animation.TransitionUtils
import bindinglambdas.ConfigBindingLambda
import bindinglambdas.ViewBindingLambda
import collection.FloatScoreMap
import com.google.android.material.textfield.TextInputLayout
import com.mobile.whitelabel.base.extension.isFieldRequired
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.databinding.LayoutDependentPartFormFieldsBinding
import com.mobile.whitelabel.models.application.customization.applicants.ApplicantsSetup
import dateinput.DateInputFormat
import dateinput.DateParser
import forms.FormInputHelper
import kotlin.jvm.internal.Ref
import kotlin.text.k0
import lazyinit.LazyFactory
import androidx.navigation.NavBackStackEntry
import occupantform.OccupantBindLambda
import occupantform.OccupantFieldAction
import occupants.OccupantFormConfig
import phoneformat.PhoneFormattingWatcher
import runtime.MutableValueState
import runtime.ValueState
import textinput.TextInputValue
import validation.DateValidator
import java.util.Locale

/**
 * Kind 0 builds the content transition of a back stack change, kind 1 sets up an additional
 * occupant form item and kind 2 handles edits of a date input field.
 */
class FormFieldLambda : (Any?) -> Any? {
    /**
     * Chooses the branch in invoke; 0 and 1 have their own branches, every other value takes the
     * date branch.
     */
    val kind: Int
    /**
     * Each slot's type depends on kind, and invoke casts it without checking, so a slot holding
     * the wrong type fails with a ClassCastException.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function1<*, *>,
        fifth: Function1<*, *>,
        sixth: Any?,
        seventh: Any?,
        kind: Int,
    ) {
        // The general constructor; the fourth and fifth slots must be functions here, which fits
        // kind 0's transition factories and kind 1's listeners.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val zIndices = first as FloatScoreMap
                val navigator = second as ComposableNavigator
                val enterTransition = third as Function1<Any?, Any?>
                val exitTransition = fourth as Function1<Any?, Any?>
                val sizeTransform = fifth as Function1<Any?, Any?>
                val visibleEntries = sixth as ValueState
                val inPredictiveBack: ValueState = seventh as MutableValueState
                val scope = p as TransitionScope
                val value = visibleEntries.value as List<*>
                val scopeImpl = scope as TransitionScopeImpl
                val transform: ContentTransition
                // An initial entry no longer among the visible entries gets no animation, only the
                // combined NONE enter and exit.
                if (value.contains(scopeImpl.initialState())) {
                    val initialId = (scopeImpl.initialState() as NavBackStackEntry).id
                    // An id seen for the first time is stored with z-index 0 before it is used.
                    val index = zIndices.findKeyIndex(initialId)
                    var zIndex: Float
                    if (index >= 0) {
                        zIndex = zIndices.values[index]
                    } else {
                        zIndices.set(initialId, 0.0f)
                        zIndex = 0.0f
                    }
                    // Moving to a different entry shifts the z-index by one: up on a forward move,
                    // down on a pop or during predictive back. With the initial entry at 2.0, a
                    // push gives the target 3.0 and a pop gives 1.0; when both ids match, the
                    // target keeps 2.0.
                    if ((scopeImpl.targetState() as NavBackStackEntry).id != (scopeImpl.initialState() as NavBackStackEntry).id) {
                        if (!(navigator.isPop.value as Boolean) && !(inPredictiveBack.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Only the target's id is written here; the initial id keeps its old value
                    // until the cleanup coroutine drops it.
                    zIndices.set((scopeImpl.targetState() as NavBackStackEntry).id, zIndex)
                    // The enter, exit and size factories all receive the same scope, and the
                    // computed z-index travels with them.
                    transform = ContentTransition(
                        enterTransition.invoke(scopeImpl) as EnterTransition,
                        exitTransition.invoke(scopeImpl) as ExitTransition,
                        zIndex,
                        sizeTransform.invoke(scopeImpl) as SizeTransition,
                    )
                } else {
                    transform = TransitionUtils.combine(EnterTransition.NONE, ExitTransition.NONE)
                }
                return transform
            }
            1 -> {
                val setup = second as ApplicantsSetup?
                val config = third as OccupantFormConfig
                val firstListener = fourth as OccupantFieldAction
                val secondListener = fifth as OccupantFieldAction
                val thirdListener = sixth as OccupantFieldAction
                val fourthListener = seventh as OccupantFieldAction
                val holder = p as BindingViewHolder
                // The helper, the empty reference and the lazily built values are created once per
                // call and handed together to the bind lambda.
                val formHelper = FormInputHelper(holder.context)
                val ref = Ref.ObjectRef<Any?>()
                val lazyKind8 = LazyFactory.create(ViewBindingLambda(holder, 8))
                val lazyKind9 = LazyFactory.create(ViewBindingLambda(holder, 9))
                val lazyKind10 = LazyFactory.create(ViewBindingLambda(holder, 10))
                val lazyKind11 = LazyFactory.create(ViewBindingLambda(holder, 11))
                val lazyConfig = LazyFactory.create(ConfigBindingLambda(holder, config, 1))
                val lazyKind12 = LazyFactory.create(ViewBindingLambda(holder, 12))
                val binding = holder.binding as ItemAdditionalOccupantFormBinding
                val phoneInput: TextView = binding.dependentFields.phoneInput
                // The watcher is added each time this branch runs for a holder, with the region
                // fixed to "US".
                phoneInput.addTextChangedListener(PhoneFormattingWatcher("US"))
                val dependentFields: LayoutDependentPartFormFieldsBinding = binding.dependentFields
                val phoneHolder: TextInputLayout = dependentFields.phoneHolder
                // A null setup or a missing field config counts as not required, since the
                // comparison is made against true.
                phoneHolder.isFieldRequired(setup?.phone?.required == true)
                val dateOfBirthHolder: TextInputLayout = dependentFields.dateOfBirthHolder
                dateOfBirthHolder.isFieldRequired(setup?.dateOfBirth?.required == true)
                val relationshipHolder: TextInputLayout = dependentFields.relationshipHolder
                relationshipHolder.isFieldRequired(setup?.relationship?.required == true)
                // Field values are filled in only when the holder runs this bind lambda, not
                // during the wiring above.
                holder.bind(
                    OccupantBindLambda(
                        holder, setup, ref, config, formHelper,
                        firstListener, secondListener, thirdListener, fourthListener,
                        lazyKind8, lazyKind9, lazyKind10, lazyKind11, lazyConfig, lazyKind12,
                    )
                )
                return Unit
            }
            else -> {
                // These casts follow the slot layout of the second constructor, not the order of
                // its arguments.
                val format = first as DateInputFormat
                val errorText = seventh as MutableValueState
                val onDateChanged = third as Function1<Any?, Any?>
                val parser = second as DateParser
                val locale = fourth as Locale
                val validator = fifth as DateValidator
                val textState = sixth as MutableValueState
                val value = p as TextInputValue
                val text = value.content.text
                val length = text.length
                val pattern = format.pattern
                // Only digit-only input that is not longer than the pattern is accepted.
                if (length <= pattern.length) {
                    var index = 0
                    while (true) {
                        // Reaching the end means every character was a digit, so the edit is
                        // accepted.
                        if (index >= text.length) {
                            // The accepted text is stored before any check, so the field shows it
                            // even when the date is incomplete or invalid.
                            textState.value = value
                            val trimmed = text.k0().toString()
                            val trimmedLength = trimmed.length
                            // An incomplete date clears the error and reports null; with an
                            // 8-character pattern, input "0312" ends here.
                            if (trimmedLength == 0 || trimmed.length < pattern.length) {
                                errorText.value = ""
                                onDateChanged.invoke(null)
                                break
                            }
                            val parsed = parser.parse(trimmed, pattern, locale)
                            // The validator's result becomes the error text, and an empty text
                            // means the date passed.
                            errorText.value = validator.validate(parsed, locale)
                            // Millis are reported only when the error text is empty and parsing
                            // produced a value; otherwise the callback gets null.
                            onDateChanged.invoke(
                                if ((errorText.value as CharSequence).length == 0 && parsed != null) parsed.millis else null
                            )
                            break
                        }
                        // A non-digit character rejects the whole edit, so neither the states nor
                        // the callback change.
                        if (!Character.isDigit(text[index])) {
                            break
                        }
                        index++
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Builds the date-input variant with kind fixed to 2; the arguments fill the slots in a
     * different order from their declaration, as the date branch's casts expect.
     */
    constructor(
        format: DateInputFormat,
        errorText: MutableValueState,
        onDateChanged: Function1<*, *>,
        parser: DateParser,
        locale: Locale,
        validator: DateValidator,
        textState: MutableValueState,
    ) {
        kind = 2
        first = format
        seventh = errorText
        third = onDateChanged
        second = parser
        fourth = locale
        fifth = validator
        sixth = textState
    }
}
