package unnamed;

public final class ReflectionClass extends ClassReferenceBase {
    public ReflectionClass(Class type) {
        super(type);
    }
}
