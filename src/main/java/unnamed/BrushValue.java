package unnamed;

/**
 * A brush made from a shader (Compose ui-graphics ShaderBrush).
 */
public abstract class BrushValue extends DbQueryUtil {
}
