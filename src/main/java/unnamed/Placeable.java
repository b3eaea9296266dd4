package unnamed;

/**
 * A measured child (Compose ui Placeable): its width and height; placeAt sets where it goes.
 */
public class Placeable {
    public int width;
    public int height;
    public int x;
    public int y;

    public Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
