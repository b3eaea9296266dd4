/*
 * Immutable description of a HUD screen by id, name and description. Equality compares all three
 * fields through Checks.equal, and toString prints them in a data-class style.
 */
package unnamed;

public final class HudScreenMeta {
    public final String description;
    public final String id;
    public final String name;

    public HudScreenMeta(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HudScreenMeta)) {
            return false;
        }
        HudScreenMeta hudScreenMeta = (HudScreenMeta) other;
        if (!Checks.equal(this.id, hudScreenMeta.id) || !Checks.equal(this.name, hudScreenMeta.name) || !Checks.equal(this.description, hudScreenMeta.description)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds id's hash times 31 with name through FloatHashUtils.mix, then adds description's
        // hash; id and description must be non-null, since their hashCode is called directly.
        int hash = FloatHashUtils.mix(this.id.hashCode() * 31, 31, this.name);
        return this.description.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HudScreenMeta(id=").append(this.id).append(", name=").append(this.name)
                .append(", description=");
        return HashUtils.appendAndClose(sb, this.description, ")");
    }
}
