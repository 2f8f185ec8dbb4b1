package ordering

/** Something ordered by its priority; ModuleDefinition's comparator kind sorts by ascending priority. */
interface Prioritized {
    fun priority(): Int
}
