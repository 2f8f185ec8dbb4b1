package com.mobile.whitelabel.presentation.main.applications.screening.info.main.disclaimer

import app.adapter.MultiTypeAdapter
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.dialog.BaseDialogFragment
import com.mobile.whitelabel.databinding.DialogFragmentScreeningDisclaimerBinding
import com.mobile.whitelabel.enums.LanguagesEnum
import com.mobile.whitelabel.models.screening.ScreeningDisclaimer
import com.tenantcloud.tenant.R

/**
 * When isDismissible is false, Done runs optionFunction and closes this dialog, and back finishes
 * the whole activity, so neither button simply pops the back stack.
 */
class ScreeningDisclaimerDialogFragment(
    private val isDismissible: Boolean = true,
    private val buttonTextRes: Int? = null,
    private val optionFunction: () -> Unit = {}
) : BaseDialogFragment<DialogFragmentScreeningDisclaimerBinding, EmptyViewModel>(EmptyViewModel::class) {
    // Forces the full-screen dialog style in place of the default dialog theme.
    override fun getTheme() = R.style.AppTheme_FullScreen_Dialog

    override fun onViewReady(savedInstanceState: Bundle?) {
        // When no resource id is given, the button keeps the label from its layout.
        buttonTextRes?.let {
            requireBinding().doneButton.text = getString(buttonTextRes)
        }

        val adapter = MultiTypeAdapter(dialogHolder)

        // List order is display order. Only the second entry sets a language, so the first uses
        // ScreeningDisclaimer's default.
        val data = listOf(
            ScreeningDisclaimer(
                addressTitle = R.string.screening_disclaimer_us_address_title,
                address = R.string.screening_disclaimer_us_address,
                title = R.string.screening_disclaimer_us_title,
                description = R.string.screening_disclaimer_us_description
            ),
            ScreeningDisclaimer(
                addressTitle = R.string.screening_disclaimer_es_address_title,
                address = R.string.screening_disclaimer_es_address,
                title = R.string.screening_disclaimer_es_title,
                description = R.string.screening_disclaimer_es_description,
                language = LanguagesEnum.ESPANOL
            )
        )

        adapter.addItems(data)

        requireBinding().recyclerView.adapter = adapter

        requireBinding().doneButton.setOnClickListener {
            if (isDismissible) {
                findNavController().popBackStack()
            } else {
                // The callback runs before dismiss, while the dialog is still attached.
                optionFunction.invoke()
                dismiss()
            }
        }

        requireBinding().toolbar.title.text = getString(R.string.disclaimer)

        // Back is wired separately from Done, so in the non-dismissible case it finishes the
        // activity and never calls optionFunction.
        requireBinding().toolbar.backButton.setOnClickListener {
            if (isDismissible) {
                findNavController().popBackStack()
            } else {
                requireActivity().finish()
            }
        }
    }
}
