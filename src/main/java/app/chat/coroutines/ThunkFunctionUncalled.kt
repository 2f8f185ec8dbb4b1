/*
 * Holds a callable that casts its stored target according to an integer kind and performs one UI,
 * navigation or account action, returning the object it builds or Unit. Some branches build
 * something for the caller: a listing paging source, a chat or thread list adapter, a plan
 * adapter, an attachment adapter, or a random UUID string. Others act for their side effects:
 * submitting the email sign-up form through the fragment's shared and own view models, sliding a
 * view into place, popping the navigation back stack, starting an unidentified Intercom login,
 * cancelling a job, or invoking an action object. A kind with no branch returns Unit.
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

// Kinds 3-7, 12, 13, 17-19 and 21-24 of ThunkFunction, moved here verbatim (P0809, session 3): no
// compiled file constructs ThunkFunction with these kinds (the only caller,
// applications2/ApplicationsLoadSuspend.kt, builds kind 25; app/snapshot/ActionHandler reads kind 0's
// Callable), and each failed on other parts' classes (SignUpEmailFragment's shared model, the chat
// list adapters, LeaseDocumentsFragment's delegates, navigation helpers). To restore: paste the
// branches back into ThunkFunction.invoke's when. This file stays out of the build.
/** Runs one of several deferred actions on [target], selected by [kind]. */
class ThunkFunctionUncalled(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Nothing is cached between calls, so invoking a side-effect kind twice performs its action
     * twice.
     */
    override fun invoke(): Any? {
        return when (kind) {
            3 -> {
                val dg = target as ListingDependencies
                ListingPagingSource(dg.listingsApiService, dg.dataStore)
            }
            4 -> {
                // Kind 4 starts progress first, then copies the form fields into the shared view
                // model, then asks the fragment's own view model to create the user.
                val fragment = target as SignUpEmailFragment
                fragment.startProgress()
                val sharedViewModel = fragment.sharedViewModel
                val binding = fragment.requireBinding() as FragmentAuthSignUpEmailBinding
                val email = binding.emailEditText.text.toString()
                val request = sharedViewModel.request
                // The new request takes the email from the form and keeps firstName, lastName,
                // password and passwordConfirmation from the current request value; when there is
                // no current value, those fields become null.
                request.value = CreateUserRequest(
                    email,
                    request.value?.firstName,
                    sharedViewModel.request.value?.lastName,
                    sharedViewModel.request.value?.password,
                    passwordConfirmation = sharedViewModel.request.value?.passwordConfirmation
                )
                sharedViewModel.setPhone(binding.phoneCodeEditText.text.toString(), binding.phoneEditText.text.toString())
                sharedViewModel.setReferral(
                    binding.referralLayout.referralNameEditText.text.toString(),
                    binding.referralLayout.referralContactEditText.text.toString()
                )
                // The property comes from the fragment's own view model, not from the shared one.
                sharedViewModel.updateProperty(fragment.requireViewModel().initialProperty)

                val value = fragment.sharedViewModel.request.value
                // The request is read again after the setters above, and a null value skips
                // createUser, with no call here that stops the progress started earlier.
                if (value != null) {
                    val viewModel = fragment.requireViewModel()
                    val isAgreed = fragment.sharedViewModel.isAgreed
                    viewModel.createUser(value, isAgreed)
                }
                Unit
            }
            5 -> {
                val fragment = target as SearchChatsFragment
                val dateUtil = fragment.requireViewModel().dateUtil
                // When there is no current user, currentUserId becomes the string "null", because
                // toString is called on a nullable id.
                val user = (fragment.requireViewModel().dataStore as DataStoreImpl).currentUser().value as User?
                val currentUserId = user?.id.toString()
                // When threadsEnabled is set, the chat list adapter is used and gets no user id;
                // otherwise the thread list adapter receives the id. Both adapters get the
                // fragment's onLongClick.
                val adapter: BaseListOfChatsAdapter = if (fragment.args.threadsEnabled) {
                    ChatListAdapter(dateUtil, fragment::onLongClick)
                } else {
                    ThreadListAdapter(dateUtil, currentUserId, fragment::onLongClick)
                }
                adapter
            }
            6 -> {
                (target as ConfirmPhraseAction).invoke()
                Unit
            }
            7 -> {
                val view = target as View
                // An unmeasured view reports height 0, so 210f is used as the distance. The view
                // starts that far below its place and slides up over 150 ms, and it is made
                // visible right after the animation starts.
                val height = view.height.takeIf { it != 0 }?.toFloat() ?: 210f
                view.startAnimation(TranslateAnimation(0f, 0f, height, 0f).apply { duration = 150 })
                view.visibility = View.VISIBLE
                Unit
            }
            12 -> {
                (target as BelsaZaAction).invoke()
                Unit
            }
            13 -> {
                val fragment = target as SetupZenvoLinInternetFragment
                UtilityPlanAdapter(fragment::showContinueDialog)
            }
            17 -> {
                val fragment = target as ReferenceContactViewFragment
                // This branch and kind 18 do the same thing, popping the fragment's own back stack
                // with the flag set to true; only the target type differs.
                val navController = fragment.navControllerOf()
                popBackStack(fragment.navControllerOf().backStack, navController, true)
                Unit
            }
            18 -> {
                val fragment = target as AdditionalQuestionsViewFragment
                val navController = fragment.navControllerOf()
                popBackStack(fragment.navControllerOf().backStack, navController, true)
                Unit
            }
            19 -> {
                val fragment = target as LeaseDocumentsFragment
                // The delegate built here is placed before the default delegate, and the factory
                // receives both together with the fragment.
                val inflater = ViewBindingDelegate(
                    BindingFactory(14),
                    AttachmentTypeFilter(3, 5),
                    AttachmentBinder(11),
                    ViewGroupInflater
                )
                val delegates = listOf(inflater, AttachmentDefaults.delegate())
                AttachmentAdapter(AttachmentDelegatesFactory(fragment, delegates = delegates).build())
            }
            21 -> {
                val fragment = target as HomeFragment
                // The Intercom SDK reports the login result asynchronously through the callback
                // built around the fragment, so this branch returns before login completes.
                Intercom.client().loginUnidentifiedUser(IntercomLoginCallback(fragment))
                Unit
            }
            22 -> {
                (target as EditProfileClickAction).invoke()
                Unit
            }
            23 -> {
                val model = target as SocialAuthRequest
                // With a null job this does nothing.
                model.job?.cancel(null)
                Unit
            }
            24 -> {
                // Kind 24 only checks the target's type; the returned string does not depend on
                // the target, so each call yields a new random UUID.
                target as OpenChannelIdAction
                UUID.randomUUID().toString()
            }
            else -> Unit
        }
    }
}
