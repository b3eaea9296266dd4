package unnamed;

/** Text: the packed range or width at an index of a measured line. */
public interface PolicyBase {
    long getCharWidth(MeasuredLine line, int index);
}
