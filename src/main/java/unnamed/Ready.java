/*
 * Four readiness states: not attached, two permission outcomes while attached, and ready.
 */
package unnamed;

public enum Ready {
   NOT_ATTACHED,
   ATTACHED_NEEDS_PERMISSION,
   ATTACHED_PERMISSION_DENIED,
   READY;
}
