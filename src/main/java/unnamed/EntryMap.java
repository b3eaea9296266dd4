/*
 * Gives each subclass instance its own insertion-ordered LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class EntryMap {
    public final LinkedHashMap entries = new LinkedHashMap();
}
