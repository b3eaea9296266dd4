package unnamed;

/**
 * A reference to a Kotlin class, backed by its Java class.
 */
public abstract class ClassReferenceBase {
    public final Class jClass;

    public ClassReferenceBase(Class jClass) {
        Checks.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }
}
