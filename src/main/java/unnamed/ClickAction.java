package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function0;

/**
 * A click that hands the session to an export handler (PDF, MoTeC, best laps); variant is the
 * button it was made for. Variant 6 is the update prompt's DOWNLOAD: it opens the update's URL,
 * then dismisses the prompt.
 */
public final class ClickAction implements ClickHandler {
    private final Object handler;
    private final Object item;
    private final Object onDismiss;
    private final int variant;

    public ClickAction(Action handler, Object item, int variant) {
        this(handler, item, null, variant);
    }

    public ClickAction(Object handler, Object item, Object onDismiss, int variant) {
        this.handler = handler;
        this.item = item;
        this.onDismiss = onDismiss;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant == 6) {
            ((Context) item).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((UpdateInfo) handler).url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return ((Function0) onDismiss).invoke();
        }
        return ((Action) handler).invoke(item);
    }
}
