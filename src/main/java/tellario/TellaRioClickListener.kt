package tellario

/** Picks from the end-date choices of the autopay set-up. */
object TellaRioClickListener {
    /** The choice at [index], or null when the list is shorter. */
    fun pickAt(index: Int, choices: List<String>): String? = choices.getOrNull(index)
}
