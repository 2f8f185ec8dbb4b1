package priroro

/** Cancels a co-applicant's invitation: (invitation id, co-applicant id). */
typealias CoApplicantCancelCallback = (Int, Int) -> Unit
