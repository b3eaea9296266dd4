package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralvefen.karting.db.KartingDatabase_Impl
import java.util.concurrent.Callable

/** Reads the rows of a query whose values are bound as parameters. */
internal suspend fun <T> KartingDatabase_Impl.read(sql: String, vararg args: Any?, map: (Cursor) -> T): List<T> =
	CoroutinesRoom.execute(this, false, CancellationSignal(), Callable {
		Rows.list(DbQueryUtil.query(this, SimpleSQLiteQuery(sql, args)), map)
	})

/** Runs writes in one transaction; Room's invalidation tracker sees them. */
internal suspend fun <R> KartingDatabase_Impl.write(block: (SupportSQLiteDatabase) -> R): R =
	CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable { block(openHelper.writableDatabase) }) })

internal fun SupportSQLiteDatabase.insertAll(table: String, rows: List<ContentValues>) {
	for (row in rows) insert(table, SQLiteDatabase.CONFLICT_REPLACE, row)
}
