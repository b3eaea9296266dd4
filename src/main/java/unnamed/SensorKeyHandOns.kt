package unnamed

/** The first set of entries SensorKeys makes keys for. */
enum class BaseEntry { LAP, PIT, POSITION, SECTOR_ONE, SECTOR_TWO, SESSION_SPEED, THROTTLE }

/** The second set of entries SensorKeys makes keys for. */
enum class SensorEntry { BOOST, BRAKE, DELTA, DELTA_TIME, FLAG, FUEL, GEAR, LAP_DURATION, LAP_SPEED, LAP_TIME, RPM, SESSION, SESSION_TIME, TEMP, TYRE }

/** The type of the values a key stands for. */
enum class ValueType {
	DOUBLE, FLOAT, INT, LONG, SHORT, BYTE, BOOLEAN, CHAR, BIG_DECIMAL, BIG_INTEGER, LOCAL_TIME, INSTANT, YEAR_MONTH, MONTH_DAY, PERIOD, DURATION,
	DATE, TIME, DATE_TIME, OFFSET_TIME, OFFSET_DATE_TIME, ZONED_DATE_TIME,
}

/** The other kind of SensorKeys' keys: an entry with the type of its values. */
class SensorKey(@JvmField val entry: Enum<*>, @JvmField val valueType: ValueType)

/** The key SensorKeys reads before making its own: the lap entry as a double. */
object SensorKeyDefaults {
	@JvmField val DEFAULT = LapDao(BaseEntry.LAP, ValueType.DOUBLE)
}

