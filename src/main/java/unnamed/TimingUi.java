/*
 * Builds the live lap-timing screen with Jetpack Compose. showTimingScreen obtains a
 * TimingViewModel, reads six of its flows as State, and works out a status banner, the visible
 * screens and the current screen. It then emits a full-size box holding a clickable column
 * (lap-info row, HUD, sectors) plus a flash, a light overlay and the banner. showLapInfo lays out
 * labelled readouts ending in showEndControl, which combines a press flag, an Animatable and tap
 * tracking around the end and lock callbacks. The lock flag and the screen index are remembered in
 * showTimingScreen and reach lower levels only as arguments or captured callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.os.SystemClock;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static members, so all per-screen state lives in remembered composition slots rather
 * than in instances of this class.
 */
public abstract class TimingUi {
    // Screens hidden while no kart number is known outside demo mode
    public static final Set EXCLUDED_KEYS = GuidePdf.setOf(new String[]{"position", "qualifying"});

    /**
     * Draws a clipped, rounded canvas whose drawing callback is built from size and cached across
     * recompositions in a remembered slot.
     */
    public static final void showBar(Modifier modifier, float size, Composer composer, int flags) {
        composer.startRestartGroup(-637292641);
        // Each parameter owns a 3-bit slot in flags: 4 in a slot means changed, 2 means unchanged,
        // and 0 means the caller did not know, so the composer is asked. Here modifier uses bits
        // 1–2 and the size slot is filled with 0x30.
        int dirty = ((flags & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | flags : flags) | 0x30;
        // The mask 0x13 keeps bit 0 and the unchanged bit of both slots; 18 (0x12) means both are
        // unchanged and bit 0 is clear, and only then, while the composer is skipping, is the body
        // skipped.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            size = 10;
            Modifier clipped = Checks.clip(modifier, Dps.roundedShape(9));
            composer.startReplaceableGroup(813536965);
            int sizeChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt when the size slot reports a change, or on first composition
            // when the slot still holds the empty marker; otherwise the same instance is reused,
            // so the canvas is not handed a new lambda on every pass.
            if (sizeChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new BarSizeLambda(size);
                composer.updateRememberedValue(remembered);
            }
            Callback onDraw = (Callback) remembered;
            composer.endReplaceableGroup();
            LdWriter.canvas(clipped, onDraw, composer, 0);
        }
        // endRestartGroup returns null when nothing read inside the group can invalidate it;
        // otherwise the scope is given an object holding the arguments and flags, so this
        // composable can be recomposed on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BarScopeUpdate(modifier, size, flags, 1));
        }
    }

    /**
     * Shows the end button: a bordered box that fills from the bottom by the Animatable's value
     * and shows "END" or, when locked, the time canvas. Pointer input goes to a handler built from
     * locked, onToggleLock, the press flag and tap tracking. Four remembered objects persist at
     * this call site across recompositions: the press flag, the Animatable, a tap counter and a
     * last-tap holder.
     */
    public static final void showEndControl(ClickHandler onEnd, boolean locked, ClickHandler onToggleLock, Modifier modifier,
            Composer composer, int flags) {
        composer.startRestartGroup(-1671788068);
        int dirty;
        // onEnd, locked, onToggleLock and modifier take the slots at 0x6, 0x30, 0x180 and 0xc00,
        // and a slot is compared only when the caller left it zero. Lambdas go through
        // changedInstance, which compares identity; values go through changed, which compares by
        // equality.
        if ((flags & 6) == 0) {
            dirty = (composer.changedInstance(onEnd) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(locked) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(onToggleLock) ? 256 : 128;
        }
        int dirtyAll = (flags & 0xc00) == 0 ? dirty | (composer.changed(modifier) ? 2048 : 1024) : dirty;
        // 0x493 covers bit 0 plus the unchanged bit of all four slots; 1170 (0x492) means every
        // slot is unchanged, so the body is skipped only when no argument changed and the composer
        // is skipping.
        if ((dirtyAll & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1063369866);
            // The press flag starts false and uses structural equality, so writing the same
            // Boolean again does not invalidate anything that reads it.
            Object pressedSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pressedSlot == empty) {
                pressedSlot = States.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pressedSlot);
            }
            MutableState pressed = (MutableState) pressedSlot;
            // Each getOrCreate call reads the next remembered slot in the same way as
            // rememberedValue above; when it holds the empty marker, a fresh object is created
            // once and stored.
            Object progressSlot = HashUtils.getOrCreate(1063371587, composer, false);
            if (progressSlot == empty) {
                progressSlot = Closeables.newAnimatable();
                composer.updateRememberedValue(progressSlot);
            }
            Animatable progress = (Animatable) progressSlot;
            Object tapCountSlot = HashUtils.getOrCreate(1063373129, composer, false);
            if (tapCountSlot == empty) {
                tapCountSlot = ScreenUi.createSpan(0);
                composer.updateRememberedValue(tapCountSlot);
            }
            SpanState tapCount = (SpanState) tapCountSlot;
            // lastTap starts at 0L. It and tapCount are passed only to the gesture handler below,
            // so they outlive each pointer event while no other code here reads them.
            Object lastTapSlot = HashUtils.getOrCreate(1063374955, composer, false);
            if (lastTapSlot == empty) {
                lastTapSlot = new ProgressState(0L);
                composer.updateRememberedValue(lastTapSlot);
            }
            ProgressState lastTap = (ProgressState) lastTapSlot;
            composer.endReplaceableGroup();
            Boolean isPressed = (Boolean) pressed.getValue();
            Boolean lockedKey = locked;
            composer.startReplaceableGroup(1063378038);
            int lockedBits = dirtyAll & 0x70;
            // The hold effect is rebuilt when locked changes (slot value 32), when the Animatable
            // instance differs, or when onEnd changes (slot value 4). The non-short-circuit |
            // evaluates every term, so changedInstance(progress) always runs and its comparison
            // slot is used on every pass.
            boolean holdChanged = lockedBits == 32 | composer.changedInstance(progress) | (dirtyAll & 0xe) == 4;
            Object holdSlot = composer.rememberedValue();
            if (holdChanged || holdSlot == empty) {
                holdSlot = new EndHoldEffect(locked, progress, onEnd, pressed, null);
                composer.updateRememberedValue(holdSlot);
            }
            Function2 holdEffect = (Function2) holdSlot;
            composer.endReplaceableGroup();
            // Checks.effect receives the current press value and locked next to the remembered
            // effect, which itself captures locked, the Animatable, onEnd and the press state.
            Checks.effect(isPressed, lockedKey, holdEffect, composer);
            float radius = 9;
            // Border color precedence: locked wins with accent blue, a pressed button turns coral,
            // and otherwise it is gray. The same radius-9 rounded shape is used for both the clip
            // and the border, so the two line up.
            Modifier bordered = LdWriter.border(Checks.clip(modifier, Dps.roundedShape(radius)), 2,
                    locked ? HudTheme.accentBlue : ((Boolean) pressed.getValue()).booleanValue() ? HudTheme.coral : HudTheme.gray,
                    Dps.roundedShape(radius));
            Boolean gestureKey = locked;
            composer.startReplaceableGroup(1063409589);
            // The gesture handler depends on locked (value 32 in 0x70) and onToggleLock (value 256
            // in 0x380); the press state, lastTap and tapCount are stable remembered objects and
            // need no check.
            int gestureChanged = (lockedBits == 32 ? 1 : 0) | ((dirtyAll & 0x380) == 256 ? 1 : 0);
            Object gestureSlot = composer.rememberedValue();
            if (gestureChanged != 0 || gestureSlot == empty) {
                gestureSlot = new LockGestureHandler(locked, onToggleLock, pressed, lastTap, tapCount, null);
                composer.updateRememberedValue(gestureSlot);
            }
            Function2 gestureHandler = (Function2) gestureSlot;
            composer.endReplaceableGroup();
            // locked also serves as the pointer-input key, so switching lock state comes with a
            // new key as well as a new handler instance.
            Modifier withGestures = Toggles.pointerInput(bordered, gestureKey, gestureHandler);
            // The content is centered in a box. The node sequence that follows is: startNode,
            // create on insert or reuse otherwise, set measure policy, composition locals, key
            // hash and modifier, and finally endNode. It recurs for every layout node in this
            // file, and each startNode must stay balanced with its endNode.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Gate.CENTER, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Closeables.materialize(composer, withGestures);
            NodeConstructor constructor = ComposeNodes.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, boxPolicy);
            NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, locals);
            NodeUpdate setKeyHash = ComposeNodes.SetCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a node update on every pass.
            if (composer.getInserting() || !Checks.equal(composer.rememberedValue(), keyHash)) {
                HashUtils.updateNode(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.SetModifier, materialized);
            androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
            Defaults4 base = Defaults4.INSTANCE;
            // Hold-to-end progress fill
            BoxKt.Box(androidx.compose.foundation.a.a(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(boxScope.a(Gate.BOTTOM_LEFT),
                    1.0F), ((Number) progress.getValue()).floatValue()), ColorAlpha.withAlpha(HudTheme.coral, 0.6F), BasicShapes.RECTANGLE), composer, 0);
            // The fill above is the box's first child, so the content chosen here is drawn over
            // it. Each branch has its own group key, which keeps the slots of the locked and
            // unlocked content apart.
            if (locked) {
                composer.startReplaceableGroup(-1331925021);
                showTimeText(HudTheme.accentBlue, androidx.compose.foundation.layout.b.n(base, 28), composer, 48);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1331828332);
                // The label is white while pressed and silver otherwise, following the same press
                // flag that turns the border coral.
                long textColor = ((Boolean) pressed.getValue()).booleanValue() ? HudTheme.white : HudTheme.silver;
                HudText.render("END", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.build(HudFonts.bold, Units.sp(16), Units.sp(2), 0L, 8), composer, 6, 0, 65530);
                composer.endReplaceableGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EndControlLambda(onEnd, locked, onToggleLock, modifier, flags));
        }
    }

    /**
     * Top-level timing screen. The body runs in this order: resolve the view model, collect
     * states, work out the banner, filter the screens and pick the current one, convert speed,
     * install two activity-bound effects, build the end and lock callbacks, choose a position for
     * the flash, then emit the layout.
     */
    public static final void showTimingScreen(String trackId, ClickHandler onEnd, TimingViewModel viewModel, Composer composer, int flags) {
        composer.startRestartGroup(153591705);
        int dirty;
        if ((flags & 0x30) == 0) {
            dirty = (composer.changedInstance(onEnd) ? 32 : 16) | flags;
        } else {
            dirty = flags;
        }
        // When the caller left the viewModel slot (0x180) at zero, it is set to 0x80, marking it
        // unchanged so it does not stop skipping.
        int dirtyAll = (flags & 0x180) == 0 ? dirty | 0x80 : dirty;
        TimingViewModel model;
        // 0x91 checks bit 0 and the unchanged bits of the onEnd and viewModel slots; any value
        // other than 144 (0x90), or a composer that is not skipping, runs the body.
        if ((dirtyAll & 0x91) != 144 || !composer.getSkipping()) {
            composer.startDefaults();
            int dirtyResolved;
            // Bit 0 set with valid defaults lets the defaults group be skipped and the passed
            // viewModel be reused; otherwise the model is looked up. Either way the viewModel slot
            // bits are cleared in dirtyResolved, since its value is settled here.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyResolved = dirtyAll & ~0x380;
                model = viewModel;
            } else {
                composer.startMovableGroup(1729797275, null);
                ViewModelStoreOwner owner = ViewModelLocals.current(composer);
                // Without a ViewModelStoreOwner in the composition the screen cannot get its
                // model, so it fails at once with IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that supply a default factory also supply creation extras; other owners
                // fall back to the empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // Returns the TimingViewModel kept in the owner's store and creates it on first
                // use, so recompositions under the same owner share one instance.
                ViewModel handle = ViewModelKt.viewModel((kotlin.reflect.KClass) ReflectionHolder.createKotlinClass(TimingViewModel.class), owner, null, null, extras, composer, 0, 0);
                composer.endReplaceableGroup();
                model = (TimingViewModel) handle;
                dirtyResolved = dirtyAll & ~0x380;
            }
            composer.endDefaults();
            // Reading getValue on these State objects during composition records the read, so a
            // new emission from any of the six flows recomposes this group.
            State lapState = FlowStates.collectState(model.lapState, composer);
            State raceState = FlowStates.collectState(model.raceState, composer);
            State settings = FlowStates.collectState(model.settings, composer);
            State driverNames = FlowStates.collectState(model.driverNames, composer);
            State kartNumbers = FlowStates.collectState(model.kartNumbers, composer);
            State devTools = FlowStates.collectState(model.devToolsUnlocked, composer);
            // Demo mode depends only on the lap state's location source name being "demo". It
            // changes the banner, the screen filtering and the position source below.
            boolean demo = Checks.equal(((LapTimingState) lapState.getValue()).locationSourceName, "demo");
            StatusColor green = StatusColor.GREEN;
            StatusColor yellow = StatusColor.YELLOW;
            StatusColor red = StatusColor.RED;
            long defaultAge = 0L;
            StatusBanner banner;
            // The labelled block lets the yellow waiting case leave early with break. Every other
            // path assigns banner exactly once, and null means no banner is shown.
            bannerCheck: {
                // In demo mode the banner follows only the session clock: below 5000 ms it is red
                // not-connected, below 10000 ms yellow waiting, below 25000 ms green connected,
                // and after that there is none. At 7200 ms, for example, the first test fails and
                // the second passes, so the yellow banner appears.
                if (demo) {
                    long elapsed = ((LapTimingState) lapState.getValue()).sessionElapsedMs;
                    banner = elapsed < 5000L ? new StatusBanner(red, "APEX TIMING: NOT CONNECTED")
                            : elapsed < 10000L ? new StatusBanner(yellow, "WAITING FOR YOUR SESSION TO START")
                            : elapsed < 25000L ? new StatusBanner(green, "APEX TIMING CONNECTED") : null;
                } else {
                    // firstMatchedAtNs is subtracted from SystemClock.elapsedRealtimeNanos, so it
                    // must come from that same clock. The difference becomes whole milliseconds,
                    // e.g. 3,500,000,000 ns gives 3500 ms.
                    Number updateNanos = ((RaceState) raceState.getValue()).firstMatchedAtNs;
                    Long ageMs;
                    if (updateNanos != null) {
                        long nanos = updateNanos.longValue();
                        ageMs = (SystemClock.elapsedRealtimeNanos() - nanos) / 1000000;
                    } else {
                        ageMs = null;
                    }
                    // Outside demo mode a banner is possible only when both the kart number and
                    // the session number are known; otherwise banner stays null.
                    int hasSession = ((RaceState) raceState.getValue()).myKartNumber != null && ((RaceState) raceState.getValue()).mySessionNumber != null ? 1 : 0;
                    long elapsed = ((LapTimingState) lapState.getValue()).sessionElapsedMs;
                    MatchState status = ((RaceState) raceState.getValue()).getMatchState();
                    boolean connected = ((RaceState) raceState.getValue()).connected;
                    String runningSession = ((RaceState) raceState.getValue()).sessionName;
                    String mySession = ((RaceState) raceState.getValue()).mySessionNumber;
                    if (hasSession != 0) {
                        MatchState matched = MatchState.MATCHED;
                        long maxAge = 15000L;
                        // When matched, the green banner shows only while the time since the first
                        // match lies between 0 and maxAge inclusive. A missing timestamp or an
                        // older match hides it.
                        if (status == matched) {
                            if (ageMs != null) {
                                // Last element of the 0..15000 ms range with step 1
                                if (0L < 15000L) {
                                    // With step 1 every remainder here is 0, so maxAge stays
                                    // 15000.
                                    long endMod = 15000L % 1L;
                                    long endRem = endMod < 0L ? endMod + 1L : endMod;
                                    long startMod = 0L % 1L;
                                    long diff = (endRem - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
                                    maxAge = 15000L - (diff < 0L ? diff + 1L : diff);
                                }
                                long age = ageMs;
                                if (0L <= age && age <= maxAge) {
                                    banner = new StatusBanner(green, "APEX TIMING CONNECTED");
                                } else {
                                    banner = null;
                                }
                            } else {
                                banner = null;
                            }
                        } else if (elapsed <= 15000L) {
                            // If the session is not matched yet and is still within its first
                            // 15000 ms, the banner is yellow when the user's session comes right
                            // after the running one, and red otherwise. Past 15000 ms nothing is
                            // shown.
                            if (runningSession != null) {
                                String runningDigits = SessionNames.extractNumber(runningSession);
                                Integer runningNumber;
                                if (runningDigits != null) {
                                    runningNumber = Numbers.toIntOrNull(runningDigits);
                                } else {
                                    runningNumber = null;
                                }
                                if (runningNumber != null) {
                                    int running = runningNumber;
                                    if (mySession != null) {
                                        String myDigits = SessionNames.extractNumber(mySession);
                                        Integer myNumber;
                                        if (myDigits != null) {
                                            myNumber = Numbers.toIntOrNull(myDigits);
                                        } else {
                                            myNumber = null;
                                        }
                                        // Both session names go through SessionNames.extractNumber
                                        // and then toIntOrNull. If the running one yields 4 and
                                        // the user's yields 5, then 5 == 4 + 1 and the yellow
                                        // waiting banner is chosen. A null at any step falls
                                        // through to the red banner.
                                        if (myNumber != null && myNumber.intValue() == running + 1) {
                                            banner = new StatusBanner(yellow, "WAITING FOR YOUR SESSION TO START");
                                            break bannerCheck;
                                        }
                                    }
                                }
                            }
                            // The red text depends on the race state's connected flag: "session
                            // not found" when connected, "not connected" otherwise.
                            banner = new StatusBanner(red, connected ? "APEX TIMING: SESSION NOT FOUND" : "APEX TIMING: NOT CONNECTED");
                        } else {
                            banner = null;
                        }
                    } else {
                        banner = null;
                    }
                }
            }
            List order = ((KartingSettings) settings.getValue()).screenOrder;
            Set enabled = ((KartingSettings) settings.getValue()).screenEnabled;
            String myKart = ((RaceState) raceState.getValue()).myKartNumber;
            boolean devToolsOn = (Boolean) devTools.getValue();
            composer.startReplaceableGroup(502482211);
            // Each changed call runs because | does not short-circuit, so all five comparison
            // slots stay in step. The screen list is rebuilt whenever the order, the enabled set,
            // the kart number, demo mode or the dev-tools flag changes.
            boolean screensChanged = composer.changed(order) | composer.changed(enabled) | composer.changed(myKart) | composer.changed(demo) | composer.changed(devToolsOn);
            Object screensSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (screensChanged || screensSlot == empty) {
                Iterable ordered = ((KartingSettings) settings.getValue()).screenOrder;
                ArrayList list = new ArrayList<>();
                screensSlot = list;
                // First filter: keep screenOrder's order and drop ids that are not in
                // screenEnabled. An id repeated in the order list would therefore appear twice.
                for (Object item : ordered) {
                    String id = (String) item;
                    if (((KartingSettings) settings.getValue()).screenEnabled.contains(id)) {
                        list.add(item);
                    }
                }
                // Second filter, applied only when no kart number is known and demo mode is off:
                // remove the ids in EXCLUDED_KEYS.
                if (((RaceState) raceState.getValue()).myKartNumber == null && !demo) {
                    ArrayList withoutKart = new ArrayList<>();
                    for (Object item : list) {
                        String id = (String) item;
                        if (!EXCLUDED_KEYS.contains(id)) {
                            withoutKart.add(item);
                        }
                    }
                    list = withoutKart;
                    screensSlot = list;
                }
                // Third filter, applied only outside demo mode with dev tools locked: keep just
                // the ids found in HudScreens.deltaKeys.
                if (!demo && !(Boolean) devTools.getValue()) {
                    ArrayList basic = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        String id = (String) item;
                        if (HudScreens.deltaKeys.contains(id)) {
                            basic.add(item);
                        }
                    }
                    list = basic;
                    screensSlot = list;
                }
                // If the filters leave nothing, the list falls back to the single id "delta", so
                // screens is never empty and the modulo below never divides by zero.
                if (list.isEmpty()) {
                    screensSlot = CollectionsKt.listOf("delta");
                }
                composer.updateRememberedValue(screensSlot);
            }
            List screens = (List) screensSlot;
            Object indexSlot = HashUtils.getOrCreate(502505898, composer, false);
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (indexSlot == empty) {
                indexSlot = States.mutableStateOf(0, policy);
                composer.updateRememberedValue(indexSlot);
            }
            MutableState screenIndex = (MutableState) indexSlot;
            composer.endReplaceableGroup();
            // The stored index is not reset when the list shrinks; the modulo keeps it in range,
            // e.g. index 5 with 3 screens selects screens[2].
            String screenId = (String) screens.get(((Number) screenIndex.getValue()).intValue() % screens.size());
            List allScreens = HudScreens.screens;
            Iterator screenIterator = allScreens.iterator();
            Object found;
            // Searches HudScreens.screens linearly for the selected id. If none matches, the first
            // entry is used, so HudScreens.screens must not be empty.
            do {
                if (!screenIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = screenIterator.next();
            } while (!((HudScreenMeta) found).id.equals(screenId));
            HudScreenMeta screen = (HudScreenMeta) found;
            if (screen == null) {
                screen = (HudScreenMeta) allScreens.get(0);
            }
            // Speed is hidden only when the unit is OFF. For MPH the km/h value is multiplied by
            // 0.621371, e.g. 100 km/h becomes 62.1371 and is later rounded to 62; for any other
            // unit it stays as it is.
            boolean showSpeed = ((KartingSettings) settings.getValue()).speedUnit != SpeedUnit.OFF;
            Number speedKmh = ((LapTimingState) lapState.getValue()).speedKmh;
            SpeedUnit mph = SpeedUnit.MPH;
            Double speed;
            if (speedKmh != null) {
                double kmh = speedKmh.doubleValue();
                speed = ((KartingSettings) settings.getValue()).speedUnit == mph ? kmh * 0.621371 : kmh;
            } else {
                speed = null;
            }
            // activity is null whenever the local context is not an Activity, and in that case the
            // effects below receive null.
            Object context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            // Two disposable effects are keyed on the activity and built from TimingScreenLambda
            // with second argument 0 and 1. Each callback is recreated only when the activity
            // instance changes.
            composer.startReplaceableGroup(502546456);
            boolean activityChanged = composer.changedInstance(activity);
            Object firstEffectSlot = composer.rememberedValue();
            if (activityChanged || firstEffectSlot == empty) {
                firstEffectSlot = new TimingScreenLambda(activity, 0);
                composer.updateRememberedValue(firstEffectSlot);
            }
            Callback firstEffect = (Callback) firstEffectSlot;
            composer.endReplaceableGroup();
            Checks.disposableEffect(activity, firstEffect, composer);
            composer.startReplaceableGroup(502578271);
            boolean activityChangedAgain = composer.changedInstance(activity);
            Object secondEffectSlot = composer.rememberedValue();
            if (activityChangedAgain || secondEffectSlot == empty) {
                secondEffectSlot = new TimingScreenLambda(activity, 1);
                composer.updateRememberedValue(secondEffectSlot);
            }
            Callback secondEffect = (Callback) secondEffectSlot;
            composer.endReplaceableGroup();
            Checks.disposableEffect(activity, secondEffect, composer);
            composer.startReplaceableGroup(502587938);
            // The end-session handler wraps the model and onEnd. It is rebuilt when the model
            // instance changes or when onEnd's slot in dirtyResolved reports value 32.
            boolean endChanged = composer.changedInstance(model) | (dirtyResolved & 0x70) == 32;
            Object endSlot = composer.rememberedValue();
            if (endChanged || endSlot == empty) {
                endSlot = new ViewModelAction(model, 6, onEnd);
                composer.updateRememberedValue(endSlot);
            }
            ClickHandler endSession = (ClickHandler) endSlot;
            // lockedState starts false at this call site. toggleLock and the column's click
            // handler are both built from it, and its value is passed to showLapInfo and the HUD.
            Object lockSlot = HashUtils.getOrCreate(502610286, composer, false);
            if (lockSlot == empty) {
                lockSlot = States.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(lockSlot);
            }
            MutableState lockedState = (MutableState) lockSlot;
            // toggleLock is built once and never rebuilt, which holds because lockedState is the
            // same remembered object on every pass.
            Object toggleSlot = HashUtils.getOrCreate(502612640, composer, false);
            if (toggleSlot == empty) {
                toggleSlot = new LockCallback(lockedState, 4);
                composer.updateRememberedValue(toggleSlot);
            }
            ClickHandler toggleLock = (ClickHandler) toggleSlot;
            composer.endReplaceableGroup();
            // On the qualifying screen the lap-info row is left out and the flash may receive a
            // position.
            boolean qualifying = screen.id.equals("qualifying");
            composer.startReplaceableGroup(502661368);
            Integer position;
            // In demo mode the position comes from a demo session built from the lap state, but it
            // is recomputed only when the lap number changes; between laps the cached value is
            // reused even if other lap-state fields change.
            if (demo) {
                int lap = ((LapTimingState) lapState.getValue()).lapNumber;
                composer.startReplaceableGroup(502661947);
                boolean lapChanged = composer.changed(lap);
                Object positionSlot = composer.rememberedValue();
                if (lapChanged || positionSlot == empty) {
                    positionSlot = LiveTimingWidgets.buildDemoSession((LapTimingState) lapState.getValue()).myEntry.position;
                    composer.updateRememberedValue(positionSlot);
                }
                position = (Integer) positionSlot;
                composer.endReplaceableGroup();
            } else {
                position = null;
            }
            composer.endReplaceableGroup();
            String screenKey = screen.id;
            // Only the qualifying screen keeps a position. Demo mode uses the cached demo value,
            // live timing uses the user's leaderboard entry (null when it is not found), and every
            // other screen gets null.
            if (screenKey.equals("qualifying")) {
                if (!demo) {
                    LeaderboardEntry entry = ((RaceState) raceState.getValue()).findMyEntry();
                    if (entry != null) {
                        position = entry.position;
                    } else {
                        position = null;
                    }
                }
            } else {
                position = null;
            }
            // The root is a box that fills the screen. The column is its first child; the flash,
            // the light overlay and the banner are emitted after the column's endNode, so they sit
            // in the root box and draw over the column.
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Gate.TOP_LEFT, false);
            int rootKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            Modifier rootModifier = Closeables.materialize(composer, fillMaxSize);
            NodeConstructor constructor = ComposeNodes.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdate setMeasurePolicy = ComposeNodes.SetMeasurePolicy;
            NodeSetter.set(composer, setMeasurePolicy, rootPolicy);
            NodeUpdate setLocals = ComposeNodes.SetResolvedCompositionLocals;
            NodeSetter.set(composer, setLocals, rootLocals);
            NodeUpdate setKeyHash = ComposeNodes.SetCompositeKeyHash;
            if (composer.getInserting() || !Checks.equal(composer.rememberedValue(), rootKeyHash)) {
                HashUtils.updateNode(rootKeyHash, composer, rootKeyHash, setKeyHash);
            }
            NodeUpdate setModifier = ComposeNodes.SetModifier;
            NodeSetter.set(composer, setModifier, rootModifier);
            androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
            Modifier padded = androidx.compose.foundation.layout.b.h(fillMaxSize, 12);
            composer.startReplaceableGroup(-253399182);
            // The interaction source for the column's clickable is remembered once, so the same
            // instance is used on every pass.
            Object sourceSlot = composer.rememberedValue();
            if (sourceSlot == empty) {
                sourceSlot = new PressSource();
                composer.updateRememberedValue(sourceSlot);
            }
            PressSource pressSource = (PressSource) sourceSlot;
            composer.endReplaceableGroup();
            // The click handler for the whole column is built from the screen list, lockedState
            // and screenIndex. It is rebuilt when the screens list instance changes, which happens
            // whenever the filtered list is rebuilt above.
            composer.startReplaceableGroup(-253397012);
            boolean screensListChanged = composer.changedInstance(screens);
            Object nextSlot = composer.rememberedValue();
            if (screensListChanged || nextSlot == empty) {
                nextSlot = new DriverPickerLambda(screens, lockedState, screenIndex, 2);
                composer.updateRememberedValue(nextSlot);
            }
            ClickHandler nextScreen = (ClickHandler) nextSlot;
            composer.endReplaceableGroup();
            Modifier clickable = androidx.compose.foundation.a.c(padded, pressSource, nextScreen);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new Spacing(10), Gate.TOP_CENTER, composer, 6);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = Closeables.materialize(composer, clickable);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Checks.equal(composer.rememberedValue(), columnKeyHash)) {
                HashUtils.updateNode(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeSetter.set(composer, setModifier, columnModifier);
            composer.startReplaceableGroup(389658161);
            State lockedHolder;
            // Lap time, speed, session time and the GPS flag are computed only for non-qualifying
            // screens. lockedHolder is set on both branches, so the HUD call below can read the
            // lock either way.
            if (!qualifying) {
                Long fixAge = ((LapTimingState) lapState.getValue()).fixAgeMs;
                long fixAgeMs = fixAge != null ? fixAge.longValue() : defaultAge;
                boolean gpsLost;
                // GPS counts as lost when the last fix is older than 750 ms with GOOD quality, or
                // older than 3000 ms otherwise. A null fix age is treated as 0, so it never counts
                // as lost.
                if (fixAgeMs > (((LapTimingState) lapState.getValue()).locationQuality == LocationQuality.GOOD ? 750L : 3000L)) {
                    gpsLost = true;
                } else {
                    gpsLost = false;
                }
                int lap = ((LapTimingState) lapState.getValue()).lapNumber;
                boolean armed = ((LapTimingState) lapState.getValue()).armed;
                // Lap time is shown as m:ss.t, built from tenths. For example, 83456 ms is 834
                // tenths; 834 / 600 gives 1 minute, and the remainder 234 gives 23 seconds and 4
                // tenths, so the text is "1:23.4". Seconds go through HashUtils.padStart with
                // length 2.
                long tenths = ((LapTimingState) lapState.getValue()).liveLapElapsedMs / 100;
                long tenthsPerMinute = 600;
                long minutes = tenths / tenthsPerMinute;
                long rest = tenths % tenthsPerMinute;
                long ten = 10;
                long seconds = rest / ten;
                long tenth = rest % ten;
                String lapTime = minutes + ":" + HashUtils.padStart(String.valueOf(seconds), 2) + "." + tenth;
                String unitLabel = ((KartingSettings) settings.getValue()).speedUnit == mph ? "MPH" : "KM/H";
                String speedText;
                // Integer.toString never returns null, so speedText is "--" only when GPS is lost
                // or speed is null; otherwise it is the rounded speed.
                if (gpsLost || speed == null || (speedText = Integer.valueOf(Rounding.roundToInt(speed.doubleValue())).toString()) == null) {
                    speedText = "--";
                }
                // The session clock is shown as minutes:seconds from whole seconds. For example,
                // 125000 ms is 125 s, giving 2 minutes and 5 seconds, with the seconds padded by
                // HashUtils.padStart.
                long elapsedSeconds = ((LapTimingState) lapState.getValue()).sessionElapsedMs / 1000;
                long sixty = 60;
                String sessionTime = elapsedSeconds / sixty + ":" + HashUtils.padStart(String.valueOf(elapsedSeconds % sixty), 2);
                // lightActive is true only for a LightState instance. The same test feeds the HUD
                // below, while the overlay checks for TimedLight instead.
                boolean lightActive = ((RaceState) raceState.getValue()).light instanceof LightState;
                Integer sats = ((LapTimingState) lapState.getValue()).satsUsed;
                boolean lockedNow = (Boolean) lockedState.getValue();
                lockedHolder = lockedState;
                // flags 0 asks showLapInfo to compare every first-group argument, and 384 (0x180)
                // in the second group marks onToggleLock as static, so it is not compared.
                showLapInfo(lap, armed, lapTime, showSpeed, unitLabel, speedText, sessionTime, lightActive, sats, gpsLost, endSession,
                        lockedNow, toggleLock, composer, 0, 384);
            } else {
                lockedHolder = lockedState;
            }
            composer.endReplaceableGroup();
            // The HUD receives the current screen id, both states, the name and kart lists, the
            // shared end and lock callbacks, and the default time format. It is emitted for every
            // screen, qualifying included.
            LiveTimingWidgets.showHud(screenKey, (LapTimingState) lapState.getValue(), (RaceState) raceState.getValue(),
                    (List) driverNames.getValue(), (List) kartNumbers.getValue(), endSession,
                    ((RaceState) raceState.getValue()).light instanceof LightState, (Boolean) lockedHolder.getValue(), toggleLock,
                    DefaultTimeFormat.get(), composer, 100663872);
            Units.showSectors(((LapTimingState) lapState.getValue()).sectors, null, composer, 0);
            // Closes the column; the next three children go straight into the root box.
            composer.endNode();
            // position is null on every screen except qualifying.
            LdWriter.showFlash(((LapTimingState) lapState.getValue()).flash, position, composer, 0);
            Checks.showLightOverlay(0, composer, ((RaceState) raceState.getValue()).light instanceof TimedLight);
            // The banner goes in the root box's top-right corner, and a null banner is passed
            // through as it is.
            BadgeUi.showBanner(banner, boxScope.a(Gate.TOP_RIGHT), composer, 0);
            composer.endNode();
        } else {
            // On a skipped pass the previously supplied viewModel is kept, so the restart scope
            // still carries it.
            composer.skipToGroupEnd();
            model = viewModel;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TimingScreenUpdater(trackId, onEnd, model, flags, 2));
        }
    }

    /**
     * Row of labelled readouts: LAP, LAP TIME, an optional speed field, a weighted SESSION field,
     * GPS, and the end control last. flags holds ten 3-bit slots for the first ten arguments, and
     * flags1 holds three more for onEnd, locked and onToggleLock.
     */
    public static final void showLapInfo(int lap, boolean armed, String lapTime, boolean showSpeed, String unitLabel, String speedText,
            String sessionTime, boolean lightActive, Integer sats, boolean gpsLost, ClickHandler onEnd, boolean locked,
            ClickHandler onToggleLock, Composer composer, int flags, int flags1) {
        composer.startRestartGroup(698734900);
        int onEndChanged = 4;
        int dirty;
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changed(lap) ? 4 : 2);
        } else {
            dirty = flags;
        }
        int lockedUnchanged = 16;
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(armed) ? 32 : 16;
        }
        int toggleUnchanged = 128;
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(lapTime) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(showSpeed) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(unitLabel) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            dirty |= composer.changed(speedText) ? 131072 : 65536;
        }
        if ((flags & 0x180000) == 0) {
            dirty |= composer.changed(sessionTime) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty |= composer.changed(lightActive) ? 8388608 : 4194304;
        }
        if ((flags & 0x6000000) == 0) {
            dirty |= composer.changed(sats) ? 67108864 : 33554432;
        }
        // gpsLost's slot is at 0x30000000. The ten slots fill 30 bits of flags, which is why the
        // remaining three arguments need flags1.
        int dirtyAll = (flags & 0x30000000) == 0 ? dirty | (composer.changed(gpsLost) ? 536870912 : 268435456) : dirty;
        int dirty1;
        if ((flags1 & 6) == 0) {
            dirty1 = flags1 | (!composer.changedInstance(onEnd) ? 2 : onEndChanged);
        } else {
            dirty1 = flags1;
        }
        if ((flags1 & 0x30) == 0) {
            dirty1 |= composer.changed(locked) ? 32 : lockedUnchanged;
        }
        int dirty1All = (flags1 & 0x180) == 0 ? dirty1 | (composer.changedInstance(onToggleLock) ? 256 : toggleUnchanged) : dirty1;
        // The body is skipped only when the composer is skipping and every slot reads unchanged.
        // In flags that means all ten slots unchanged with bit 0 clear (306783378 = 0x12492492);
        // in flags1 it means all three slots unchanged (146 = 0x92).
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1All & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Defaults4 base = Defaults4.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 64);
            MeasurePolicy rowPolicy = RowPolicy.rowPolicy(new Spacing(8), Gate.HORIZONTAL_START, composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Closeables.materialize(composer, rowModifier);
            NodeConstructor constructor = ComposeNodes.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.SetMeasurePolicy, rowPolicy);
            NodeSetter.set(composer, ComposeNodes.SetResolvedCompositionLocals, locals);
            NodeUpdate setKeyHash = ComposeNodes.SetCompositeKeyHash;
            if (composer.getInserting() || !Checks.equal(composer.rememberedValue(), keyHash)) {
                HashUtils.updateNode(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.SetModifier, materialized);
            // LAP's value content is built from lap and armed together.
            Checks.labelText("LAP", androidx.compose.foundation.layout.b.r(base, 112), 0L, null, 0L, 0L, 0.0F, 0.0F, null, null,
                    ComposableLambdas.composableLambda(1815985369, new LapValueText(lap, armed), composer), composer, 54, 6, 1020);
            Checks.labelText("LAP TIME", androidx.compose.foundation.layout.b.r(base, 216), 0L, null, 0L, 0L, 0.0F, 0.0F, null, null,
                    ComposableLambdas.composableLambda(1653233808, new ValueText(lapTime, 0), composer), composer, 54, 6, 1020);
            composer.startReplaceableGroup(-479059302);
            // The speed field is emitted only when showSpeed is true. Its own group key keeps the
            // optional field's slots apart from the fields that follow.
            if (showSpeed) {
                // dirtyAll >> 12 & 0xe moves unitLabel's slot (bits 12–14) into the first slot
                // position for labelText, and 0x30 marks the next slot as static.
                Checks.labelText(unitLabel, androidx.compose.foundation.layout.b.r(base, 132), 0L, null, 0L, 0L, 0.0F, 0.0F, null, null,
                        ComposableLambdas.composableLambda(24494260, new ValueText(speedText, 1), composer), composer,
                        dirtyAll >> 12 & 0xe | 0x30, 6, 1020);
            }
            composer.endReplaceableGroup();
            // SESSION takes the remaining row width through weight 1. Its padding is zero while a
            // light is active and 10 horizontal by 6 vertical otherwise.
            Modifier weighted = LayoutWeights.weight(1.0F);
            Insets padding;
            if (lightActive) {
                float zero = 0;
                padding = new Insets(zero, zero, zero, zero);
            } else {
                float horizontal = 10;
                float vertical = 6;
                padding = new Insets(horizontal, vertical, horizontal, vertical);
            }
            Checks.labelText("SESSION", weighted, 0L, null, 0L, 0L, 0.0F, 0.0F, padding, null,
                    ComposableLambdas.composableLambda(-1088646127, new FieldText(1, sessionTime, lightActive), composer), composer,
                    6, 6, 764);
            // The GPS label switches to "GPS LOST", and the satellite count and the same gpsLost
            // flag go into its value content.
            Checks.labelText(gpsLost ? "GPS LOST" : "GPS", androidx.compose.foundation.layout.b.r(base, 106), 0L, null, 0L, 0L, 0.0F, 0.0F,
                    null, null, ComposableLambdas.composableLambda(464441234, new FieldText(2, sats, gpsLost), composer), composer, 48, 6, 1020);
            // The end control's flags forward the onEnd, locked and onToggleLock bits from flags1
            // in the same slot positions. 0xc00 marks the modifier slot static, so the modifier
            // never prevents skipping.
            showEndControl(onEnd, locked, onToggleLock,
                    androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.b.r(base, 72), 1.0F), composer,
                    dirty1All & 0xe | 0xc00 | dirty1All & 0x70 | dirty1All & 0x380);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LapInfoUpdater(lap, armed, lapTime, showSpeed, unitLabel, speedText, sessionTime, lightActive, sats,
                    gpsLost, onEnd, locked, onToggleLock, flags, flags1));
        }
    }

    /**
     * Canvas whose drawing callback is built from color; the callback is cached and rebuilt only
     * when color's slot reports a change.
     */
    public static final void showTimeText(long color, Modifier modifier, Composer composer, int flags) {
        composer.startRestartGroup(-1800496660);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(color) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-455450811);
            int colorChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (colorChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new TimeTextLambda(color, 1);
                composer.updateRememberedValue(remembered);
            }
            Callback onDraw = (Callback) remembered;
            composer.endReplaceableGroup();
            // dirty >> 3 & 0xe moves modifier's slot into the first position, which is where
            // canvas takes its modifier.
            LdWriter.canvas(modifier, onDraw, composer, dirty >> 3 & 0xe);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ShowTimeTextUpdater(color, modifier, flags));
        }
    }

    /**
     * Passes the index straight to SpanState.update, with no range check here.
     */
    public static final void setIndex(SpanState spanState, int index) {
        spanState.update(index);
    }
}
