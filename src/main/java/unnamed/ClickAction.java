package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

/**
 * A remembered click, by kind: 0-5 hand the session to an export handler (the export panel's PDF,
 * MoTeC and third buttons, narrow and wide layout); 6 is the update prompt's DOWNLOAD, which opens
 * the update's URL, then dismisses the prompt.
 */
public final class ClickAction implements ClickHandler {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public ClickAction(Action handler, Object item, int kind) {
        this(handler, item, null, kind);
    }

    public ClickAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 6) {
            ((Context) second).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((UpdateInfo) first).url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return ((Function0) third).invoke();
        }
        return ((Action) first).invoke(second);
    }
}
