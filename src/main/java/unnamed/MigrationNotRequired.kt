package unnamed

import androidx.room.DatabaseConfiguration

/** Room's private DatabaseConfiguration.migrationNotRequiredFrom: the versions from which no migration is required. */
@Suppress("UNCHECKED_CAST")
val DatabaseConfiguration.migrationNotRequiredVersions: Set<Int>?
	get() = DatabaseConfiguration::class.java.getDeclaredField("migrationNotRequiredFrom")
		.apply { isAccessible = true }.get(this) as Set<Int>?
