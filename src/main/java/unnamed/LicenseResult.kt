/*
 * LicenseInfo carries a passing key's decoded fields, and each failure is a stateless singleton.
 */
package unnamed

/** What parseLicenseKey makes of a key. */
sealed interface LicenseResult

data class LicenseInfo(val featureFlags: Int, val trailingByte: Int, val serial: Long) : LicenseResult

object LicenseNotFound : LicenseResult

object LicenseBadChecksum : LicenseResult

object LicenseBadSignature : LicenseResult

object LicenseMalformed : LicenseResult
