package unnamed;

/**
 * Maps packed offsets between screen and local coordinates (Compose ui PositionCalculator).
 */
public interface CoordinateMapper {
    long screenToLocal(long positionOnScreen);

    long localToScreen(long localPosition);
}
