package unnamed;

/**
 * A graphics path (Compose ui-graphics Path).
 */
public interface ShapePath extends RoundRectPathSetter {

    /** okio's String.toPath(normalize). */
    static okio.Path toPath(boolean normalize, String path) {
        return okio.Path.get(path, normalize);
    }
}
