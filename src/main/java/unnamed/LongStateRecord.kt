/*
 * Holds one Long as a Compose snapshot state record, copied by value on assign and create.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord

class LongStateRecord(@JvmField var value: Long) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as LongStateRecord).value
    }

    override fun create(): StateRecord = LongStateRecord(value)
}
