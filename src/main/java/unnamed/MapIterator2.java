package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public class MapIterator2 extends MapIterator {
    public Object lastKey;
    public boolean canRemove;
    public final PersistentHashMap map;
    public int expectedModCount;

    public MapIterator2(PersistentHashMap persistentHashMap, MapNode[] mapNodes) {
        super(persistentHashMap.root, mapNodes);
        this.map = persistentHashMap;
        this.expectedModCount = persistentHashMap.modCount;
    }

    /**
     * Each level consumes 5 hash bits, so levels up to 6 (shift 30) use the bitmap and level 7 and
     * deeper are collision nodes.
     */
    public final void insert(int hash, TrieNode trieNode, Object key, int level) {
        int shift = 5 * level;
        MapNode[] mapNodes = this.nodes;
        if (shift <= 30) {
            int bit = 1 << HashBits.indexSegment(hash, shift);
            if (trieNode.hasBit(bit)) {
                int indexOf = trieNode.indexOf(bit);
                // The buffer holds key/value pairs, so a node with 3 bitmap entries spans 6 slots.
                mapNodes[level].insertEntries(trieNode.buffer, Integer.bitCount(trieNode.bitmap) * 2, indexOf);
                this.index = level;
                return;
            }
            // The key is not stored directly at this level, so the walk descends into the child at
            // its slot.
            int insertionIndex = trieNode.insertionIndex(bit);
            TrieNode child = trieNode.child(insertionIndex);
            mapNodes[level].insertEntries(trieNode.buffer, Integer.bitCount(trieNode.bitmap) * 2, insertionIndex);
            insert(hash, child, key, level + 1);
            return;
        }
        // Collision node: scan its entries linearly for the key
        MapNode mapNode = mapNodes[level];
        Object[] buffer = trieNode.buffer;
        mapNode.insertEntries(buffer, buffer.length, 0);
        // Steps by 2 over key/value pairs and stops only on a match, so the key must be present in
        // this node.
        while (true) {
            MapNode current = mapNodes[level];
            if (Check.equal(current.buffer[current.position], key)) {
                this.index = level;
                return;
            }
            mapNodes[level].position += 2;
        }
    }

    @Override
    public final Object next() {
        // Fails fast if the map changed other than through this iterator's own `remove`.
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        MapNode mapNode = this.nodes[this.index];
        // The key is remembered before advancing, because `remove` needs the key of the element
        // last returned.
        this.lastKey = mapNode.buffer[mapNode.position];
        this.canRemove = true;
        return super.next();
    }

    /**
     * Allowed once per `next`.
     */
    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        boolean hasNext = this.hasNext;
        PersistentHashMap persistentHashMap = this.map;
        if (hasNext) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            MapNode mapNode = this.nodes[this.index];
            Object currentKey = mapNode.buffer[mapNode.position];
            // Removing may rebuild the trie, so the iterator walks again from the new root to the
            // key it was about to return. A null key uses hash 0.
            LastIndexHelper.asMutableMap(persistentHashMap).remove(this.lastKey);
            insert(currentKey != null ? currentKey.hashCode() : 0, persistentHashMap.root, currentKey, 0);
        } else {
            LastIndexHelper.asMutableMap(persistentHashMap).remove(this.lastKey);
        }
        this.lastKey = null;
        this.canRemove = false;
        // Taking on the new count keeps this iterator's own removal from failing the next `next`.
        this.expectedModCount = persistentHashMap.modCount;
    }
}
