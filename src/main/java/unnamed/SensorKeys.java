/*
 * Builds a fixed table of static sensor keys, each pairing one BaseEntry or SensorEntry constant
 * with one ValueType. All of them are created once in the static initializer when the class is
 * first initialized. Most keys are LapDao instances, and three are SensorKey instances. Because
 * the class is abstract, it cannot be instantiated directly. resolveOrFalse wraps a Resolver so
 * that callers get Boolean.FALSE instead of null.
 */
package unnamed;

public abstract class SensorKeys {
    public static final LapDao throttleKey;
    public static final LapDao sectorOneKey;
    public static final LapDao boostKey;
    public static final LapDao tempKey;
    public static final LapDao positionKey;
    public static final LapDao sessionKey;
    public static final SensorKey sessionTimeKey;
    public static final LapDao deltaTimeKey;
    public static final LapDao fuelKey;
    public static final SensorKey sessionSpeedKey;
    public static final SensorKey deltaKey;
    public static final LapDao lapSpeedKey;
    public static final LapDao brakeKey;
    public static final LapDao gearKey;
    public static final LapDao tyreKey;
    public static final LapDao lapTimeKey;
    public static final LapDao rpmKey;
    public static final LapDao pitKey;
    public static final LapDao flagKey;
    public static final LapDao sectorTwoKey;

    static {
        // Every key below takes an entry constant and a value type in the same order, and each
        // final field is assigned exactly once in this block.
        BaseEntry baseEntry = BaseEntry.LAP;
        ValueType timeDouble = ValueType.DOUBLE;
        // read for its class initialization
        LapDao defaultKey = SensorKeyDefaults.DEFAULT;
        new LapDao(baseEntry, timeDouble);
        BaseEntry baseEntry2 = BaseEntry.SECTOR_ONE;
        ValueType timeFloat = ValueType.FLOAT;
        // The two sector keys use BaseEntry constants and differ in value type: FLOAT for sector
        // one and INT for sector two.
        sectorOneKey = new LapDao(baseEntry2, timeFloat);
        BaseEntry baseEntry3 = BaseEntry.SECTOR_TWO;
        ValueType timeInt = ValueType.INT;
        sectorTwoKey = new LapDao(baseEntry3, timeInt);
        SensorEntry sensorEntry = SensorEntry.LAP_TIME;
        ValueType timeLong = ValueType.LONG;
        // From here on the keys mix SensorEntry and BaseEntry constants, so the entry type has to
        // match the constant's enum when a key is changed.
        lapTimeKey = new LapDao(sensorEntry, timeLong);
        SensorEntry sensorEntry2 = SensorEntry.LAP_SPEED;
        ValueType timeShort = ValueType.SHORT;
        lapSpeedKey = new LapDao(sensorEntry2, timeShort);
        SensorEntry sensorEntry3 = SensorEntry.FUEL;
        ValueType timeByte = ValueType.BYTE;
        fuelKey = new LapDao(sensorEntry3, timeByte);
        BaseEntry baseEntry4 = BaseEntry.THROTTLE;
        ValueType timeBoolean = ValueType.BOOLEAN;
        // The throttle key takes a BaseEntry constant, whereas the brake key below takes a
        // SensorEntry constant.
        throttleKey = new LapDao(baseEntry4, timeBoolean);
        SensorEntry sensorEntry4 = SensorEntry.BRAKE;
        ValueType timeChar = ValueType.CHAR;
        brakeKey = new LapDao(sensorEntry4, timeChar);
        SensorEntry sensorEntry5 = SensorEntry.GEAR;
        ValueType timeBigDecimal = ValueType.BIG_DECIMAL;
        gearKey = new LapDao(sensorEntry5, timeBigDecimal);
        SensorEntry sensorEntry6 = SensorEntry.RPM;
        ValueType timeBigInteger = ValueType.BIG_INTEGER;
        rpmKey = new LapDao(sensorEntry6, timeBigInteger);
        SensorEntry sensorEntry7 = SensorEntry.TYRE;
        ValueType timeLocalTime = ValueType.LOCAL_TIME;
        tyreKey = new LapDao(sensorEntry7, timeLocalTime);
        SensorEntry sensorEntry8 = SensorEntry.BOOST;
        ValueType timeInstant = ValueType.INSTANT;
        boostKey = new LapDao(sensorEntry8, timeInstant);
        SensorEntry sensorEntry9 = SensorEntry.TEMP;
        ValueType timeYearMonth = ValueType.YEAR_MONTH;
        tempKey = new LapDao(sensorEntry9, timeYearMonth);
        BaseEntry baseEntry5 = BaseEntry.PIT;
        ValueType timeMonthDay = ValueType.MONTH_DAY;
        pitKey = new LapDao(baseEntry5, timeMonthDay);
        BaseEntry baseEntry6 = BaseEntry.POSITION;
        ValueType timePeriod = ValueType.PERIOD;
        positionKey = new LapDao(baseEntry6, timePeriod);
        SensorEntry sensorEntry10 = SensorEntry.LAP_DURATION;
        ValueType timeDuration = ValueType.DURATION;
        new LapDao(sensorEntry10, timeDuration);
        SensorEntry sessionEntry = SensorEntry.SESSION;
        ValueType timeDate = ValueType.DATE;
        // The session key is a LapDao, while the session speed and session time keys that follow
        // are SensorKey instances.
        sessionKey = new LapDao(sessionEntry, timeDate);
        BaseEntry baseEntry7 = BaseEntry.SESSION_SPEED;
        ValueType timeTime = ValueType.TIME;
        // This key and two others are SensorKey, not LapDao, so the field type and the constructor
        // must change together.
        sessionSpeedKey = new SensorKey(baseEntry7, timeTime);
        SensorEntry sensorEntry11 = SensorEntry.SESSION_TIME;
        ValueType timeDateTime = ValueType.DATE_TIME;
        sessionTimeKey = new SensorKey(sensorEntry11, timeDateTime);
        SensorEntry sensorEntry12 = SensorEntry.DELTA;
        ValueType timeOffsetTime = ValueType.OFFSET_TIME;
        deltaKey = new SensorKey(sensorEntry12, timeOffsetTime);
        SensorEntry sensorEntry13 = SensorEntry.DELTA_TIME;
        ValueType timeOffsetDateTime = ValueType.OFFSET_DATE_TIME;
        // After the three SensorKey entries, the delta-time and flag keys go back to LapDao, which
        // matches their declared field types.
        deltaTimeKey = new LapDao(sensorEntry13, timeOffsetDateTime);
        SensorEntry sensorEntry14 = SensorEntry.FLAG;
        ValueType timeZonedDateTime = ValueType.ZONED_DATE_TIME;
        flagKey = new LapDao(sensorEntry14, timeZonedDateTime);
    }

    /**
     * A null value short-circuits to Boolean.FALSE without calling the resolver. Otherwise the
     * resolver's result is returned, with null replaced by Boolean.FALSE. For example, a resolver
     * that yields null for a non-null value still produces FALSE, so callers never receive null.
     */
    public static final Object resolveOrFalse(Object value, Resolver resolver, ResolveContext context) {
        if (value == null) {
            return Boolean.FALSE;
        }
        Object result = resolver.resolve(context, value);
        return result != null ? result : Boolean.FALSE;
    }
}
