/*
 * Iterates over a PersistentHashMapBuilder's trie and allows removal through the iterator. next
 * fails fast when the builder's mod count differs from expectedModCount, remembers the key it is
 * about to return, and advances through the parent iterator. remove deletes that key through the
 * map. When entries remain, it rebuilds the path from the new root down to the key that was next,
 * so iteration resumes at the same element. It then adopts the builder's new mod count, so its own
 * change is not reported as concurrent.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeKt;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.TypeIntrinsics;

public class PersistentHashMapBuilderBaseIterator extends PersistentHashMapBaseIterator {
    /**
     * Key returned by the latest next; remove deletes it and then resets this field to null.
     */
    public Object lastKey;
    /**
     * True between a next and the following remove, so each returned element can be removed at
     * most once.
     */
    public boolean canRemove;
    public final PersistentHashMapBuilder map;
    /**
     * Mod count the iterator last synchronized with; it is refreshed after every remove.
     */
    public int expectedModCount;

    public PersistentHashMapBuilderBaseIterator(PersistentHashMapBuilder persistentHashMap, TrieNodeBaseIterator[] mapNodes) {
        super(persistentHashMap.getNode$runtime_release(), mapNodes);
        this.map = persistentHashMap;
        this.expectedModCount = persistentHashMap.getModCount$runtime_release();
    }

    /**
     * Rebuilds the path to key starting from trieNode at the given level, using 5 hash bits per
     * level. Shifts up to 30 (levels 0 to 6) use bitmap nodes, and deeper levels use a collision
     * node. At level 2 the shift is 10, and the bit is 1 shifted by the hash segment taken at 10.
     * The key must be present, because the collision scan stops only on a match.
     */
    public final void insert(int hash, TrieNode trieNode, Object key, int level) {
        int shift = 5 * level;
        TrieNodeBaseIterator[] mapNodes = getPath();
        if (shift <= 30) {
            int bit = 1 << TrieNodeKt.indexSegment(hash, shift);
            // When the key is stored directly in this node, this level points at its key index
            // within the entry region, which is entryCount * 2 cells of key/value pairs, and the
            // path ends here.
            if (trieNode.hasEntryAt$runtime_release(bit)) {
                int indexOf = trieNode.entryKeyIndex$runtime_release(bit);
                mapNodes[level].reset(trieNode.getBuffer$runtime_release(), trieNode.entryCount$runtime_release() * 2, indexOf);
                setPathLastIndex(level);
                return;
            }
            // Otherwise the key lies in a child, so this level points at the child's index and the
            // method recurses one level down.
            int insertionIndex = trieNode.nodeIndex$runtime_release(bit);
            TrieNode child = trieNode.nodeAtIndex$runtime_release(insertionIndex);
            mapNodes[level].reset(trieNode.getBuffer$runtime_release(), trieNode.entryCount$runtime_release() * 2, insertionIndex);
            insert(hash, child, key, level + 1);
            return;
        }
        // Collision node: scan its entries linearly for the key
        TrieNodeBaseIterator mapNode = mapNodes[level];
        Object[] buffer = trieNode.getBuffer$runtime_release();
        // Collision nodes hold only entries, so the whole buffer is scanned from index 0.
        mapNode.reset(buffer, buffer.length, 0);
        while (true) {
            TrieNodeBaseIterator current = mapNodes[level];
            if (Check.equal(current.currentKey(), key)) {
                setPathLastIndex(level);
                return;
            }
            mapNodes[level].moveToNextKey();
        }
    }

    @Override
    public final Object next() {
        // This check runs first, so a map changed elsewhere throws ConcurrentModificationException
        // even when no elements remain.
        if (this.map.getModCount$runtime_release() != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        TrieNodeBaseIterator mapNode = getPath()[getPathLastIndex()];
        // The key is read before super.next advances the path.
        this.lastKey = mapNode.currentKey();
        this.canRemove = true;
        return super.next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // hasNext is sampled before the removal, because the removal restructures the trie and
        // invalidates the current path.
        boolean hasNext = hasNext();
        PersistentHashMapBuilder persistentHashMap = this.map;
        if (hasNext) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            // The key that would come next is captured before removing, then found again from the
            // new root; a null key uses hash 0.
            TrieNodeBaseIterator mapNode = getPath()[getPathLastIndex()];
            Object currentKey = mapNode.currentKey();
            TypeIntrinsics.asMutableMap(persistentHashMap).remove(this.lastKey);
            insert(currentKey != null ? currentKey.hashCode() : 0, persistentHashMap.getNode$runtime_release(), currentKey, 0);
        } else {
            // No element follows, so no path needs rebuilding.
            TypeIntrinsics.asMutableMap(persistentHashMap).remove(this.lastKey);
        }
        this.lastKey = null;
        this.canRemove = false;
        this.expectedModCount = persistentHashMap.getModCount$runtime_release();
    }
}
