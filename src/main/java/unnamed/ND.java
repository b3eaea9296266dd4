package unnamed;

/**
 * A measured child (Compose ui Placeable): d is its width, e its height; placeAt sets where it goes.
 */
public class ND {
    public int d;
    public int e;
    public int x;
    public int y;

    public ND(int width, int height) {
        this.d = width;
        this.e = height;
    }

    public void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
