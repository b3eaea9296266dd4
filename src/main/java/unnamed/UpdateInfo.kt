package unnamed

/** The newest published version of the app and where to download it. */
data class UpdateInfo(@JvmField val version: String, @JvmField val url: String)
