package unnamed;

import java.lang.reflect.Method;

/** The reflected android.os.SystemProperties class and getBoolean method. */
public final class SystemPropertyCache {
    public static Class<?> clazz;
    public static Method method;
}
