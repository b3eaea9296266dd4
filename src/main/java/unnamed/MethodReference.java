package unnamed;

/**
 * A bound method reference (Kotlin FunctionReference): the receiver, the declaring class, the
 * method's name and descriptor. Called with or without an argument, it runs invoke().
 */
public abstract class MethodReference implements ClickHandler {
    public final int arity;
    public final int flags;
    public final Class owner;
    public final Object receiver;
    public final String name;
    public final String desc;

    public MethodReference(int arity, int flags, Class owner, Object receiver, String name, String desc) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.receiver = receiver;
        this.name = name;
        this.desc = desc;
    }

    public abstract Object invoke();

    public Object invoke(Object argument) {
        return invoke();
    }
}
