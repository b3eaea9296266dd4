package unnamed;

import java.io.Closeable;

/**
 * A SQLite program whose arguments are bound as (value, index), indices from 1
 * (androidx.sqlite SupportSQLiteProgram).
 */
public interface SupportSQLiteProgram extends Closeable {
    /** bindLong */
    void B(long value, int index);

    /** bindBlob */
    void E(byte[] value, int index);

    /** bindDouble */
    void m(double value, int index);

    /** bindNull */
    void u(int index);

    /** bindString */
    void v(String value, int index);

    @Override
    void close();
}
