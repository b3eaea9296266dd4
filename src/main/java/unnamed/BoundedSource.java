/*
 * A DataSource whose constructor hands its channel and active flag to SourceBase.
 */
package unnamed;

public class BoundedSource extends SourceBase implements DataSource {
    public BoundedSource(Dispatch channel, boolean active) {
        super(channel, active);
    }
}
