/*
 * Presents a CustomMap as a mutable set, either of its entries (kind 0) or of its keys (any other
 * kind), reading and writing straight through to the map rather than keeping a copy. Queries and
 * removals are forwarded to the map, and size comes from its entryCount field. Adding is refused
 * in both modes. Iteration hands the map to EntryIterator or KeyIterator, so changes made through
 * the view or the map show up in both.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.collections.AbstractMutableSet;

public final class MapView extends AbstractMutableSet {

	// 0: view of the map's entries, otherwise view of its keys
	public final int kind;
	public final CustomMap map;

	public MapView(int kind, CustomMap map) {
		this.kind = kind;
		this.map = map;
	}

	/**
	 * Both kinds reject additions, because a set view has no value to pair with a new key.
	 */
	@Override
	public final boolean add(Object obj) {
		switch (kind) {
			case 0:
				throw new UnsupportedOperationException();
			default:
				throw new UnsupportedOperationException();
		}
	}

	/**
	 * Clearing either view clears the whole backing map.
	 */
	@Override
	public final void clear() {
		switch (kind) {
			case 0:
				map.clear();
				break;
			default: 
				map.clear();
				break;
		}
	}

	@Override
	public final boolean contains(Object entry) {
		switch (kind) {
			case 0:
				if (!(entry instanceof Map.Entry)) {
					return false;
				}
				Map.Entry entry2 = (Map.Entry) entry;
				if (entry2 == null) {
					entry2 = null;
				}
				if (entry2 == null) {
					return false;
				}
				Object key = entry2.getKey();
				CustomMap current = map;
				Object stored = current.get(key);
				// A non-null stored value must equal the entry's value. A null from get counts
				// only when the entry's value is also null and containsKey confirms the key is
				// present, so an entry (k, null) does not match when k is absent.
				return stored != null ? stored.equals(entry2.getValue()) : entry2.getValue() == null && current.containsKey(entry2.getKey());
			default: 
				return map.containsKey(entry);
		}
	}

	@Override
	public final Iterator iterator() {
		switch(kind) {
			case 0:
				return new EntryIterator(map);
			default: 
				// The key iterator is given eight fresh DefaultIteratorFrame(1) instances, one for
				// each slot.
				IteratorFrame[] frames = new IteratorFrame[8];
				int i = 0;
				while (i < 8) {
					frames[i] = new DefaultIteratorFrame(1);
					i++;
				}
				return new KeyIterator(map, frames);
				
		}
	}

	@Override
	public final boolean remove(Object entry) {
		switch (kind) {
			case 0:
				if (!(entry instanceof Map.Entry)) {
					return false;
				}
				Map.Entry entry2 = (Map.Entry) entry;
				if (entry2 == null) {
					entry2 = null;
				}
				if (entry2 == null) {
					return false;
				}
				Object key = entry2.getKey();
				Object value = entry2.getValue();
				return map.remove(key, value);
			default: 
				CustomMap current = this.map;
				// Checking containsKey first lets the method return true only when a key was
				// actually present to remove.
				if (current.containsKey(entry)) {
					current.remove(entry);
					return true;
				}
				return false;
		}
	}

	@Override
	public final int getSize() {

		switch (kind) {
			case 0:
				CustomMap current = map;
				// getClass() serves as a null check here, so a null map throws a
				// NullPointerException before entryCount is read.
				current.getClass();
				return current.entryCount;
			default: 
				CustomMap current2 = map;
				current2.getClass();
				int result = current2.entryCount;
				return result;
		}
	}
}
