package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A path backed by an Android path (Compose ui-graphics AndroidPath). The bounds and radii
 * buffers are made on first use and reused.
 */
public final class PathHolder implements ShapePath {
    public final Path path;
    public RectF bounds;
    public float[] radii;

    public PathHolder(Path path) {
        this.path = path;
    }
}
