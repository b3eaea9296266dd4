package unnamed;

/**
 * What a tagged entry comes from (its iterator); the files call none of its members.
 */
public interface EntrySource {
}
