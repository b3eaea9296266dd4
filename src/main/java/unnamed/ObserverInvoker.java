/*
 * Groups reflective observer methods by the lifecycle event they handle and calls them on a
 * target. The constructor inverts a method-to-event map into lists of methods per event.
 * notifyObservers runs one such list and wraps any reflection failure in a RuntimeException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverInvoker {
    public final HashMap observers;
    public final HashMap observersByKind = new HashMap();

    public ObserverInvoker(HashMap hashMap) {
        // The given map is kept by reference, not copied.
        this.observers = hashMap;
        // Methods sharing an event land in one list in the map's iteration order, which a HashMap
        // does not fix.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            LifecycleEvent lifecycleEvent = (LifecycleEvent) entry.getValue();
            List list = (List) this.observersByKind.get(lifecycleEvent);
            if (list == null) {
                list = new ArrayList();
                this.observersByKind.put(lifecycleEvent, list);
            }
            list.add((ObserverMethod) entry.getKey());
        }
    }

    public static void notifyObservers(List list, LifecycleSource rvSource, LifecycleEvent lifecycleEvent, ObserverTarget target) {
        // A null list, such as the lookup result for an event with no observers, does nothing.
        if (list != null) {
            // Iterates from the last entry to the first, so methods run in reverse list order.
            for (int size = list.size() - 1; size >= 0; size--) {
                ObserverMethod observerMethod = (ObserverMethod) list.get(size);
                try {
                    // The call type tells how many arguments the observer method takes
                    int i = observerMethod.callType;
                    Method method = observerMethod.method;
                    // Type 0 passes no arguments, 1 passes the source, and 2 passes the source and
                    // the event; any other value invokes nothing.
                    if (i == 0) {
                        method.invoke(target, new Object[0]);
                    } else if (i == 1) {
                        method.invoke(target, rvSource);
                    } else if (i == 2) {
                        method.invoke(target, rvSource, lifecycleEvent);
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e2) {
                    // The observer's own exception becomes the cause, replacing the reflective
                    // wrapper in the trace.
                    throw new RuntimeException("Failed to call observer method", e2.getCause());
                }
            }
        }
    }
}
