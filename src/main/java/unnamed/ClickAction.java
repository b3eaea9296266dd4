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
    private final Action handler;
    private final Object item;
    private final int variant;
    private Object context;
    private Object onDismiss;

    public ClickAction(Action handler, Object item, int variant) {
        this.handler = handler;
        this.item = item;
        this.variant = variant;
    }

    public ClickAction(Object update, Object context, Object onDismiss, int variant) {
        this(null, update, variant);
        this.context = context;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        if (variant == 6) {
            ((Context) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((UpdateInfo) item).url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return ((Function0) onDismiss).invoke();
        }
        return handler.invoke(item);
    }
}
