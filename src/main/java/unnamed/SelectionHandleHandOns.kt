@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified

// Hand-ons for ContentLambda (Compose foundation's SelectionHandle, AndroidSelectionHandles.android.kt).

/**
 * SelectionHandle's content: the handle icon, drawn while the offset provider gives a specified offset; where the
 * minimum touch target size (a packed DpSize) is specified, in a row of at least that size, the icon on the handle's
 * inner side.
 */
@Composable
fun selectionHandleContent(minTouchTargetSize: Long, isLeft: Boolean, semanticsModifier: Modifier, offsetProvider: Timestamped) {
	val size = DpSize(Float.fromBits((minTouchTargetSize ushr 32).toInt()).dp, Float.fromBits(minTouchTargetSize.toInt()).dp)
	val iconVisible = remember(offsetProvider) {
		{
			val offset = offsetProvider.timestamp
			Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())).isSpecified
		}
	}
	if (size.isSpecified) {
		Row(
			horizontalArrangement = if (isLeft) Arrangement.Absolute.Right else Arrangement.Absolute.Left,
			modifier = semanticsModifier.requiredSizeIn(minWidth = size.width, minHeight = size.height),
		) {
			SelectionHandleIcon(Modifier, iconVisible, isLeft)
		}
	} else {
		SelectionHandleIcon(semanticsModifier, iconVisible, isLeft)
	}
}
