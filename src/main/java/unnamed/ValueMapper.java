/*
 * Maps an IntStateFlow context to a MappedValue through its single method.
 */
package unnamed;

public interface ValueMapper {

    MappedValue map(IntStateFlow context);
}
