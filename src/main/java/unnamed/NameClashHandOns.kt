package unnamed

// Hand-ons for the library copies of issue 16's fourth wave (group A): the fewest members their lines call.

/** What a DelegatingHolder hands its work to; its lines call no member of it. */
interface Delegate

/** Defaults of a Holder; DelegatingHolder only touches the companion, which initializes the class. */
class HolderDefaults {
	companion object
}

/**
 * Compose's CompositionLocal as the copies subclass it: provided(value) makes the ProvidedValue,
 * getValueSource() is where an unprovided read takes its value (by default the lazily made default).
 */
abstract class CompositionLocal(defaultFactory: () -> Any?) {
	private val defaultValue = lazy(defaultFactory)
	private val defaultValueHolder = object : ValueSource {
		override fun getValue(): Any? = defaultValue.value
	}

	abstract fun provided(value: Any?): ProvidedValue

	open fun getValueSource(): ValueSource = defaultValueHolder
}

/** Compose's ProvidedValue: the local, the value given, whether null was given, the mutation policy, dynamic or not. */
class ProvidedValue(
	@JvmField val local: CompositionLocal,
	@JvmField val value: Any?,
	@JvmField val explicitNull: Boolean,
	@JvmField val policy: Scroller?,
	@JvmField val isDynamic: Boolean,
)

/** The default of DefaultConfig's local: the tree's DEFAULT_CONFIG. */
object DefaultConfigFactory : () -> Any? {
	override fun invoke(): Any? = SharedRoot.DEFAULT_CONFIG
}
