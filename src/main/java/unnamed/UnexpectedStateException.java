package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown when no branch of an exhaustive when matches (Kotlin NoWhenBranchMatchedException).
 */
public final class UnexpectedStateException extends NoWhenBranchMatchedException {
}
