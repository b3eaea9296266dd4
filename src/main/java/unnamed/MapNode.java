/*
 * Immutable key-value entry whose only mutable fields are the next and prev links. Its equals and
 * hashCode follow the Map.Entry formulas but match only other MapNode objects.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry
{

    public final Object key;
    public final Object value;
    public MapNode next;
    public MapNode prev;
    
    public MapNode(final Object key, final Object value) {
        this.key = key;
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Equality is limited to MapNode, so a different Map.Entry with the same key and value
        // compares unequal.
        if (!(o instanceof MapNode)) {
            return false;
        }
        final MapNode mapNode = (MapNode)o;
        // Key and value must be non-null, because equals and hashCode call methods on them
        // directly.
        return this.key.equals(mapNode.key) && this.value.equals(mapNode.value);
    }
    
    @Override
    public final Object getKey() {
        return this.key;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
    
    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }
    
    @Override
    public final Object setValue(final Object o) {
        // Entries are read-only, so setValue always throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }
    
    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
