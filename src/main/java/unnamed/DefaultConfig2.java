/*
 * Provides one shared ConfigBase instance created with 3, false and false.
 */
package unnamed;

public final class DefaultConfig2 extends ConfigBase {
    public static final DefaultConfig2 INSTANCE = new DefaultConfig2(3, false, false);

    public DefaultConfig2(int i, boolean z, boolean z1) {
        super(i, z, z1);
    }
}
