package unnamed;

/**
 * Renders a lambda or function reference the way Kotlin does without kotlin-reflect: its first
 * generic interface, less the kotlin.jvm.functions prefix.
 */
public final class ReflectionRenderer {
    private ReflectionRenderer() {
    }

    public static String render(Kinded function) {
        String text = function.getClass().getGenericInterfaces()[0].toString();
        return text.startsWith("kotlin.jvm.functions.") ? text.substring("kotlin.jvm.functions.".length()) : text;
    }
}
