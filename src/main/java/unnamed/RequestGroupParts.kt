package unnamed

import androidx.collection.LongSparseArray
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** A layout's coordinates (Compose LayoutCoordinates) under the name the files use. */
interface Coordinates : LayoutCoordinates {
	/** Multiplies matrix (4x4 values, as CursorAnchorUpdater keeps them) by the transform from these coordinates to the screen. */
	fun transformToScreen(matrix: FloatArray) = transformToScreen(androidx.compose.ui.graphics.Matrix(matrix))
}

/** The changes of one pointer event by pointer id (the changes map Compose's hit path dispatches). */
class EventBatch : LongSparseArray<PointerInputChange>()

/** The pointer ids a DispatchNode tracks; count is how many. */
class PointerIds {
	@JvmField var count: Int = 0
}

/** A waiting request's continuation (kotlinx CancellableContinuation<Unit>), cancelled or resumed by RequestGroup. */
class Resumable(@JvmField val continuation: CancellableContinuation<Unit>) {
	fun cancel(cause: Throwable?): Boolean = continuation.cancel(cause)

	fun resume(value: Unit) = continuation.resume(value)
}

/** A request waiting in a RequestGroup until it is completed or cancelled. */
class PendingRequest(@JvmField val continuation: Resumable)

/** An entry of a RequestGroup built with 1. */
class PendingItem
