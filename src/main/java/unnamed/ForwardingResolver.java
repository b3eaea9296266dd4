package unnamed;

public final class ForwardingResolver implements Registry {
    public final RegistryContext context;
    public final ParentRegistry delegate;

    /**
     * Note the argument order: the delegate comes first, then the context, the reverse of the
     * field order.
     */
    public ForwardingResolver(ParentRegistry delegate, RegistryContext context) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public final boolean contains(Object key) {
        return delegate.contains(key);
    }

    @Override
    public final Object lookup(String name) {
        return delegate.lookup(name);
    }

    @Override
    public final RegistryEntry resolve(String name, ValueProvider options) {
        return delegate.resolve(name, options);
    }
}
