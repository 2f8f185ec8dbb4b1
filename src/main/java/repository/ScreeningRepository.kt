package repository

import app.api3.ScreeningApi

/** The screening endpoints of the app's server. */
class ScreeningRepository(val api: ScreeningApi) {
    /** The same service; the home requests read it under this name. */
    val screeningApiService: ScreeningApi get() = api
}
