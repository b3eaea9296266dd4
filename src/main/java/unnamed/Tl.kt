package unnamed

import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

/** The files' names for androidx.sqlite's SupportSQLiteDatabase and its calls. */
typealias Tl = SupportSQLiteDatabase

fun Tl.l(sql: String): Cursor = query(sql)
fun Tl.k(query: SupportSQLiteQuery): Cursor = query(query)
fun Tl.g(sql: String) = execSQL(sql)
fun Tl.d(sql: String): SupportSQLiteStatement = compileStatement(sql)

/** The files' name for Room's DatabaseConfiguration: b = migrations, g = requireMigration. */
typealias kf = DatabaseConfiguration

val kf.b: RoomDatabase.MigrationContainer get() = migrationContainer
val kf.g: Boolean get() = requireMigration
@Suppress("UNCHECKED_CAST")
val kf.h: Set<Int>?
	get() = DatabaseConfiguration::class.java.getDeclaredField("migrationNotRequiredFrom")
		.apply { isAccessible = true }.get(this) as Set<Int>?
val RoomDatabase.MigrationContainer.a: Map<Int, Map<Int, androidx.room.migration.Migration>> get() = getMigrations()

val RoomOpenHelper.ValidationResult.a: Boolean get() = isValid
val RoomOpenHelper.ValidationResult.b: String? get() = expectedFoundMsg
