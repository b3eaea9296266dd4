/*
 * Composition local with structural policy, defaulting through DefaultConfigFactory.INSTANCE.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ProvidedCompositionLocal DEFAULT_CONFIG = new ProvidedCompositionLocal(PolicyHolder.structuralPolicy, DefaultConfigFactory.INSTANCE);
}
