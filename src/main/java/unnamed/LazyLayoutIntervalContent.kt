package unnamed

/** A lazy list's content (Compose foundation's LazyLayoutIntervalContent): a = its interval list. */
open class LazyLayoutIntervalContent(@JvmField val a: KartingSchemaOpener)
