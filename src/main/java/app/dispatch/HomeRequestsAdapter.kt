package app.dispatch

import com.hannesdorfmann.adapterdelegates4.c_2

class HomeRequestsAdapter(
  delegateScreeningRequest: wp.c_2,
  delegateLanvoZoRequest: wp.c_2,
  delegateConnectionRequest: wp.c_2,
  delegateInvitationRequest: wp.c_2,
  delegateFeeRequest: wp.c_2,
  delegateUtilityRequest: wp.c_2,
  insuranceRequest: wp.c_2,
  signRequest: wp.c_2,
) : c_2(AttachmentsEditViewModel) {
  init {
    // Here we will add all the delegates
    delegatesManager.run {
      // Each constructor delegate is passed exactly once. The order below differs from the
      // parameter order: income verification comes after utility.
      a(delegateScreeningRequest)
      a(delegateConnectionRequest)
      a(delegateInvitationRequest)
      a(delegateFeeRequest)
      a(delegateUtilityRequest)
      a(delegateLanvoZoRequest)
      a(insuranceRequest)
      a(signRequest)
    }
  }
}
