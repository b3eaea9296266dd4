/*
 * Passes child creation, id and geometry calls straight through to a ViewStructure, with no checks
 * or changes.
 */
package unnamed;

import android.view.ViewStructure;

/**
 * Forwards calls to ViewStructure methods.
 */
public final class ViewStructureHelper {
    public static final ViewStructureHelper INSTANCE = new ViewStructureHelper();

    public final ViewStructure newChild(ViewStructure structure, int index) {
        return structure.newChild(index);
    }

    /**
     * The platform returns the index of the first newly added child, which newChild can then take.
     */
    public final int addChildCount(ViewStructure structure, int count) {
        return structure.addChildCount(count);
    }

    public final void setId(ViewStructure structure, int id, String packageName, String typeName, String entryName) {
        structure.setId(id, packageName, typeName, entryName);
    }

    /**
     * Left and top come before the scroll offsets, then width and height, in the platform's own
     * order.
     */
    public final void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
        structure.setDimens(left, top, scrollX, scrollY, width, height);
    }
}
