package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;

/**
 * The items a lazy layout keeps pinned (Compose's LazyLayoutPinnedItemList, a final class, held).
 */
public final class ContentBlock {
    public final LazyLayoutPinnedItemList list;

    public ContentBlock(LazyLayoutPinnedItemList list) {
        this.list = list;
    }
}
