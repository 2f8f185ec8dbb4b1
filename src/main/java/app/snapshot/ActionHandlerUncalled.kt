/*
 * Applies one of many single-argument actions, picked by kind, to a target fixed at construction.
 * Most branches cast target and the argument p0 to the types that kind expects, then push p0 into
 * a state holder, view model, builder, callback or navigation controller and return Unit. Kinds 25
 * and 26 instead return what the database or the wrapped Callable produces. Any kind without a
 * branch, 11 and 12 included, does nothing and returns Unit. Nothing is checked at construction,
 * so a wrong target type fails with a cast exception only when invoke runs.
 */
package app.snapshot

import app.actions2.SignUpEmailCallback
import app.carousel.SliderDragController
import app.chat.coroutines.AppDatabase
import app.chat.coroutines.DatabaseConfig
import app.chat.coroutines.ThunkFunction
import app.chats.ListOfChatsViewModel
import app.forms.EmergencyContactForm
import app.forms.NullableIntSource
import app.forms.PetForm
import app.forms.Retry
import app.listing.map.ListingMapDelegateAdapter
import app.maintenance.request.CreateSecondRequestCallback
import app.reset.ResetPasswordCallback
import app.reset.ResetPasswordViewModel
import app.tenant.callbacks.ActionCallback
import collection.HashSetTable
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.view.EmergencyContactViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.pets.view.PetsViewFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.summary.SummaryFragment
import lambdas.EmergencyContactsAdapter
import delegates.DelegateHolder
import descriptors.DescriptorBuilder
import events.impl.DefaultEventSource
import events.impl.SourceListener
import json.TreeEncoder
import json.elements.JsonNode
import layout.SliderHost
import maintenance.chats.MaintenanceRequestsChatsViewModel
import navigation.NavigationHelper
import numbers.MathHelper
import pet.form.PetFormAdapter
import serializers.SingletonSerializer
import serializers.TripleValueSerializer
import signinemail.SignInEmailViewModel
import snapshots.TrackedStateObject
import sqlite.SqlDatabase
import storage.DatabaseHolder
import utilities.detail.UtilitiesDetailLambda
import java.util.concurrent.Callable

