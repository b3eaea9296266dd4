package unnamed;

/**
 * A job that its parent can attach as a child.
 */
public interface StopCondition extends CoroutineJob {
}
