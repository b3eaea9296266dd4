/*
 * Single shared status value whose text form is "Active".
 */
package unnamed;

public final class ActiveState implements Status {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
