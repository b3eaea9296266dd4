package unnamed;

/**
 * An empty box of the modifier's size (Spacer), e.g. a weighted gap in a row.
 */
public final class Gap {
    private Gap() {
    }

    public static void a(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        BoxKit.Divider(modifier, composer, 0);
    }
}
