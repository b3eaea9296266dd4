package unnamed

/** A boxed float state value (a ripple's alpha). */
class WidthState(@JvmField val value: Float)
