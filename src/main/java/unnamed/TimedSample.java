/*
 * Read-only view of a sample: its timestamp, weight and source.
 */
package unnamed;

public interface TimedSample {
   long getTimestamp();

   float getWeight();

   DbQueryUtil getSource();
}
