/*
 * Restart blocks that let Compose run a session composable again with the arguments of its last
 * call. Each subclass stores those arguments when it is built and supplies only the call in
 * recompose. The shared invoke does the rest: it takes the composer, builds new flags from the
 * stored changed value, and hands both to recompose. The subclass then passes them on as its
 * composable's changed argument. Because the flags are always rebuilt from the stored field,
 * running the same block twice gives the same flags both times.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * The restart blocks of SessionComposablesKt's composables: each calls its composable again with
 * the arguments it was given and the changed flags with the force bit set.
 */
abstract class SessionCardRestart implements Function2 {
    /**
     * The flags of the call being restarted; invoke reads this field each time rather than a
     * previous restart's result.
     */
    final int changed;

    SessionCardRestart(int changed) {
        this.changed = changed;
    }

    /**
     * Gets flags that invoke has already rebuilt; each subclass passes them on unchanged as the
     * composable's changed argument.
     */
    abstract void recompose(Composer composer, int changed);

    /**
     * The second argument is ignored; only the composer is used.
     */
    @Override
    public final Object invoke(Object composer, Object token) {
        // The low bit is ORed in before updateChangedFlags, so a stored 0b0110 goes in as 0b0111;
        // a value that already has bit 1 set is unchanged by the OR.
        recompose((Composer) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/**
 * Keeps the two flags of ArrowOrProLabel so a restart draws the same arrow or label state.
 */
final class ArrowOrProLabelUpdate extends SessionCardRestart {
    private final boolean unlocked;
    private final boolean expanded;

    ArrowOrProLabelUpdate(int changed, boolean unlocked, boolean expanded) {
        super(changed);
        this.unlocked = unlocked;
        this.expanded = expanded;
    }

    @Override
    void recompose(Composer composer, int changed) {
        SessionComposablesKt.ArrowOrProLabel(unlocked, expanded, composer, changed);
    }
}

/**
 * Holds StatCard's arguments, including its defaults mask.
 */
final class StatCardUpdate extends SessionCardRestart {
    private final String label;
    private final long color;
    private final String value;
    private final Modifier modifier;
    private final ClickHandler onClick;
    private final int defaults;

    StatCardUpdate(String label, long color, String value, Modifier modifier, ClickHandler onClick, int changed, int defaults) {
        super(changed);
        this.label = label;
        this.color = color;
        this.value = value;
        this.modifier = modifier;
        this.onClick = onClick;
        // defaults is kept apart from changed: at restart it reaches StatCard exactly as stored,
        // while changed gets the low bit and updateChangedFlags.
        this.defaults = defaults;
    }

    @Override
    void recompose(Composer composer, int changed) {
        // Arguments go in StatCard's parameter order; the two String fields could be swapped
        // without a compile error.
        SessionComposablesKt.StatCard(label, color, value, modifier, onClick, composer, changed, defaults);
    }
}

final class MetricRowUpdate extends SessionCardRestart {
    private final String label;
    private final String value;
    private final long color;

    MetricRowUpdate(String label, String value, long color, int changed) {
        super(changed);
        this.label = label;
        this.value = value;
        this.color = color;
    }

    @Override
    void recompose(Composer composer, int changed) {
        SessionComposablesKt.MetricRow(label, value, color, composer, changed);
    }
}

final class SessionListUpdate extends SessionCardRestart {
    private final List sessionSummaries;
    private final boolean unlocked;
    private final gm onExportPdf;
    private final gm onExportMotec;
    private final ClickHandler onExportBestLaps;
    private final gm onDeleteRequest;
    private final ClickHandler onOpenLicenseDialog;

    /** variant: 0 from the empty branch, 1 from the list; both restart the same call. */
    SessionListUpdate(List sessionSummaries, boolean unlocked, gm onExportPdf, gm onExportMotec, ClickHandler onExportBestLaps, gm onDeleteRequest, ClickHandler onOpenLicenseDialog, int changed, int variant) {
        // The constructor's variant argument is not stored, so the restart always rebuilds
        // SessionList from the seven stored arguments.
        super(changed);
        this.sessionSummaries = sessionSummaries;
        this.unlocked = unlocked;
        this.onExportPdf = onExportPdf;
        this.onExportMotec = onExportMotec;
        this.onExportBestLaps = onExportBestLaps;
        this.onDeleteRequest = onDeleteRequest;
        this.onOpenLicenseDialog = onOpenLicenseDialog;
    }

    @Override
    void recompose(Composer composer, int changed) {
        SessionComposablesKt.SessionList(sessionSummaries, unlocked, onExportPdf, onExportMotec, onExportBestLaps, onDeleteRequest, onOpenLicenseDialog, composer, changed);
    }
}

/** kind 1: SummaryStat(label, value); 2: LapTimeText(timeMs, key); 3: LapTimeRow(lap, summary). */
final class UpdateBlock extends SessionCardRestart {
    /**
     * Chooses which composable the restart calls, and so how first and second are cast; a kind
     * that does not match the stored types throws ClassCastException at restart.
     */
    private final int kind;
    private final Object first;
    private final Object second;

    UpdateBlock(int changed, int kind, Object first, Object second) {
        super(changed);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    void recompose(Composer composer, int changed) {
        // For example, UpdateBlock(c, 2, 1234L, "key") restarts as LapTimeText(1234L, "key", ...);
        // a null second with kind 1 still casts to Double.
        if (kind == 1) {
            SessionComposablesKt.SummaryStat((String) first, (Double) second, composer, changed);
        } else if (kind == 2) {
            SessionComposablesKt.LapTimeText((Long) first, (String) second, composer, changed);
        } else {
            SessionComposablesKt.LapTimeRow((Lap) first, (SessionSummary) second, composer, changed);
        }
    }
}

final class SelectionDividerUpdate extends SessionCardRestart {
    private final SessionSummary summary;

    SelectionDividerUpdate(int changed, int kind, SessionSummary summary) {
        super(changed);
        this.summary = summary;
    }

    @Override
    void recompose(Composer composer, int changed) {
        // The restart depends only on the stored summary.
        SessionComposablesKt.SelectionDivider(summary, composer, changed);
    }
}

final class WeatherDetailsUpdate extends SessionCardRestart {
    private final SessionEntity session;

    /** variant: 0 from the branch without cells, 1 from the grid; both restart the same call. */
    WeatherDetailsUpdate(SessionEntity session, int changed, int variant) {
        super(changed);
        this.session = session;
    }

    @Override
    void recompose(Composer composer, int changed) {
        // The restart call is the same whichever branch built the block.
        SessionComposablesKt.WeatherDetails(session, composer, changed);
    }
}

final class SessionCardUpdate extends SessionCardRestart {
    private final SessionSummary summary;
    private final boolean unlocked;
    private final gm onExportPdf;
    private final gm onExportMotec;
    private final gm onDeleteRequest;
    private final em onOpenLicenseDialog;

    SessionCardUpdate(SessionSummary summary, boolean unlocked, gm onExportPdf, gm onExportMotec, gm onDeleteRequest, em onOpenLicenseDialog, int changed) {
        super(changed);
        this.summary = summary;
        this.unlocked = unlocked;
        this.onExportPdf = onExportPdf;
        this.onExportMotec = onExportMotec;
        this.onDeleteRequest = onDeleteRequest;
        this.onOpenLicenseDialog = onOpenLicenseDialog;
    }

    @Override
    void recompose(Composer composer, int changed) {
        // The six stored arguments go in SessionCard's parameter order; the three callbacks of the
        // same type would compile even if swapped.
        SessionComposablesKt.SessionCard(summary, unlocked, onExportPdf, onExportMotec, onDeleteRequest, onOpenLicenseDialog, composer, changed);
    }
}
