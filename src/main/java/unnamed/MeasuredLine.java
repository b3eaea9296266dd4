package unnamed;

/** A measured line of text and the layout it belongs to. */
public class MeasuredLine {
    public Object layout;
}
