package fragments

/**
 * Marks a holder of the fragment host's per-tab state (see
 * com.mobile.whitelabel.base.extension.FragmentStateHolder). Callers read its fields directly.
 */
interface FragmentListener
