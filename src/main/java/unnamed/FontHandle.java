package unnamed;

import androidx.compose.ui.text.font.Font;

/**
 * A font of a font family (Compose ui-text Font).
 */
public interface FontHandle extends Font {
}
