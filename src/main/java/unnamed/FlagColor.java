/*
 * Three flag colors, declared in the order white, red, green.
 */
package unnamed;

public enum FlagColor {
    WHITE,
    RED,
    GREEN
}
