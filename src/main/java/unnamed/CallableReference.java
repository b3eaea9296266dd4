/*
 * Abstract base for a reference to a callable that stores its receiver, owning class, name,
 * signature and a top-level flag. Subclasses supply resolve(), and getKClass builds the container
 * for the owning class.
 */
package unnamed;

import java.io.Serializable;
import kotlin.reflect.KDeclarationContainer;

public abstract class CallableReference implements ReflectedCallable, Serializable {
    public final Object receiver;
    /**
     * Transient, so it is left out when the reference is serialized.
     */
    public transient ReflectedCallable reflected;
    public final String signature;
    public final Class type;
    public final String name;
    public final boolean isTopLevel;

    public abstract ReflectedCallable resolve();

    public CallableReference(Object obj, Class cls, String str, String str2, boolean z) {
        this.receiver = obj;
        this.type = cls;
        this.name = str;
        this.signature = str2;
        this.isTopLevel = z;
    }

    public final KDeclarationContainer getKClass() {
        Class cls = this.type;
        // Top-level declarations get a plain Java-class descriptor; otherwise the owner is wrapped
        // as a Kotlin class through ReflectionHolder.
        if (this.isTopLevel) {
            return new JavaClassDescriptor(cls);
        }
        return ReflectionHolder.createKotlinClass(cls);
    }
}
