package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The step from version migrationId + 1 to migrationId + 2. Its SQL runs in
 * KartingSchemaOpener.onUpgrade, which picks the statements by migrationId.
 */
class KartingMigration(@JvmField val migrationId: Int) : Migration(migrationId + 1, migrationId + 2) {
	override fun migrate(db: SupportSQLiteDatabase) {
	}
}
