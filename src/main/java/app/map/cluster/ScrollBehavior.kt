package app.map.cluster

/** When ClusterScrollListener checks the snapped position: on every scroll, or once it settles. */
enum class ScrollBehavior {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE,
}
