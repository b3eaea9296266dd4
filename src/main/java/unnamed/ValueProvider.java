/*
 * Callback with one method, provide, which turns a SingletonDefinition into an Object.
 */
package unnamed;

public interface ValueProvider {
   Object provide(SingletonDefinition state);
}