// Kinds 0-10 and 13-28 of ActionHandler and its slider constructor, moved here verbatim: no compiled
// file builds ActionHandler with them (the slider's SliderDragController and the other callers are
// out of the build), and several name classes that exist nowhere. Kinds 11 and 12 (a form row's
// delete) stay in ActionHandler.kt. To restore: paste the branches back into ActionHandler.invoke's
// when. This file stays out of the build.
class ActionHandlerUncalled(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Fixes kind at 13, so invoke runs the slider-settling branch with the controller as target;
     * host is not stored.
     */
    constructor(target: SliderDragController, host: SliderHost) : this(target, 13)

    /**
     * p0 is cast separately in each branch, so the caller must pass the type that kind expects,
     * and a null p0 fails wherever a branch casts to a non-null type.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // p0 must be a boxed Long; an Int or another number type fails the cast.
            0 -> {
                (target as MutableLongValue).setLongValue(p0 as Long)
                return Unit
            }
            // Stores p0 unchanged, null included, as the object state's new value.
            1 ->{
                (target as MutableObjectState).setValue(p0)
                return Unit
            }
            // A tracked state object first records a read, with the argument 4, and then goes into
            // the set; any other value is added as it is.
            2 ->{
                val set = target as HashSetTable
                if (p0 is TrackedStateObject) {
                    p0.recordReadIn(4)
                }
                set.add(p0)
                return Unit
            }
            // The nullable cast lets a null result through as the chat list's state.
            3 ->{
                (target as ListOfChatsViewModel).chatsState.setValue(p0 as Res<Unit>?)
                return Unit
            }
            // The adapter counts as initialized only for a non-empty string: "abc" gives true,
            // while "" and null both give false.
            4 ->{
                (target as ListingMapDelegateAdapter).initialized = !(p0 as String?).isNullOrEmpty()
                return Unit
            }
            // Pops the summary screen off the navigation back stack; p0 is ignored.
            5 ->{
                NavigationHelper.findNavController(target as SummaryFragment).navigateUp()
                return Unit
            }
            // Kinds 6 to 9 run the same code: the Boolean p0 goes straight to the reset-password
            // callback.
            6 ->{
                (target as ResetPasswordCallback).invoke(p0 as Boolean)
                return Unit
            }
            7 ->{
                (target as ResetPasswordCallback).invoke(p0 as Boolean)
                return Unit
            }
            8 ->{
                (target as ResetPasswordCallback).invoke(p0 as Boolean)
                return Unit
            }
            9 ->{
                (target as ResetPasswordCallback).invoke(p0 as Boolean)
                return Unit
            }
            // Unlike kinds 3 and 19, this cast is non-null, so a null p0 fails here.
            10 ->{
                (target as ResetPasswordViewModel).resetState.setValue(p0 as Res<kotlin.Unit>)
                return Unit
            }
            // Settles the slider on the item nearest the drag distance p0. The distance is divided
            // by one item's size plus spacing, rounded, added to the current index and passed
            // through coerceIndex. For example, a distance of 230 with items 100 apart gives 2.3,
            // which rounds to 2, so from index 4 the settled index becomes 6 unless coerceIndex
            // limits it.
            13 ->{
                val controller = target as SliderDragController
                val value = p0 as Float
                val state = controller.sliderState
                // A zero item size gives a delta of 0, so the index stays where it is instead of
                // dividing by zero.
                val delta = if (state.itemSizeWithSpacing() != 0) value / state.itemSizeWithSpacing() else 0.0f
                val roundedDelta = MathHelper.roundToInt(delta)
                val index = state.coerceIndex((state.scrollPosition.currentIndex as MutableIntValue).intValue() + roundedDelta)
                state.settledIndex.setIntValue(index)
                return Unit
            }
            14 ->{
                val serializer = target as SingletonSerializer
                val builder = p0 as DescriptorBuilder
                builder.annotations = serializer.annotationList as List<Annotation>
                return Unit
            }
            // Declares three descriptor elements named first, second and third, each described by
            // its own serializer's descriptor.
            15 ->{
                val serializer = target as TripleValueSerializer
                val builder = p0 as DescriptorBuilder
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
                return Unit
            }
            // Publishes p0 as the e-mail sign-in state; null fails the non-null cast.
            16 ->{
                (target as SignInEmailViewModel).signInState.setValue(p0 as Res<kotlin.Unit>)
                return Unit
            }
            17 ->{
                // Does what kind 5 does, but for the emergency contact screen; kind 18 does the
                // same for the pets screen.
                NavigationHelper.findNavController(target as EmergencyContactViewFragment).navigateUp()
                return Unit
            }
            18 ->{
                NavigationHelper.findNavController(target as PetsViewFragment).navigateUp()
                return Unit
            }
            19 ->{
                (target as MaintenanceRequestsChatsViewModel).chatsState.setValue(p0 as Res<kotlin.Unit>?)
                return Unit
            }
            // Binds the view holder p0 to a new ActionCallback of kind 14 that carries the holder
            // and the utilities detail. Kind 21 does the same with kind 15, and kind 22 uses kind
            // 20 with the request callback.
            20 ->{
                val detail = target as UtilitiesDetailLambda
                val holder = p0 as DelegateHolder
                holder.bind(ActionCallback(14, holder, detail))
                return Unit
            }
            21 ->{
                val detail = target as UtilitiesDetailLambda
                val holder = p0 as DelegateHolder
                holder.bind(ActionCallback(15, holder, detail))
                return Unit
            }
            22 ->{
                val callback = target as CreateSecondRequestCallback
                val holder = p0 as DelegateHolder
                holder.bind(ActionCallback(20, holder, callback))
                return Unit
            }
            23 ->{
                val listener = target as SourceListener
                val source = p0 as DefaultEventSource
                // The add happens while the source's lock is held, so it cannot interleave with
                // other code that touches the listeners under that same lock.
                synchronized(source.lock) {
                    source.listeners.add(listener)
                }
                return Unit
            }
            24 ->{
                (target as DatabaseHolder).database = p0 as SqlDatabase
                return Unit
            }
            25 ->{
                // Returns the open helper that the database builds from the config, rather than
                // Unit.
                return (target as AppDatabase).createOpenHelper(p0 as DatabaseConfig)
            }
            26 ->{
                // Runs the Callable held by the thunk on the calling thread and returns its
                // result; any exception it throws passes out through invoke.
                return ((target as ThunkFunction).target as Callable<*>).call()
            }
            27 ->{
                val encoder = target as TreeEncoder
                // Stores the node under the tag at the end of the encoder's tag stack; the tag is
                // read but not removed.
                encoder.putElement(encoder.tagStack.last() as String, p0 as JsonNode)
                return Unit
            }
            28 ->{
                (target as SignUpEmailCallback).invoke(p0 as Boolean)
                return Unit
            }
            else -> return Unit
        }
    }
}
