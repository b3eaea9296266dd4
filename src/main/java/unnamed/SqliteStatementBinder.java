/*
 * Adapter that forwards each bind and close call to the wrapped Android SQLiteProgram, reordering
 * the arguments from (value, index) to SQLiteProgram's (index, value); indexes are 1-based, as in
 * SQLite.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;
import kotlin.jvm.internal.Intrinsics;

public class SqliteStatementBinder implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public SqliteStatementBinder(SQLiteProgram delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        program = delegate;
    }

    @Override
    public final void bindLong(long value, int index) {
        program.bindLong(index, value);
    }

    @Override
    public final void bindBlob(byte[] value, int index) {
        program.bindBlob(index, value);
    }

    @Override
    public final void close() {
        // Closes the wrapped program, so the binder can't be used afterward.
        program.close();
    }

    @Override
    public final void bindDouble(double value, int index) {
        program.bindDouble(index, value);
    }

    @Override
    public final void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public final void bindString(String value, int index) {
        // Null strings are rejected before binding; bindNull binds SQL NULL.
        Intrinsics.checkNotNullParameter(value, "value");
        program.bindString(index, value);
    }
}
