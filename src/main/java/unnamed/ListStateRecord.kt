/*
 * Snapshot state record holding a list with its size and modification count.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord
import unnamed.Snapshots.lock

class ListStateRecord(
    var list: ItemList
) : StateRecord() {
    var size = 0
    var modCount = 0

    override fun assign(value: StateRecord) = synchronized(lock) {
        list = (value as ListStateRecord).list
        size = value.size
        modCount = value.modCount
    }

    /**
     * Shares the list; size and modCount start at zero.
     */
    override fun create(): StateRecord = ListStateRecord(list)

}
