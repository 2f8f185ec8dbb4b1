/*
 * Dispatches one call to one of several unrelated handlers, chosen by the integer kind the object
 * was built with. Both the receiver and the incoming value are untyped, so each branch casts them
 * to the types it needs and throws if the pairing is wrong. The handlers bind home request actions
 * to a delegate holder and forward a Boolean to a change-password observer. Others apply loaded
 * notification settings, remove a vehicle form from an adapter, pop the back stack, or turn
 * application details into an occupant row. The private extensions at the end rename the getters
 * and adapt the holder's bind that the branches use.
 */
package app.dispatch

import androidx.activity.OnBackPressedCallback
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.enums.ApplicationTypes
import com.mobile.whitelabel.enums.CoApplicantActions
import com.mobile.whitelabel.enums.CoApplicantStatus
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.ApplicationInvitation
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse
import com.mobile.whitelabel.presentation.main.application.sections.income.view.IncomeHistoryViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.vehicles.view.VehiclesViewFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.lease.NotifyLeaseFragment
import delegates.DelegateHolder
import app.incomes.IncomeHistoryEditCallback
import navigation.NavigationHelper
import app.forms.Retry
import app.forms.VehicleForm
import app.forms.NullableIntSource
import vehicle.form.VehicleFormAdapter
import vehicle.form.makeValidator
import vehicle.form.validators
import app.changepassword.ChangePasswordObserver
import app.home.requests.HomeRequestDelegateAction
import application.completion.ApplicationSectionsViewModel

