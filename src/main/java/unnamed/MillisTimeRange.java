/*
 * Holds two final long bounds, a start and an end, together with a final boolean live flag.
 */
package unnamed;

public final class MillisTimeRange {
	public final long endMillis;
	public final boolean isLive;

	public final long startMillis;

	public MillisTimeRange(long startMillis, long endMillis, boolean isLive) {
		this.startMillis = startMillis;
		this.endMillis = endMillis;
		this.isLive = isLive;
	}

}
