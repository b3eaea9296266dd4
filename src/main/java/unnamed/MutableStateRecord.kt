/*
 * Holds one value: a copies another record's value into this one, and b returns a new record with
 * the same value.
 */
package unnamed

class MutableStateRecord<T>(@JvmField var value: T) : lP() {

    @Suppress("UNCHECKED_CAST")
    override fun a(p: lP) {
        this.value = (p as MutableStateRecord<T>).value
    }

    override fun b(): lP {
        return MutableStateRecord(this.value)
    }
}
