/*
 * Static selection-handle constants, with handleRadius set equal to handleSize, both 25.
 */
package unnamed;

public abstract class SelectionHandleDefaults {
    public static final float handleSize;
    public static final float handleRadius;
    public static final HandleInfo selectionHandleInfo;

    static {
        handleSize = 25;
        handleRadius = handleSize;
        selectionHandleInfo = new HandleInfo("SelectionHandleInfo");
    }
}
