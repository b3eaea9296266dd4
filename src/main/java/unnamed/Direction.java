package unnamed;

/** Layout direction (Compose ui LayoutDirection). */
public enum Direction { Ltr, Rtl }
