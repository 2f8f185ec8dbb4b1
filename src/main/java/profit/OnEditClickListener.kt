package profit

/**
 * Implemented by the screen that hosts the utility detail pages; a page looks its host up through
 * this type when it is attached, and asks it to set up a utility item, add its provider or update it.
 */
interface OnEditClickListener {
    fun itemSetup(utilityItemId: String, leaseId: String)

    fun addProvider(utilityItemId: String, leaseId: String)

    fun updateProvider(utilityId: String, utilityItemId: String, leaseId: String)
}
