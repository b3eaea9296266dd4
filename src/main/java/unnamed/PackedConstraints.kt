/*
 * Reads packed Compose layout constraints by wrapping the long back into a Constraints value and
 * asking it, and packs four bounds into one long through pack. Every function is static, so Java
 * code can call them without the object.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.unit.Constraints

/** Readers of packed layout constraints (Compose ui Constraints) and their packing. */
object PackedConstraints {
	/**
	 * Bounded means the maximum width is not Constraints.Infinity.
	 */
	@JvmStatic fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

	@JvmStatic fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

	@JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

	@JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

	@JvmStatic fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

	@JvmStatic fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

	/** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
	@JvmStatic fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
		Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}
