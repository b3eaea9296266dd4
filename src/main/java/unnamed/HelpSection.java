package unnamed;

import java.util.List;

/**
 * One section of the report's help page: a title drawn at titleSize and its (term, explanation)
 * entries; an empty term makes a plain paragraph.
 */
public final class HelpSection {
    public final String title;
    public final float titleSize;
    public final List entries;

    public HelpSection(String title, float titleSize, List entries) {
        this.title = title;
        this.titleSize = titleSize;
        this.entries = entries;
    }
}
