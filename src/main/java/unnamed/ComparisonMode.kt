package unnamed

/** What a live delta is measured against (KartingSettings.sectorRef / deltaRef, stored by name). */
enum class ComparisonMode { LAST_LAP, SESSION, ALL_TIME, CUSTOM }
