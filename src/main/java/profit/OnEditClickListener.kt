package profit

/**
 * Implemented by the screen that hosts the utility detail pages; a page looks its host up through
 * this type when it is attached.
 */
interface OnEditClickListener
