package unnamed;

/**
 * One level of a key iterator's path through a hash trie (TrieNodeBaseIterator); CustomMap is flat,
 * so its iterators keep the frames without walking them.
 */
public class IteratorFrame {
}
