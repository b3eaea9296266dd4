package unnamed;

/** A text layout: its source text and the packed width at an index. */
public abstract class TextLayout {
    public static final class Source {
        public String text;
    }

    public static final class Info {
        public Source source = new Source();
    }

    public Info info = new Info();

    public abstract long widthAt(int index);
}
