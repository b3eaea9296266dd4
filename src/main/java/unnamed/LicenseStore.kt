package unnamed

import android.content.Context

/** The Early Access licence: the key table shipped in the assets, the check, and whether PRO is unlocked. */
object LicenseStore {
	/** True only once a key has passed KartingSchemaOpener.parseLicenseKey; nothing else sets it. */
	@JvmField
	val unlocked = StateFlowImpl(false)

	fun activate(context: Context, key: String): LicenseResult {
		val table = context.assets.open("license_table.bin").use { it.readBytes() }
		val result = KartingSchemaOpener(table).parseLicenseKey(key)
		if (result is LicenseInfo) unlocked.value = true
		return result
	}
}
