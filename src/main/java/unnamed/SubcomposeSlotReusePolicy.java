package unnamed;

/**
 * Which slots a SubcomposeLayout keeps for reuse (Compose ui SubcomposeSlotReusePolicy).
 */
public interface SubcomposeSlotReusePolicy {
}
