package unnamed;

import java.util.Collection;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

/**
 * The Kotlin package (file facade) that a Java class stands for, as seen without kotlin-reflect.
 */
public final class JavaClassDescriptor implements ClassBasedDeclarationContainer {
    public final Class jClass;

    public JavaClassDescriptor(Class jClass) {
        Checks.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public Class getJClass() {
        return this.jClass;
    }

    @Override
    public Collection getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }
}
