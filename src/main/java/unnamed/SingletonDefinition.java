package unnamed;

/** A single-instance definition: the factory lambda that makes the instance. */
public class SingletonDefinition {
    public Object factory;
}
