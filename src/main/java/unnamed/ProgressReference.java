package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A function reference bound to a (double, String) progress method of its receiver, as the MoTeC
 * export builds it for TrackViewModel.reportExportProgress(fraction, detail): invoking it calls
 * that method by its name on the bound receiver.
 */
public final class ProgressReference extends FunctionReferenceImpl implements Function2 {
    private final Method method;

    public ProgressReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        try {
            method = owner.getMethod(name, double.class, String.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("no method " + signature + " on " + owner.getName(), e);
        }
    }

    @Override
    public Object invoke(Object fraction, Object detail) {
        try {
            method.invoke(receiver, fraction, detail);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
        return Unit.INSTANCE;
    }
}
