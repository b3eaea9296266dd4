package unnamed;

import kotlin.jvm.KotlinReflectionNotSupportedError;

/**
 * Thrown when a reflection feature needs kotlin-reflect, which is not on the class path.
 */
public class ReflectionUnavailableError extends KotlinReflectionNotSupportedError {
    public ReflectionUnavailableError(String message) {
        super(message);
    }
}
