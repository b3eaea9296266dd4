package unnamed

/** A boxed float state value (a ripple's colour alpha). */
class ZoomLevel(@JvmField val value: Float)
