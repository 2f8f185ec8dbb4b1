/*
 * Supplies the application and file API clients as the overridden ApplicantRepository properties.
 */
package app.services

import app.api3.ApplicationApi
import app.api3.FileApi

class AppServices(
    override val applicationService: ApplicationApi,
    override val filesApiService: FileApi,
) : ApplicantRepository{

}
