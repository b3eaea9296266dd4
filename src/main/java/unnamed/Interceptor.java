package unnamed;

/**
 * The context element that intercepts continuations (Kotlin ContinuationInterceptor); its key is
 * GateSeeder.VARIANT_5, and ContextFolder kind 1 keeps it outermost.
 */
public interface Interceptor extends Element {
}
