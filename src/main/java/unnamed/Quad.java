/*
 * Groups four QuadValue slots into one immutable value whose equality and hash follow the slots in
 * order.
 */
package unnamed;

public final class Quad {
    public final QuadValue first;
    public final QuadValue second;
    public final QuadValue third;
    public final QuadValue fourth;

    public Quad(QuadValue first, QuadValue second, QuadValue third, QuadValue fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Quad)) {
            return false;
        }
        Quad other2 = (Quad) other;
        QuadValue otherFirst = other2.first;
        QuadValue ownFirst = this.first;
        // Slots are compared from first to fourth, stopping at the first one that differs.
        if (!Checks.isEqual(ownFirst, otherFirst)) {
            return false;
        }
        if (!Checks.isEqual(this.second, other2.second)) {
            return false;
        }
        if (!Checks.isEqual(this.third, other2.third)) {
            return false;
        }
        return Checks.isEqual(this.fourth, other2.fourth);
    }

    @Override
    public final int hashCode() {
        QuadValue ownFirst = this.first;
        // A null slot counts as 0 here and in the three lines below.
        int firstHash = ownFirst == null ? 0 : ownFirst.hashCode();
        QuadValue ownSecond = this.second;
        int secondHash = ownSecond == null ? 0 : ownSecond.hashCode();
        QuadValue ownThird = this.third;
        int thirdHash = ownThird == null ? 0 : ownThird.hashCode();
        QuadValue ownFourth = this.fourth;
        // Folds the four hashes with factor 31: hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 =
        // 31810, and int overflow wraps without error.
        return (((((firstHash * 31) + secondHash) * 31) + thirdHash) * 31) + (ownFourth == null ? 0 : ownFourth.hashCode());
    }
}
