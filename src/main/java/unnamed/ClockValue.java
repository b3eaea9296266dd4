/*
 * Returns a timestamp by reading its clock again on every call, passing fromStart through, so
 * nothing is cached between calls.
 */
package unnamed;

public final class ClockValue implements Timestamped {
    public final ClockSource clock;
    public final boolean fromStart;

    public ClockValue(ClockSource clock, boolean fromStart) {
        this.clock = clock;
        this.fromStart = fromStart;
    }

    @Override
    public long getTimestamp() {
        return clock.read(this.fromStart);
    }
}
