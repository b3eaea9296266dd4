package unnamed;

/**
 * What holds a tagged entry once it is linked; the files call none of its members.
 */
public interface EntryLink {
}
