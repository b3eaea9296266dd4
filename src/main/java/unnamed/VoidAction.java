/*
 * Callback that takes no arguments and returns nothing.
 */
package unnamed;

public interface VoidAction {
   void invoke();
}
