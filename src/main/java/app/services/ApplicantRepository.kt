package app.services

import app.api3.ApplicationApi
import app.api3.FileApi

/** The applicant's profile data source: the application and file services (AppServices). */
interface ApplicantRepository {
    val applicationService: ApplicationApi
    val filesApiService: FileApi
}
