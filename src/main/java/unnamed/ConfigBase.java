package unnamed;

/**
 * A shared configuration: a count and two flags, as its instances are built.
 */
public class ConfigBase {
    public final int count;
    public final boolean first;
    public final boolean second;

    public ConfigBase(int count, boolean first, boolean second) {
        this.count = count;
        this.first = first;
        this.second = second;
    }
}
