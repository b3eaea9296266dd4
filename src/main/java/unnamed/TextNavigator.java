package unnamed;

/**
 * Finds word and non-space boundaries in a text (Compose ui-text's SegmentFinder); -1 when there is
 * none.
 */
public interface TextNavigator {
    int previousWordStart(int offset);

    int nextWordEnd(int offset);

    int nextNonSpace(int offset);

    int previousNonSpace(int offset);
}
