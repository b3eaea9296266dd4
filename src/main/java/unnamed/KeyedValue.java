/*
 * Abstract base for values identified by key, class, name, label and an integer kind, with
 * equality and hashing over all seven fields.
 */
package unnamed;

import java.io.Serializable;

public abstract class KeyedValue implements Kinded, Serializable {
    public final boolean flag;
    public final Object key;
    public final int kind;
    public final String label;
    public final int mode;
    public final String name;
    public final Class type;

    public KeyedValue(int i, Class cls, Object obj, String str, String str2) {
        this.key = obj;
        this.type = cls;
        this.name = str;
        this.label = str2;
        // The only constructor fixes flag to false and mode to 4, so those fields match across
        // instances, though equality and hashing still read them.
        this.flag = false;
        this.kind = i;
        this.mode = 4;
    }

    @Override // unnamed.Kinded
    public final int getKind() {
        return this.kind;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyedValue)) {
            return false;
        }
        KeyedValue keyedValue = (KeyedValue) obj;
        // key may be null and is compared with a null-aware check, while type, name and label are
        // dereferenced and so must be non-null.
        return this.flag == keyedValue.flag && this.kind == keyedValue.kind && this.mode == keyedValue.mode && Checks.areEqual(this.key, keyedValue.key) && this.type.equals(keyedValue.type) && this.name.equals(keyedValue.name) && this.label.equals(keyedValue.label);
    }

    public final int hashCode() {
        Object obj = this.key;
        // Folds the fields together with multiplier 31; a null key contributes 0, and the flag
        // adds 1231 or 1237 as Boolean.hashCode does.
        return ((FloatHashUtils.combine(FloatHashUtils.combine((this.type.hashCode() + ((obj != null ? obj.hashCode() : 0) * 31)) * 31, 31, this.name), 31, this.label) + (this.flag ? 1231 : 1237)) * 31 + this.kind) * 31 + this.mode;
    }

    public final String toString() {
        ReflectionHolder.factory.getClass();
        return ReflectionRenderer.render(this);
    }
}
