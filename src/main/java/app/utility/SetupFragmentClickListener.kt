/*
 * Handles the set-up screen's clicks by mode: 0 navigates back, 1 submits the chosen provider, and
 * any other mode applies pending provider choices before leaving. On submit, the resolved provider
 * receives either an account id or an evidence file, plus an activation date, and then the set-up
 * workflow call starts. The final mode returns to the view destination when args.isEdit is true
 * and to the list otherwise.
 */
package app.utility

import android.view.View
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.presentation.main.more.utilities.setup.second.SetupZenvoLinSecondFragment
import com.tenantcloud.tenant.R
import app.datetime.DatePattern

class SetupFragmentClickListener(
        val fragment: SetupZenvoLinSecondFragment, val mode: Int
) : View.OnClickListener {

    // Listener for the main button, always in the submit mode.
    constructor(fragment: SetupZenvoLinSecondFragment, button: MaterialButton) : this(fragment, 1)

    private
    fun onMainButtonClicked() {
        // Progress starts first. The null-provider exit stops it before its dialog, while the
        // normal path leaves it running after the workflow call.
        fragment.startProgress()

        val viewModel = fragment.requireViewModel()

        val utilityItemId = fragment.args.utilityItemId

        val selectedUp = viewModel.getUtilityItem(utilityItemId)?.resolvedActiveProvider
        if (selectedUp == null) {
            fragment.stopProgress()

            // This dialog cannot be cancelled, and its option returns to the list through thunk
            // mode 1.
            fragment.showDialog(
                    isCancelable = false,
                    optionFunction = { SetupFragmentThunk(fragment, 1)() }
            )

            return
        }

        with(fragment.requireBinding()) {
            if (accountIdSwitch.isChecked) {
                // With an account id, any evidence file is detached and noAccountId is cleared, so
                // one submit carries an id or a file, never both.
                selectedUp.detachEvidenceFile()
                // Null text stays null, while an empty field gives an empty string.
                selectedUp.accountId = accountId.text?.toString()
                selectedUp.noAccountId = false
            } else {
                selectedUp.accountId = null
                selectedUp.noAccountId = true
                // Only the last list entry is used. An empty list or null data leaves no file
                // attached.
                viewModel.fileList.value.lastOrNull()?.getData()?.let { file ->
                    selectedUp.attachEvidenceFile(file)
                }
            }

            // The field's value is converted from SCREENING_PATTERN to
            // FULL_DATE_TIME_ISO8601_WITH_MS before it is stored on the provider.
            selectedUp.activationDate = viewModel.dateUtil.formatDate(accountActivationDate.getValue, DatePattern.SCREENING_PATTERN, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)

            viewModel.callSetupUtilityWorkflow(fragment.args.activeProviderIdOriginal, selectedUp.id, fragment.args.utilityItemId)
        }
    }

    override
    fun onClick(v: View?) =
            when (mode) {
                0 ->
                    fragment.navigateBack(null)

                1 ->
                    onMainButtonClicked()

                else -> {
                    val viewModel = fragment.requireViewModel()

                    viewModel.zenvoLinObservable.applyPendingProviders(
                            fragment.args.utilityItemId
                    )

                    fragment.navigateBack(if (fragment.args.isEdit) R.id.view else R.id.list)
                }

            }
}
