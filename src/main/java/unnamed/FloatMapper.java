/*
 * Single-method interface that maps one float to another float.
 */
package unnamed;

public interface FloatMapper {
    float map(float f);
}
