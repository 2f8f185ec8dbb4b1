package referenceapi

import app.api3.ApplicationApi

/**
 * Gives the reference-contact use cases the application API under their own holder type.
 */
class ReferenceContactApiHolder(val api: ApplicationApi)
