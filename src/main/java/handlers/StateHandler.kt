package handlers

/**
 * Marks a holder of the state a fragment host keeps across tab switches (see
 * com.mobile.whitelabel.base.extension.FragmentRestoreState). Callers read its fields directly.
 */
interface StateHandler
