/*
 * A List that adds snapshot, ByteChunk appending, indexed reads and a List view.
 */
package unnamed;

import java.util.List;

public interface TrackList extends List {
    TrackList snapshot();

    void addItem(ByteChunk value);

    Object itemAt(int index);

    List asList();
}
