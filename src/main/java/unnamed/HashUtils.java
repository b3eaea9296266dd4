package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's CharSequence.indexOf(char, startIndex, ignoreCase) with its default-argument mask.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Bit 2 of mask leaves startIndex at 0, bit 4 leaves ignoreCase false. */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    /** Kotlin's CharSequence.split(delimiters, ignoreCase = false, limit); bit 4 of mask leaves limit at 0. */
    public static java.util.List split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** Kotlin's String.trim(): without leading and trailing whitespace. */
    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String takeLast(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    /** padStart(length, '0'): "5" becomes "05". */
    public static String padStart(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    /** Packs a text range: start in the high 32 bits, end in the low 32 bits (TextRange). */
    public static long packRange(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    // String building, hash steps and Composer group steps left behind by inlined Kotlin code.
    /** Appends value and the closing character, then returns the finished string. */
    public static String appendAndClose(StringBuilder builder, int value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String appendAndFinish(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndClose(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** The item, which must not be null (a disappearing item's animation). */
    public static Object requireItem(Object item) {
        return java.util.Objects.requireNonNull(item);
    }

    public static int combineFloat(float value, int result, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int combineInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    /** Folds a long's hash into result, then multiplies by factor. */
    public static int combine(int result, int factor, long value) {
        return (result + Long.hashCode(value)) * factor;
    }

    /** The ordinal of Compose's Path.Direction at that index (CounterClockwise 0, Clockwise 1). */
    public static int ordinalOf(int index) {
        return androidx.compose.ui.graphics.Path.Direction.values()[index].ordinal();
    }

    /** Appends value and the closing character, then returns the built string. */
    public static String appendIntAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /** Appends both parts and returns the built string. */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** Null check of a non-null enum parameter unboxed to its int (0 stands for null). */
    public static void checkValid(String paramName, int value) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }

    /** One step of a data class hash: adds the Boolean hash of value, then multiplies by factor. */
    public static int mixBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    /** A Paint of that colour and text size (the files' outlined Paint().apply { ... }). */
    public static android.graphics.Paint textPaint(int color, float size, boolean antiAlias) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setAntiAlias(antiAlias);
        return paint;
    }

    /** Appends both parts and returns the finished string. */
    public static String appendAll(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** Appends first and second to the builder and returns the finished string. */
    public static String build(StringBuilder sb, String first, String second) {
        return appendAll(sb, first, second);
    }

    /** Appends value and the three parts to the builder, which stays open for more. */
    public static void appendParts(StringBuilder sb, int value, String first, String second, String third) {
        sb.append(value);
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }

    /** first + second + third. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** (result + value's hash) * factor, for an int field. */
    public static int mixInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    /** One step of a data class hash for a long field: (result + hash(value)) * factor. */
    public static int addLongHash(int result, int factor, long value) {
        return mixLong(result, factor, value);
    }

    /** (result + value's hash) * factor, for a long field. */
    public static int mixLong(int result, int factor, long value) {
        return (result + Long.hashCode(value)) * factor;
    }

    /** Appends value and the closing text, then returns the finished string. */
    public static String appendAndClose(StringBuilder builder, String value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** Ends the current replace group, starts the next one with key and reads its remembered value. */
    public static Object getOrCreate(int key, androidx.compose.runtime.Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
        composer.startReplaceableGroup(key);
        return composer.rememberedValue();
    }

    /** Stores the compound key hash and applies it to the node (the body of Updater.set). */
    public static void updateNode(int value, androidx.compose.runtime.Composer composer, int key, kotlin.jvm.functions.Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(Integer.valueOf(key), block);
    }

    /** Updater.set for the compound key hash (as updateNode). */
    public static void applyKeyHash(int value, androidx.compose.runtime.Composer composer, int key, kotlin.jvm.functions.Function2 block) {
        updateNode(value, composer, key, block);
    }

    /** Ends the current group, starts a replace group with key and reads its remembered value. */
    public static Object nextGroupValue(int key, androidx.compose.runtime.Composer composer, boolean isNode) {
        ComposerEndKt.end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** getOrCreate under another name. */
    public static Object nextRememberedValue(int key, androidx.compose.runtime.Composer composer, boolean isNode) {
        return getOrCreate(key, composer, isNode);
    }

    /** updateNode under the names the session panels call. */
    public static void updateHash(int value, androidx.compose.runtime.Composer composer, int key, kotlin.jvm.functions.Function2 block) {
        updateNode(value, composer, key, block);
    }

    public static void updateKeyHash(int value, androidx.compose.runtime.Composer composer, int key, kotlin.jvm.functions.Function2 block) {
        updateNode(value, composer, key, block);
    }
}
