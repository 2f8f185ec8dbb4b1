/*
 * Moves an ItemClickListener's list by a step chosen by stepCount: 0 snaps straight to
 * resultValue, 1 animates to the item after the current index, and any other value animates to the
 * item before it.
 */
package counting

class StepLambda(private val stepCount: Int, private val viewHolder: ItemClickListener, private val resultValue: Int) {
    suspend fun invoke() {
        when (stepCount) {
            0 -> viewHolder.snapToItem(resultValue, 0)
            1 -> try {
                viewHolder.animateToItem(viewHolder.scrollPosition.currentIndex.getIntValue() + 1, 0)
            } catch (e: IllegalArgumentException) {
                // a rejected target index is ignored
            }
            else -> try {
                viewHolder.animateToItem(viewHolder.scrollPosition.currentIndex.getIntValue() - 1, 0)
            } catch (e: IllegalArgumentException) {
                // a rejected target index is ignored
            }
        }
    }
}
