package unnamed;

/**
 * An entry of a chart (PeakSelector): its series gives the current progress and the total the
 * peak is taken over.
 */
public class ChartEntry {
    public Series series;

    /** A value read at the time it is asked for (an animated progress). */
    public interface Progress {
        float current();
    }

    /** A chart series: its progress so far and its total. */
    public abstract static class Series {
        public Progress progress;

        public abstract float total();
    }
}
