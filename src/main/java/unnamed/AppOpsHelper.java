/*
 * Static pass-throughs to Android's AppOpsManager and Context: proxy app-op noting, system-service
 * lookup by class, and mapping a permission name to its app-op name.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsHelper {

    public static int noteProxy(AppOpsManager appOpsManager, String str, String str2) {
        return appOpsManager.noteProxyOp(str, str2);
    }

    /**
     * Unlike noteProxy, this returns an error mode instead of throwing a SecurityException when
     * the op is denied.
     */
    public static int noteProxyNoThrow(AppOpsManager appOpsManager, String str, String str2) {
        return appOpsManager.noteProxyOpNoThrow(str, str2);
    }

    public static <T> T getService(Context context, Class<T> cls) {
        return context.getSystemService(cls);
    }

    public static String toAppOp(String str) {
        return AppOpsManager.permissionToOp(str);
    }
}
