/*
 * A Resolver whose resolve maps an AnimationTiming to a ResolvedValue.
 */
package unnamed;

public interface ValueResolver extends Resolver {
    ResolvedValue resolve(AnimationTiming animationTiming);
}