// Runs one of several callbacks, chosen by [kind], against [receiver].
class SwitchLambda(
@JvmField val receiver: Any?,
@JvmField val kind: Int,
) : Function1<Any?, Any?> {
  /**
   * The suppression is needed for generic casts such as the one to
   * Res<NotificationSettingsResponse>?, which cannot be checked at run time.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(value: Any?): Any? {
    // The branches are keyed by distinct constants, so their order does not matter. Kind 28 alone
    // returns a value other than Unit, and any kind not listed throws.
    when (this.kind) {
      0 -> {
        // Kinds 0 to 5 differ only in the number handed to HomeRequestDelegateAction: 0, 1 and 2
        // pass 14, 15 and 16, and 3, 4 and 5 pass 18, 19 and 20.
        val callback = this.receiver as HomeAuthLambda
        val holder = value as DelegateHolder
        holder.bind(HomeRequestDelegateAction(14, holder, callback))
        return Unit
      }
      25 -> {
        // Kinds 23 to 26 each pass the Boolean to the observer unchanged, and a null value makes
        // the cast throw.
        val observer = this.receiver as ChangePasswordObserver
        val filled = value as Boolean
        observer.invoke(filled)
        return Unit
      }
      26 -> {
        val observer = this.receiver as ChangePasswordObserver
        val filled = value as Boolean
        observer.invoke(filled)
        return Unit
      }
      2 -> {
        val callback = this.receiver as HomeAuthLambda
        val holder = value as DelegateHolder
        holder.bind(HomeRequestDelegateAction(16, holder, callback))
        return Unit
      }
      3 -> {
        // Kind 3 is the only home kind whose receiver is the two-argument callback type.
        val callback = this.receiver as HomeAuthAction
        val holder = value as DelegateHolder
        holder.bind(HomeRequestDelegateAction(18, holder, callback))
        return Unit
      }
      4 -> {
        val callback = this.receiver as HomeAuthLambda
        val holder = value as DelegateHolder
        holder.bind(HomeRequestDelegateAction(19, holder, callback))
        return Unit
      }
      1 -> {
        val callback = this.receiver as HomeAuthLambda
        val holder = value as DelegateHolder
        holder.bind(HomeRequestDelegateAction(15, holder, callback))
        return Unit
      }
      5 -> {
        val callback = this.receiver as HomeAuthLambda
        val holder = value as DelegateHolder
        holder.bind(HomeRequestDelegateAction(20, holder, callback))
        return Unit
      }
      23 -> {
        val observer = this.receiver as ChangePasswordObserver
        val filled = value as Boolean
        observer.invoke(filled)
        return Unit
      }
      24 -> {
        val observer = this.receiver as ChangePasswordObserver
        val filled = value as Boolean
        observer.invoke(filled)
        return Unit
      }
      8 -> {
        val fragment = this.receiver as NotifyLeaseFragment
        // The value may be null. The SUCCESS check is false for null and for every other result
        // state, so only a successful load reaches bindSettings.
        val res = value as Res<NotificationSettingsResponse>?
        if (res is Res.SUCCESS) {
          fragment.bindSettings(res.data)
        }
        return Unit
      }
      11 -> {
        val callback = this.receiver as IncomeHistoryEditCallback
        // This cast checks only that the value takes two parameters, not their types.
        val function = value as Function2<*, *, *>
        callback.invoke(function)
        return Unit
      }
      12 -> {
        val adapter = this.receiver as VehicleFormAdapter
        // The position indexes the whole item list, Retry rows included.
        val position = value as Int
        val rebuilt = ArrayList<Any>()
        // This removes the VehicleForm at the given index, counted over all items including Retry
        // rows. Its validators leave pendingFields. Other forms are rebuilt as new VehicleForm
        // instances, and Retry rows are replaced by a copy with a lowered count.
        adapter.items.forEachIndexed { index, item ->
          val entry = item as NullableIntSource
          when (entry) {
            is Retry -> {
              // Every Retry row is replaced wherever it sits, even when the removed position is
              // elsewhere.
              rebuilt.add(entry.withDecrementedLevel())
            }
            is VehicleForm -> {
              // Example: with items [form A, Retry, form B] and position 2, B is deleted, A is
              // copied, the Retry is lowered, and two items remain. If the position names a Retry
              // row or is out of range, no form is deleted, but the copies and lowered rows are
              // still built.
              if (index == position) {
                // The removed form goes to the adapter's delete callback and is then left out of
                // the rebuilt list.
                adapter.deleteVehicle.invoke(entry)
                for (validator in entry.validators) {
                  adapter.pendingFields.remove(validator)
                }
              } else {
                val vehicleId = entry.vehicleId
                val id = entry.vehicleTypeId
                val idErr = entry.vehicleTypeError
                val makeId = entry.make
                val makeErr = entry.makeError
                val modelId = entry.model
                val modelErr = entry.modelError
                val yearId = entry.year
                val yearErr = entry.yearError
                val colorId = entry.color
                val colorErr = entry.colorError
                val licenseId = entry.license
                val licenseErr = entry.licenseError
                val stateId = entry.licenseState
                val stateErr = entry.licenseStateError
                val modelVal = entry.modelValidator
                val yearVal = entry.yearValidator
                val colorVal = entry.colorValidator
                val licenseVal = entry.licenseValidator
                val makeVal = entry.makeValidator
                val stateVal = entry.licenseStateValidator
                val command = entry.formCommand
                // The copy gets the same field values, errors, validator objects and command that
                // the old form held.
                val copy = VehicleForm(
                  vehicleId,
                  id,
                  idErr,
                  makeId,
                  makeErr,
                  modelId,
                  modelErr,
                  yearId,
                  yearErr,
                  colorId,
                  colorErr,
                  licenseId,
                  licenseErr,
                  stateId,
                  stateErr,
                  modelVal,
                  yearVal,
                  colorVal,
                  licenseVal,
                  makeVal,
                  stateVal,
                  command
                )
                rebuilt.add(copy)
              }
            }
            else -> {
              throw IllegalStateException("Wrong object type")
            }
          }
        }
        // The list is assigned only after the loop. If a wrong item type throws, items stay as
        // they were, though a delete callback and validator removals made before the throw have
        // already run.
        adapter.items = rebuilt
        return Unit
      }
      14 -> {
        val fragment = this.receiver as IncomeHistoryViewFragment
        // The back-press callback is only cast: it is neither used nor disabled. The same holds in
        // kind 21.
        value as OnBackPressedCallback
        // The Boolean result of popBackStack is ignored, so nothing happens differently when there
        // is nothing to pop.
        NavigationHelper.findNavController(fragment).popBackStack()
        return Unit
      }
      21 -> {
        val fragment = this.receiver as VehiclesViewFragment
        value as OnBackPressedCallback
        NavigationHelper.findNavController(fragment).popBackStack()
        return Unit
      }
      28 -> {
        // Maps application details to a dependent or co-applicant row
        val application = this.receiver as ApplicationSectionsViewModel
        val details = value as ApplicationDetails
        // The digits taken from the details id serve as the row id on every path below.
        val integer = details.id.getNumbersFromInput()
        // A null sendInvitation counts as not true, so such details are checked for a dependent
        // row.
        if (details.sendInvitation != true) {
          var linkedToCurrent = false
          val current = application.currentApplication
          if (current != null) {
            val detailsId = details.id.getNumbersFromInput()
            val rootId = current.rootId
            // The details are linked to the current application when their numeric id equals its
            // root id. A null current application or root id leaves them unlinked.
            if (rootId != null && detailsId == rootId) {
              linkedToCurrent = true
            }
          }
          // Example: sendInvitation false, current rootId 7, and an id whose digits give 9 produce
          // a Dependent row. Digits giving 7 fall through to the co-applicant mapping instead.
          if (!linkedToCurrent) {
            return AdditionalOccupantView.Dependent(
              integer,
              details.rentalProfile?.id.getNumbersFromInput(),
              details.rentalProfile?.email,
              details.rentalProfile?.name?.firstName,
              details.rentalProfile?.name?.lastName,
              details.rentalProfile?.phone,
              details.relation,
              details.rentalProfile?.birthday
            )
          }
        }
        // Draft statuses map to PENDING, and submitted through declined map to APPLIED. Any other
        // status, null included, leaves the co-applicant status null.
        val status = details.status
        val coApplicantStatus: CoApplicantStatus?
        if (status == ApplicationTypes.DRAFT.status || status == ApplicationTypes.DRAFT_SAVED.status) {
          coApplicantStatus = CoApplicantStatus.PENDING
        } else if (status == ApplicationTypes.SUBMITTED.status ||
          status == ApplicationTypes.UPDATED.status ||
          status == ApplicationTypes.FEE_REQUESTED.status ||
          status == ApplicationTypes.INFO_REQUESTED.status ||
          status == ApplicationTypes.ACCEPTED.status ||
          status == ApplicationTypes.APPROVED.status ||
          status == ApplicationTypes.DECLINED.status) {
          coApplicantStatus = CoApplicantStatus.APPLIED
        } else {
          coApplicantStatus = null
        }
        val view: AdditionalOccupantView
        when (coApplicantStatus) {
          CoApplicantStatus.PENDING -> {
            val rules = details.applicationRules
            if (rules != null) {
              val unlinkApplicant = rules.unlinkApplicant
              // Unlink takes precedence over cancel and needs both the rules' permission and a
              // view model with no root id.
              if (unlinkApplicant != null && unlinkApplicant.allowed && application.canManageApplicants) {
                val email = details.rentalProfile?.email
                val name = details.rentalProfile?.name?.name
                val rootId = details.rootId
                // A missing root id on the details becomes 0 in the unlink action.
                val unlink = CoApplicantActions.Unlink(rootId ?: 0)
                return AdditionalOccupantView.CoApplicant(integer, email, name, CoApplicantStatus.PENDING, unlink)
              }
            }
            val invitation = details.applicationInvitation
            if (invitation != null) {
              val invitationRules = invitation.invitationRules
              if (invitationRules != null) {
                val cancel = invitationRules.cancel
                // Cancel is offered only when unlink was not returned above, and it needs the same
                // view-model check.
                if (cancel != null && cancel.allowed && application.canManageApplicants) {
                  val email = details.rentalProfile?.email
                  val name = details.rentalProfile?.name?.name
                  // The invitation is read again here, and only its digits become the id the
                  // cancel action carries.
                  val invitationId = details.applicationInvitation?.id.getNumbersFromInput()
                  val cancelAction = CoApplicantActions.Cancel(invitationId)
                  return AdditionalOccupantView.CoApplicant(integer, email, name, CoApplicantStatus.PENDING, cancelAction)
                }
              }
            }
            val email = details.rentalProfile?.email
            val name = details.rentalProfile?.name?.name
            // A pending row with no permitted action is shown without one.
            view = AdditionalOccupantView.CoApplicant(integer, email, name, CoApplicantStatus.PENDING)
          }
          CoApplicantStatus.APPLIED -> {
            val email = details.rentalProfile?.email
            val name = details.rentalProfile?.name?.name
            view = AdditionalOccupantView.CoApplicant(integer, email, name, CoApplicantStatus.APPLIED)
          }
          else -> {
            val email = details.rentalProfile?.email
            val name = details.rentalProfile?.name?.name
            // An unrecognised status gives a row with a null status and no action.
            view = AdditionalOccupantView.CoApplicant(integer, email, name, null)
          }
        }
        return view
      }
      // The kinds moved out (see SwitchLambdaLibraryCopies.kt) have no caller.
      else -> throw UnsupportedOperationException("SwitchLambda kind $kind")
    }
  }
}

// The holder's bind under the function type the merged callbacks have, and the names kind 28
// reads from the details and the sections view model.
@Suppress("UNCHECKED_CAST")
private fun DelegateHolder.bind(action: Function1<Any?, Any?>) = bind(action as (List<Any>) -> Unit)

private val ApplicationDetails.rentalProfile get() = getRentalProfile()
private val ApplicationDetails.applicationRules get() = getRules()
private val ApplicationDetails.applicationInvitation get() = getInvitation()
private val ApplicationInvitation.invitationRules get() = rulesDetails
/**
 * This may be null, and kind 28 then treats the details as not linked to it.
 */
private val ApplicationSectionsViewModel.currentApplication get() = application

// Only the main applicant manages co-applicants: an application with a root is a co-applicant's
// own.
private val ApplicationSectionsViewModel.canManageApplicants get() = !hasRootId()

// The home screen's callbacks by their function types only: kinds 0-5 just hand them on to the
// request binder, so this class does not depend on the home screen's own classes.
private typealias HomeAuthLambda = (Any?) -> Unit
/**
 * Only kind 3 uses this two-argument type, and the value it receives is passed on unchanged to
 * HomeRequestDelegateAction.
 */
private typealias HomeAuthAction = (Int, Any?) -> Unit
