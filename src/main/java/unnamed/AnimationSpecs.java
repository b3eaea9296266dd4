/*
 * Exposes the five shared motion specs from SpecDefaults as public constants, each bound once when
 * the class initializes.
 */
package unnamed;

public abstract class AnimationSpecs {
    public static final MotionSpec fastSpec = SpecDefaults.fast;
    public static final MotionSpec normalSpec = SpecDefaults.normal;
    public static final MotionSpec slowSpec = SpecDefaults.slow;
    public static final MotionSpec bounceSpec = SpecDefaults.bounce;
    public static final MotionSpec linearSpec = SpecDefaults.linear;
}
