/*
 * Declares an annotation type with no elements, which by default has class retention.
 */
package unnamed;

public @interface Marker {
}
