package com.mobile.whitelabel.presentation.main.more.utilities.setup.second

// SetupZenvoLinSecondFragment's first-commit lines, moved here. The attachment adapter built with an
// onButtonClick callback, unchanged, names members existing nowhere: no AttachmentAdapter takes the
// callback (it takes delegates; the fragment now gets its adapter from SetupFragmentThunk mode 0,
// which builds them), and AttachmentData.AddAttachmentsData and pickFile() are declared nowhere. The
// activation date goes into the date input (billDate then, accountActivationDate now) through
// DateInputView.setDate, as the fragment does. Left out of the build.

internal fun SetupZenvoLinSecondFragment.attachmentAdapterPending() =
    AttachmentAdapter(
            onButtonClick = { item ->
                when (item) {
                    is AttachmentData.AddAttachmentsData -> pickFile()

                    else -> deleteRemote(item)
                }
            }
        )

internal fun SetupZenvoLinSecondFragment.activationDatePending(date: Long) {
                            requireBinding().accountActivationDate.setDate(date)
}
