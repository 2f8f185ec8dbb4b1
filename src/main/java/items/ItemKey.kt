package items

/** An item that names itself by a key (ModuleSetup kind 9 hands the key on). */
interface ItemKey {
    fun key(): Any?
}
