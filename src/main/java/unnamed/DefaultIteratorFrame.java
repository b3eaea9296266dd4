package unnamed;

/**
 * An IteratorFrame of the keys (kind 1) or entries of a trie level (TrieNodeKeysIterator).
 */
public final class DefaultIteratorFrame extends IteratorFrame {
    public final int kind;

    public DefaultIteratorFrame(int kind) {
        this.kind = kind;
    }
}
