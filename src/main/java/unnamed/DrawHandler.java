package unnamed;

/**
 * A modifier node that draws (Compose DrawModifierNode).
 */
public interface DrawHandler {
    void draw(DrawScope scope);
}
