package unnamed;

/** The track light the live-timing feed reports; color is its name there (e.g. "red", "yellow", "chequered"). */
public abstract class Light {
    public final String color;

    protected Light(String color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && color.equals(((Light) other).color);
    }

    @Override
    public int hashCode() {
        return color.hashCode();
    }
}
