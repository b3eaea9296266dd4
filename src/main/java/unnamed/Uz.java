package unnamed;

/**
 * The first parameter of TN.c.
 */
public interface Uz {
}
