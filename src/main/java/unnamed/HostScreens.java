package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The root host's screens with an explicit composer, as ComposeScreenHost.Content calls them;
 * each hands on to its composable in Screens.kt.
 */
public final class HostScreens {
    private HostScreens() {
    }

    public static void languageSetup(Function1 onLanguageSelected, Composer composer, int changed) {
        ScreensKt.LanguageSetup(onLanguageSelected, composer, changed);
    }

    public static void setupScreen(boolean importing, PendingAction pending, Function1 onFinish, Function0 onClearPending, Composer composer, int changed) {
        ScreensKt.SetupScreen(importing, pending, onFinish, onClearPending, composer, changed);
    }

    public static void homeScreen(Function1 onNavigate, TrackSelectorViewModel vm, Composer composer, int changed) {
        ScreensKt.HomeScreen(onNavigate, vm, composer, changed);
    }

    public static void detailScreen(String trackId, Function0 onBack, Function0 onStart, Object vm, Composer composer, int changed) {
        TrackDetailScreenKt.TrackDetailScreen(trackId, onBack, onStart, vm, composer, changed);
    }

    public static void itemScreen(String trackId, Function0 onBack, Object vm, Composer composer, int changed) {
        // The live timing screen; END returns to the track screen.
        TimingUi.showTimingScreen(trackId, onBack::invoke, (TimingViewModel) vm, composer, changed);
    }

    public static void promptDialog(UpdateInfo prompt, Function0 onDismiss, Composer composer, int changed) {
        ScreensKt.PromptDialog(prompt, onDismiss, composer, changed);
    }

    public static void languageNotice(AppLanguage language, Function0 onDismiss, Composer composer, int changed) {
        ScreensKt.LanguageNotice(language, onDismiss, composer, changed);
    }
}
