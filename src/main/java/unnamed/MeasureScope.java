package unnamed;

import java.util.Map;

/**
 * The scope of a measure pass (Compose ui MeasureScope): E is layout(width, height, alignmentLines,
 * placementBlock).
 */
public interface MeasureScope {
    MeasureResult E(int width, int height, Map alignmentLines, Action placementBlock);
}
