/*
 * Resolves the left and right Layout.Alignment constants by name when the class loads and exposes
 * them as startAlignment and endAlignment. If the runtime enum lacks either name, that field stays
 * ALIGN_NORMAL.
 */
package unnamed;

import android.text.Layout;

public abstract class AlignmentConstants {
    public static final Layout.Alignment startAlignment;
    public static final Layout.Alignment endAlignment;

    static {
        Layout.Alignment[] alignments = Layout.Alignment.values();
        Layout.Alignment defaultAlignment = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment left = defaultAlignment;
        Layout.Alignment right = defaultAlignment;
        int length = alignments.length;
        // Every value is scanned; a name that matches neither target leaves both results
        // unchanged.
        for (int i = 0; i < length; i++) {
            Layout.Alignment alignment = alignments[i];
            if (Checks.isEqual(alignment.name(), "ALIGN_LEFT")) {
                left = alignment;
            } else if (Checks.isEqual(alignment.name(), "ALIGN_RIGHT")) {
                right = alignment;
            }
        }
        startAlignment = left;
        endAlignment = right;
    }
}
