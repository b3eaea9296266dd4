/*
 * Joins the Scoped and Service contracts into one interface type that adds no members of its own.
 */
package unnamed;

public interface Endpoint extends Scoped, Service {}
