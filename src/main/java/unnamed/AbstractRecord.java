/*
 * Base for records that size themselves by schema and write themselves out.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractRecord {
    protected int memoizedHashCode;

    public abstract int sizeOf(RecordSchema schema);

    public abstract void writeTo(Writer writer) throws IOException;
}
