package unnamed;

import java.io.Closeable;

/**
 * A SQLite program whose arguments are bound as (value, index), indices from 1
 * (androidx.sqlite SupportSQLiteProgram).
 */
public interface SupportSQLiteProgram extends Closeable {
    void bindLong(long value, int index);

    void bindBlob(byte[] value, int index);

    void bindDouble(double value, int index);

    void bindNull(int index);

    void bindString(String value, int index);

    @Override
    void close();
}
