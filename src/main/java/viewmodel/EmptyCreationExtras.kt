package viewmodel

/**
 * _CreationExtras_ implementation with no data stored.
 */
object EmptyCreationExtras : CreationExtras() {

    /**
     * Always null, even for keys put into the inherited extras map.
     */
    override fun <KEY : LoadRequest> get(key: KEY): Any? {
        return null
    }

}
