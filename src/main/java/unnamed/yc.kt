@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.unit.Constraints

/** Readers of packed layout constraints (Compose ui Constraints) and their packing. */
object yc {
	@JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

	@JvmStatic fun c(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

	@JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth

	@JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight

	@JvmStatic fun j(constraints: Long): Int = Constraints(constraints).minWidth

	@JvmStatic fun i(constraints: Long): Int = Constraints(constraints).minHeight

	/** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
	@JvmStatic fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
		Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}
