package unnamed;

/**
 * A numbered corner of the track map: its apex and the label position 12 m outside it, in metres
 * east/north of the map origin.
 */
public final class CornerLabel {
    public final int number;
    public final double apexX;
    public final double apexY;
    public final double labelX;
    public final double labelY;

    public CornerLabel(int number, double apexX, double apexY, double labelX, double labelY) {
        this.number = number;
        this.apexX = apexX;
        this.apexY = apexY;
        this.labelX = labelX;
        this.labelY = labelY;
    }
}
