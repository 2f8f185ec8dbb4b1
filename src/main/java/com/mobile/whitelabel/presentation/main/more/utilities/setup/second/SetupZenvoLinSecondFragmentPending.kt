package com.mobile.whitelabel.presentation.main.more.utilities.setup.second

// SetupZenvoLinSecondFragment's first-commit lines that name members existing nowhere, moved here
// unchanged: the attachment adapter built with an onButtonClick callback (AttachmentAdapter takes
// delegates; the fragment now gets its adapter from SetupFragmentThunk mode 0, which builds them),
// and a `state` of the date input (DateInputView has none; setDate, kept, shows the date).
// Left out of the build.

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
                            billDate.state.date = date
}
