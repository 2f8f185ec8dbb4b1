package app.payments.callbacks

// Lines of CreationCardBottomSheet (HEAD before this session's mend) replaced there, kept here verbatim: its own card flow over view-model members that exist nowhere (onPaymentConfirmed, paymentMethodResult, setupIntent, payment, createCardPayment, doWhenSuccessDelegate) and an AddressInfoFragment that exists nowhere; the sheet now runs the flow of its callbacks (CardSubmitAction, PaymentMethodCallback, AddCardPaymentCoroutine, PaymentResultHandler, CardInputCallback).
// This file stays out of the build.
class CreationCardBottomSheetUnbuilt {
    fun replacedLines() {
    private val onItemClick: (Payment) -> Unit
        // Only a Completed result advances the flow. Failed or canceled results are dropped here
        // and leave the sheet as it is.
            callback = { result ->
                if (result is PaymentResult.Completed) {
                    requireViewModel().onPaymentConfirmed()
            },
        val cardholderNameInput = requireBinding().billingAddress.cardholderName
            formValidator.addValidator(nameValidator)
        val zipCodeInput = requireBinding().billingAddress.zipCode
            formValidator.addValidator(zipValidator)
        // When the setup step succeeds, the setup intent is confirmed with the payment method id
        // and client secret held by the view model, so both must already be set.
        requireViewModel().setupState.observe(this) {
            it.doWhenSuccessDelegate {
                paymentLauncher?.confirm(
                    ConfirmSetupIntentParams.create(
                        paymentMethodId = requireViewModel().paymentMethodResult.id,
                        clientSecret = requireViewModel().setupIntent.clientSecret
        // A success delivered on errorState is what hands the view model's payment to onItemClick.
        requireViewModel().errorState.observe(this) {
            it.doWhenSuccessDelegate {
                onItemClick.invoke(requireViewModel().payment)
        click(requireBinding().buttonContinue, 300L) {
            requireViewModel().createCardPayment(requireViewModel().paymentMethodResult)
        requireViewModel().formValidator.observeValidity(viewLifecycleOwner) { isValid ->
            requireBinding().buttonContinue.isSelected = isValid && isCardValid
        // The chosen address is kept in addressInfo and shown in the field.
        click(requireBinding().billingAddress.billingAddress, 300L) {
            AddressInfoFragment { item ->
                this@CreationCardBottomSheet.addressInfo = item
                requireBinding().billingAddress.billingAddress.setText(item.address())
            }.show(parentFragmentManager, "add_address")
        requireBinding().billingAddress.cardholderName.setText(requireViewModel().dataStore.userDataFlow.value?.fullName)
        requireBinding().billingAddress.cardholderName.requestFocus()
        requireBinding().billingAddress.cardholderName.clearFocus()
    }
}
