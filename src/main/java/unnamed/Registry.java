/*
 * Interface to test a value, look up a key, or resolve a key through a ValueProvider into a
 * RegistryEntry.
 */
package unnamed;

public interface Registry {
    public boolean contains(Object value);

    public Object lookup(String key);

    public RegistryEntry resolve(String key, ValueProvider provider);
}
