package app.screening3

// Lines of ScreeningIssueVerifyFragment (HEAD before this session's mend) replaced there, kept here verbatim: a report download over members that exist nowhere (setFlowParameters, downloadReport, DownloadCompleteActivity, navigateToActivity); the fragment now loads the report with FetchScreeningReportJob and routes through ScreeningIssueVerifyCallback.
// This file stays out of the build.
class ScreeningIssueVerifyFragmentUnbuilt {
    fun replacedLines() {
            setFlowParameters(args.report?.toCheckReport())
            // A missing report sends id 0 to the download.
            requireViewModel().downloadReport(args.report?.screeningReportId ?: 0)
        // Every report delivered here hides the loader and opens the download screen for that
        // report.
        requireViewModel().reportLiveData.observe(this) {
            hideLoading()
            val intent = DownloadCompleteActivity.createIntent(
                this@ScreeningIssueVerifyFragment,
                it,
                application()
            )
            requireActivity().navigateToActivity(intent)
        navController().popBackStack(R.id.applicationFragment, false)
    }
}
