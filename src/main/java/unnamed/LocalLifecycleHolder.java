/*
 * Initializes one static CompositionLocal for the lifecycle owner. Reflection looks up
 * getLocalLifecycleOwner in the Compose UI platform class. The result is used only if the method
 * has no kotlin.Deprecated annotation and returns a CompositionLocal. A missing class or method,
 * any thrown error, a deprecated method or a wrong return type all fall back to a new
 * StaticCompositionLocal seeded with NodeFactory.EMPTY.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import androidx.compose.runtime.CompositionLocal;

import kotlin.ResultKt;

public abstract class LocalLifecycleHolder {
    public static final CompositionLocal lifecycleOwnerLocal;

    // Reuses the platform's lifecycle owner local when it can be found and is not marked; otherwise creates one
    static {
        Object fallback = null;
        Object objResult;
        try {
            ClassLoader classLoader = LifecycleSource.class.getClassLoader();
            Checks.checkNotNull(classLoader);
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            // The scan stops at the first kotlin.Deprecated annotation and yields null. Only after
            // every annotation is checked is the method invoked.
            while (true) {
                if (i < length) {
                    if (!(annotations[i] instanceof kotlin.Deprecated)) {
                        i++;
                        continue;
                    }
                } else {
                    // The method is static, so it is invoked with a null receiver and no
                    // arguments.
                    Object objInvoke = method.invoke(null, new Object[0]);
                    if (objInvoke instanceof CompositionLocal) {
                        objResult = (CompositionLocal) objInvoke;
                        break;
                    }
                }
                objResult = null;
                break;
            }
        } catch (Throwable th) {
            // Any Throwable, including ClassNotFoundException or NoSuchMethodException, is
            // captured as a Result failure instead of failing class initialization.
            objResult = ResultKt.createFailure(th);
        }
        // A failure maps to null, so every unusable outcome reaches the fallback below.
        CompositionLocal value = (CompositionLocal) (!(objResult instanceof kotlin.Result.Failure) ? objResult : fallback);
        if (value == null) {
            NodeFactory empty = NodeFactory.EMPTY;
            value = new StaticCompositionLocal(empty);
        }
        lifecycleOwnerLocal = value;
    }
}
