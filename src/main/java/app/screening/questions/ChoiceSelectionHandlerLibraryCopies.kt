package app.screening.questions

import app.async.LayoutEntry
import app.async.LayoutUtil
import app.async.TextLayoutHolder
import app.dispatch.AsyncContainer
import app.units.LayoutPosition

// The library-copy part of ChoiceSelectionHandler (handlerType 1), moved here verbatim: a Compose
// layout placement (free space packed into an offset and placed through the alignment callback)
// that the first commit merged into the questions' choice handler. It stays out of the build.
class ChoiceSelectionHandlerLibraryCopies {
    val handlerType: Int
    val selectedQuestionId: Int
    val fragment: Any
    val selectedChoiceId: Int
    val selectedQuestionNumber: Any
    val selectedQuestionTitle: Any

    constructor(
        container: AsyncContainer,
        availableWidth: Int,
        entry: LayoutEntry,
        availableHeight: Int,
        holder: TextLayoutHolder
    ) {
        // Here the fields hold layout data: available width and height, the entry, and the holder.
        this.handlerType = 1
        this.fragment = container
        this.selectedQuestionId = availableWidth
        this.selectedQuestionNumber = entry
        this.selectedChoiceId = availableHeight
        this.selectedQuestionTitle = holder
    }

    fun invoke(value: Any?) {
        when (handlerType) {
            else -> {
                val container = fragment as AsyncContainer
                val entry = selectedQuestionNumber as LayoutEntry
                val holder = selectedQuestionTitle as TextLayoutHolder
                val scope = value as LayoutUtil
                val alignmentCallback = container.alignmentCallback
                // The free space is the available size minus the entry size on each axis. With
                // 100x50 available and a 60x20 entry, x is 40 and y is 30. Masking y to 32 bits
                // stops a negative y from sign-extending over x.
                val x = selectedQuestionId - entry.width
                // x in the high 32 bits, y in the low 32 bits
                val packedSize = (x.toLong() shl 32) or ((selectedChoiceId - entry.height).toLong() and 0xFFFFFFFFL)
                // The alignment callback turns free space and layout direction into the packed
                // offset used for placement.
                LayoutUtil.place(
                    scope,
                    entry,
                    alignmentCallback.invoke(LayoutPosition(packedSize), holder.layoutDirection).packedValue
                )
            }
        }
    }
}
