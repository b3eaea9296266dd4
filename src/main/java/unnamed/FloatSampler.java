/*
 * Supplies a float value for a monotonic time in nanoseconds, using the given search strategy.
 */
package unnamed;

public interface FloatSampler {
    float sampleAt(long monotonicTimeNs, Semantics searchStrategy);
}
