/*
 * Scrolls a LazyListState to an item index once its flow yields a value ReadyPredicate accepts.
 * Negative indexes do nothing.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.util.packInts

class ScrollToOffset(
    private val position: Int,
    private val owner: LazyListState,
    private val viewportSize: Int
) {

    suspend operator fun invoke() {
        if (position < 0) return

        // Suspend until the owner's flow yields a matching value
        FlowAwait.firstMatching(
            BlockFlow(ReadEmitter(OwnerRead(1, owner), null)),
            ReadyPredicate(2, null)
        )

        val viewport = owner.currentLayout().viewport

        // Masking the packed pair keeps its low 32 bits, which hold the viewport end. For an end
        // of 1000 and viewportSize 200, the displacement is -400.
        val displacement =
            -(((packInts(viewport.start(), viewport.end()) and 0xffffffffL).toInt() - viewportSize) / 2)

        val scroller = owner.scroller
        scroller.scrollable.scroll(
            MutatePriority.Default,
            ScrollToItemBlock(
                position,
                owner.layoutState.value.metrics,
                scroller,
                displacement,
                null
            )
        )

    }

}
