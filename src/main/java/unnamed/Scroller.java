package unnamed;

/** PolicyHolder's library roles; their members are declared in PolicyHolder's interfaces below. */
public interface Scroller extends TimedSample {
}
