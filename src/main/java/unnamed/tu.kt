package unnamed

/** A lazy list's content (Compose foundation's LazyLayoutIntervalContent): a = its interval list. */
open class tu(@JvmField val a: KartingSchemaOpener)
