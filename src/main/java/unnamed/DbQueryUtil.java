package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A brush (Compose ui-graphics Brush): the type of a text style's brush. Its subclasses say how
 * the brush paints. Its static query runs a database query (Room's DBUtil.query).
 */
public abstract class DbQueryUtil {

    /** CoroutineContext.Element.get: element when key is its key, else null. */
    public static ScaleContextElement toPixels(ScaleContextElement element, ContextKey key) {
        return element.getKey() == key ? element : null;
    }

    /** CoroutineContext.Element.minusKey: the empty context when key is its key, else element. */
    public static ScaleContext toDp(ScaleContextElement element, ContextKey key) {
        return element.getKey() == key ? CombinedScaleContext.EMPTY : element;
    }

    /** CoroutineContext.plus. */
    public static ScaleContext fromDp(ScaleContext context, ScaleContext other) {
        return CombinedScaleContext.plus(context, other);
    }

    /** Runs a query on the database, with no copy and no cancellation signal. */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    /**
     * The continuation to resume in place of continuation. A Dispatcher has no interceptor of its
     * own, so it is continuation itself.
     */
    public static Dispatcher unwrap(Dispatcher continuation) {
        return continuation;
    }

    /**
     * Resumes continuation with result. onCancellation is for continuations that can be cancelled
     * before they run, which a plain Dispatcher cannot.
     */
    public static void dispatchResume(Dispatcher continuation, Object result, Action onCancellation) {
        continuation.dispatch(result);
    }

    /** The value of one hex digit (okio decodeHexDigit). */
    public static int hexValue(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /** One language option of the language choice (HudContentLambda kind 1). */
    public static void languageOption(AppLanguage language, ClickHandler onClick, androidx.compose.runtime.Composer composer, int changed) {
        HudContentPartsKt.languageOption(language, onClick, composer, changed);
    }
}
