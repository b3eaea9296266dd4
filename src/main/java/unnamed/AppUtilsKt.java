/*
 * Static helpers for a karting HUD app, grouped here as one class. Zip archive reading is the main
 * path: readCentralHeader parses a central directory record, and readLocalFileHeader parses the
 * matching local header. Both pass their variable-length extra data through readExtraFields, and
 * buildTree links the central entries into a path tree. Compose UI functions draw a pulsing dot, a
 * track list row, the track selector screen and an update dialog. Each emits layout nodes and
 * registers a restart lambda with the same arguments. Text parsers turn comma-split NMEA-style GPS
 * fields and version strings into numbers, and small geometry and packed-range helpers round out
 * the class.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.relocation.BringIntoViewParent;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.foundation.relocation.BringIntoViewResponder_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.TraversableNodeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.reflect.KClass;
import kotlin.text.CharsKt;
import kotlinx.coroutines.CoroutineScope;
import okio.Buffer;
import okio.Path;

import java.io.IOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Ref;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static methods and has no instance state, so no call order between the methods
 * matters.
 */
public abstract class AppUtilsKt {
    /**
     * Reads one zip local file header from input, whose read position must be at its first byte.
     * If localFileHeader is null, the header and its extra data are only skipped and null is
     * returned. Otherwise a copy is returned that keeps the given entry's encrypted flag,
     * directory flag and time, but takes three values from the local extra fields.
     */
    public static final LocalFileHeader readLocalFileHeader(Input input, LocalFileHeader localFileHeader) {
        // Any failure, including IOException, leaves through sneakyThrow unchanged, so callers
        // still see the original checked exception even though none is declared.
        try {
            // Local file header signature
            int readInt = input.readInt();
            // The mismatch message prints both values in hex through toHexString.
            if (readInt != 67324752) {
                throw new IOException("bad zip: expected " + toHexString(67324752) + " but was " + toHexString(readInt));
            }
            // Skips the 2-byte "version needed" field of the local header layout.
            input.skip(2L);
            short readShort = input.readShort();
            int i = readShort & 65535;
            // General purpose bit 0 marks an encrypted entry, and such entries are rejected here.
            if ((readShort & 1) != 0) {
                throw new IOException("unsupported zip: general purpose bit flag=" + toHexString(i));
            }
            // The 18 skipped bytes are compression method, time, date, CRC-32, compressed size and
            // uncompressed size, in 2+2+2+4+4+4 bytes, per the standard local header layout.
            input.skip(18L);
            // File name length and extra field length are unsigned 16-bit values, so they are
            // masked with 65535 to avoid negative results for values above 32767.
            long readShort2 = input.readShort() & 65535L;
            int readShort3 = input.readShort() & 65535;
            // The file name itself is skipped, because the name from the central directory is
            // used.
            input.skip(readShort2);
            if (localFileHeader == null) {
                // Skips the extra field bytes too, so the stream ends up positioned at the entry's
                // data.
                input.skip(readShort3);
                return null;
            }
            // Three mutable holders let ZipFieldReader report values out of the extra-field
            // callback. The first starts with the central entry's crc value, so it keeps that
            // value unless the reader replaces it.
            LapCollection lapCollection = new LapCollection();
            lapCollection.value = localFileHeader == null ? null : localFileHeader.crc;
            LapCollection lapCollection2 = new LapCollection();
            LapCollection lapCollection3 = new LapCollection();
            // readExtraFields calls the reader once per extra field and checks that it reads no
            // more than the field's declared length.
            readExtraFields(input, readShort3, new ZipFieldReader(input, lapCollection, lapCollection2, lapCollection3));
            Long l2 = (Long) lapCollection3.value;
            Long l3 = (Long) lapCollection.value;
            Long l4 = (Long) lapCollection2.value;
            boolean z = localFileHeader.directory;
            Long l5 = localFileHeader.time;
            boolean z2 = localFileHeader.encrypted;
            // The three holders can still be null here if no extra field set them.
            return new LocalFileHeader(z2, z, l5, l2, l3, l4);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * When the node is attached, asks the nearest bring-into-view parent to bring this node's
     * layout into view. The rectangle comes from block, wrapped in a ScopeLambda with the
     * coordinates. The result is COROUTINE_SUSPENDED when that request suspends, and Unit in every
     * other case, including a detached node or no parent found.
     */
    public static final Object runSuspendIfEnabled(DelegatableNode scopeHolder, Function0 block, ContinuationImpl continuation) {
        boolean started = scopeHolder.getNode().isAttached();
        Object result = Unit.INSTANCE;
        if (started) {
            // The layout coordinates are taken before the parent lookup and are handed both to
            // bringChildIntoView and to the wrapping lambda.
            LayoutCoordinates scope = Closeables.getScope(scopeHolder);
            BringIntoViewParent effect;
            if (!scopeHolder.getNode().isAttached()) {
                effect = null;
            } else {
                // The search walks ancestors by BringIntoViewResponderNode.TraverseKey. When no
                // responder ancestor exists, the platform default parent is used instead, so a
                // request still reaches the view system.
                BringIntoViewParent nodeOrNull = (BringIntoViewParent) TraversableNodeKt.findNearestAncestor(scopeHolder, BringIntoViewResponderNode.TraverseKey);
                effect = nodeOrNull == null ? BringIntoViewResponder_androidKt.defaultBringIntoViewParent(scopeHolder) : nodeOrNull;
            }
            if (effect != null) {
                Object run = effect.bringChildIntoView(scope, new ScopeLambda(block, 13, scope), continuation);
                // Only the suspension marker is passed up. Any other return value collapses to
                // Unit, because the caller only needs to know whether to suspend.
                if (run == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = run;
                }
            }
        }
        return result;
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the ViewModel of class viewModelKey from the owner's ViewModelStore, creating it on
     * first request. An explicit factory is used when one is given. Otherwise the owner's default
     * factory is used, and failing that a plain new-instance factory. The same key always yields
     * the same instance from the same store.
     */
    public static final ViewModel obtainViewModel(KClass viewModelKey, ViewModelStoreOwner viewModelStoreOwner, String str, ViewModelProvider.Factory providerFactory, CreationExtras creationExtras, Composer composer) {
        ViewModelProviderHolder factoryHolder;
        // The replaceable group keeps this lookup's composition slots separate from the caller's.
        composer.startReplaceableGroup(1673618944);
        Checks.checkNotNullParameter(creationExtras, "extras");
        // An explicit factory wins, and it is combined with the caller's creation extras.
        if (providerFactory != null) {
            ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
            factoryHolder = new ViewModelProviderHolder(viewModelStore, providerFactory, creationExtras);
        } else if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            ViewModelStore viewModelStore2 = viewModelStoreOwner.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory();
            Checks.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
            factoryHolder = new ViewModelProviderHolder(viewModelStore2, defaultViewModelProviderFactory, creationExtras);
        } else {
            // Reached only by owners without a default factory. Instances are then built
            // reflectively by NewInstanceFactory, with empty extras.
            ViewModelProvider.Factory viewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory() : ViewModelProvider.NewInstanceFactory.Companion.getInstance();
            CreationExtras defaultCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            Checks.checkNotNullParameter(viewModelProviderFactory, "factory");
            Checks.checkNotNullParameter(defaultCreationExtras, "extras");
            factoryHolder = new ViewModelProviderHolder(viewModelStoreOwner.getViewModelStore(), viewModelProviderFactory, defaultCreationExtras);
        }
        ViewModelProvider viewModelProvider = (ViewModelProvider) factoryHolder.provider;
        ViewModel viewModel;
        // A caller-supplied key lets several instances of one class live in the same store.
        if (str != null) {
            viewModel = viewModelProvider.get(str, viewModelKey);
        } else {
            String qualifiedName = NodeSetter.qualifiedName(viewModelKey);
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The default key is a fixed prefix plus the class's qualified name. Two call sites
            // asking for the same class without a key therefore share one instance.
            viewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelKey);
        }
        composer.endReplaceableGroup();
        return viewModel;
    }

    /**
     * Draws a circle of diameter f filled with color j whose alpha animates between 1.0 and 0.2 on
     * an 800 ms linear tween. Argument bits in i tell Compose which inputs changed, so the body
     * can be skipped when nothing did.
     */
    public static final void pulseDot(long j, Modifier modifier, float f, Composer composer, int i) {
        Modifier modifier2;
        composer.startRestartGroup(1536928311);
        // The change bits of j are filled in from composer.changed unless the caller already
        // supplied them.
        int i2 = ((i & 6) == 0 ? (composer.changed(j) ? 4 : 2) | i : i) | 48;
        // The body is skipped only when the masked bits show every checked parameter unchanged and
        // the composer is currently allowed to skip.
        if ((((i & 384) == 0 ? i2 | (composer.changed(f) ? 256 : 128) : i2) & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            modifier2 = Defaults4.INSTANCE;
            // rememberTransition keeps animation state across recompositions, and pulse.getValue
            // is read on each recomposition to get the current alpha.
            State pulse = ResultContract.animateFloat(ResultContract.rememberTransition("pulseDot", composer, 0), 1.0f, 0.2f, ComposeHelpers.repeatable(ComposeHelpers.tween(800, 2, Easings.linear), 2, 4), "pulseDotAlpha", composer, 29112, 0);
            // The order matters: size first, then alpha, then clip to a circle, then the
            // background. With that order the rectangle background is drawn inside the circular
            // clip and fades with the alpha.
            BoxKt.Box(androidx.compose.foundation.a.a(Checks.clip(AlphaKt.alpha(androidx.compose.foundation.layout.b.n(modifier2, f), ((Number) pulse.getValue()).floatValue()), RoundedCornerShapeKt.getCircleShape()), j, BasicShapes.RECTANGLE), composer, 0);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Recomposition of this scope calls pulseDot again with the same color, modifier, size
            // and flags.
            scopeUpdate.updateScope(new PulseDotRestart(j, modifier2, f, i));
        }
    }

    /**
     * Emits a single box layout node with top-left content alignment, sized by modifier, and runs
     * passedModifier inside it as the box's content lambda.
     */
    public static final void layoutWithContent(Modifier modifier, Function2 passedModifier, Composer composer, int i) {
        composer.startRestartGroup(-2105228848);
        int i2 = (i & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(passedModifier) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A cached box measure policy is reused for the top-left, non-propagating alignment
            // instead of a new one on every call.
            MeasurePolicy f = BoxKt.maybeCachedBoxMeasurePolicy(Gate.TOP_LEFT, false);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap position = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = Closeables.materializeModifier(composer, modifier);
            NodeConstructor constructor = ComposeNodes.Constructor;
            int i4 = (((i2 << 3) & 112 | ((i2 >> 3) & 14 | 384)) << 6) & 896 | 6;
            composer.startNode();
            // createNode runs only the first time this position is composed. Later passes reuse
            // the existing node and only update its properties.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.setMeasurePolicy, f);
            NodeSetter.set(composer, ComposeNodes.setCompositionLocals, position);
            // The composite key hash is written only on first insertion, or when the remembered
            // hash differs. This avoids a node update on every recomposition.
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                HashUtils.updateNode(compoundKeyHash, composer, compoundKeyHash, ComposeNodes.setCompositeKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.setModifier, modifierMaterializeModifier);
            // The content runs after all node properties are set and before endNode, so its
            // children attach to this box.
            passedModifier.invoke(composer, (i4 >> 6) & 14);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda re-invokes layoutWithContent with the original modifier, content
            // and flags.
            scopeUpdate.updateScope(new LayoutWithContentRestart(i, 9, modifier, passedModifier));
        }
    }

    /**
     * Packs two non-negative ints into one long, start in the high half and end in the low half.
     * For example, start 3 and end 7 give (3 << 32) | 7 = 12884901895. Either value being negative
     * throws IllegalArgumentException with both numbers in the message.
     */
    public static final long packRange(int i, int i2) {
        if (i < 0) {
            throw new IllegalArgumentException(("start cannot be negative. [start: " + i + ", end: " + i2 + "]").toString());
        }
        if (i2 >= 0) {
            int i3 = IntPair.marker;
            // start in the high 32 bits, end in the low 32 bits
            return (i2 & 4294967295L) | ((long) i << 32);
        }
        throw new IllegalArgumentException(("end cannot be negative. [start: " + i + ", end: " + i2 + "]").toString());
    }

    /**
     * Renders one row of the track list: the upper-cased track name over a "location · type ·
     * length M" subtitle, an "A.BEST" labelled box with BestLapCell content, and a trailing arrow.
     * The whole row calls onClick when tapped.
     */
    public static final void trackItem(TrackInfo track, Function0 onClick, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-257101965);
        if ((i & 6) == 0) {
            i2 = (composer.changed(track) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits 1, 2 and 5 of the combined flags (mask 19) equal 18 only when both track and
        // onClick are reported unchanged. Only then may the row be skipped.
        if ((((i & 48) == 0 ? i2 | (composer.changedInstance(onClick) ? 32 : 16) : i2) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Defaults4 modifierCompanion = Defaults4.INSTANCE;
            // The row fills the width, is 72 units tall and clickable, and then gets 16 units of
            // horizontal padding. Because padding is applied after clickable, the touch area
            // includes the padding.
            Modifier clickableRow = androidx.compose.foundation.a.d(androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 72), false, null, onClick, 7);
            float f = 16;
            Modifier modifierJ = androidx.compose.foundation.layout.b.j(clickableRow, f, 0.0f, 2);
            Alignment.Vertical verticalO = GateSeeder.LINE_CENTER;
            Arrangement.Horizontal policyHolder = Layouts.start;
            // Children are spaced 16 apart and centered vertically in the row.
            MeasurePolicy rowPolicy = RowPolicy.rowPolicy(new Spacing(f), verticalO, composer, 54);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = Closeables.materializeModifier(composer, modifierJ);
            NodeConstructor constructor = ComposeNodes.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.setMeasurePolicy, rowPolicy);
            NodeSetter.set(composer, ComposeNodes.setCompositionLocals, density);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                HashUtils.updateNode(compoundKeyHash, composer, compoundKeyHash, ComposeNodes.setCompositeKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.setModifier, modifierMaterializeModifier);
            // The text column takes weight 1, so it absorbs all width left over after the fixed
            // 150-wide best-lap box and the arrow.
            Modifier modifierA2 = LayoutWeights.weight(1.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Layouts.top, GateSeeder.AXIS_START, composer, 0);
            int compoundKeyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = Closeables.materializeModifier(composer, modifierA2);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.setMeasurePolicy, columnPolicy);
            NodeSetter.set(composer, ComposeNodes.setCompositionLocals, density2);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash2))) {
                HashUtils.updateNode(compoundKeyHash2, composer, compoundKeyHash2, ComposeNodes.setCompositeKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.setModifier, modifierMaterializeModifier2);
            // Locale.ROOT keeps the upper-casing independent of the device language, so a name
            // always upper-cases the same way.
            String upperCase = track.name.toUpperCase(Locale.ROOT);
            Checks.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            long j = HudTheme.textColor;
            TextStyle textStyleC = TextStyles.build(HudFonts.bold, Units.sp(24), Units.sp(1), 0L, 8);
            HudText.render(upperCase, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleC, composer, 0, 0, 65530);
            long j2 = HudTheme.secondaryColor;
            TextStyle textStyleA = TextStyles.build(HudFonts.regular, Units.sp(14), Units.sp(2), 0L, 8);
            HudText.render(track.location + " · " + track.type + " · " + track.length + " M", null, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleA, composer, 0, 0, 65530);
            // This endNode closes the inner text column. The endNode further down closes the row,
            // so the two calls must stay in this order.
            composer.endNode();
            long j3 = HudTheme.buttonColor;
            long j4 = HudTheme.buttonContentColor;
            // The best-lap cell is fixed at 150 by 46 units, and its content lambda captures the
            // track.
            Checks.labelText("A.BEST", androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.r(modifierCompanion, 150), 46), j3, null, j4, 0L, 0.0f, 0.0f, null, null, ComposableLambdas.composableLambda(665720216, new BestLapCell(3, track), composer), composer, 54, 6, 1000);
            HudText.render("▸", null, HudTheme.arrowColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.build(HudFonts.bold, Units.sp(24), 0L, 0L, 12), composer, 6, 0, 65530);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new AppUtilsRestarts(track, onClick, i, 10));
        }
    }

    /**
     * Shows the track selection screen: a header row, a lazy list of tracks and, in dev mode only,
     * a tappable debug line. A track tap is passed to onTrackSelected through the list content
     * lambda. When no view model is supplied by default, one is obtained from the current
     * LocalViewModelStoreOwner.
     */
    public static final void trackSelector(Function1 onTrackSelected, TrackSelectorViewModel trackSelectorViewModel, Composer composer, int i) {
        int i2;
        TrackSelectorViewModel vm;
        Checks.checkNotNullParameter(onTrackSelected, "onTrackSelected");
        composer.startRestartGroup(1433729647);
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(onTrackSelected) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // The view-model parameter always counts as uncertain (16), so its default may be
            // recomputed.
            i2 |= 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            vm = trackSelectorViewModel;
        } else {
            composer.startDefaults();
            // Bit 0 of i set means the caller passed the view model. When it is clear, or previous
            // defaults are invalid, the view model is fetched from the composition's
            // ViewModelStoreOwner.
            if ((i & 1) == 0 || composer.getDefaultsInvalid()) {
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = ViewModelLocals.current(composer);
                if (viewModelStoreOwner == null) {
                    // Composition without a provided owner fails here instead of creating an
                    // orphan view model.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras defaultCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = obtainViewModel(ReflectionHolder.createKotlinClass(TrackSelectorViewModel.class), viewModelStoreOwner, null, null, defaultCreationExtras, composer);
                composer.endReplaceableGroup();
                vm = (TrackSelectorViewModel) viewModel;
                // Masking with -113 clears the three change bits (mask 112) of the view-model
                // parameter, since its value was just supplied as a default.
                i2 &= -113;
            } else {
                composer.skipToGroupEnd();
                vm = trackSelectorViewModel;
                i2 &= -113;
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object objRememberedValue = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The coroutine scope is remembered once and wrapped in ScopeHolder, so the same scope
            // survives recompositions.
            if (objRememberedValue == emptyMarker) {
                ScopeHolder scopeHolder = new ScopeHolder(Checks.rememberScope(composer));
                composer.updateRememberedValue(scopeHolder);
                objRememberedValue = scopeHolder;
            }
            CoroutineScope scope = ((ScopeHolder) objRememberedValue).scope;
            State stateC = FlowStates.collectState(vm.tracks, composer);
            // Settings are collected as state, so toggling devToolsUnlocked recomposes the screen
            // and re-evaluates the filtering below.
            boolean z = ((KartingSettings) FlowStates.collectState(vm.settings, composer).getValue()).devToolsUnlocked;
            List listA;
            if (z) {
                listA = (List) stateC.getValue();
            } else {
                // Hide the test loop track unless debug mode is on
                Iterable tracks = (List) stateC.getValue();
                ArrayList filtered = new ArrayList();
                // Filtering keeps the original order. An empty track list simply yields an empty
                // list.
                for (Object track : tracks) {
                    if (!Checks.areEqual(((TrackInfo) track).id, "test_loop")) {
                        filtered.add(track);
                    }
                }
                listA = filtered;
            }
            composer.startReplaceGroup(189951374);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == emptyMarker) {
                // statusMessage starts as null and persists across recompositions. Null makes the
                // debug line show its default prompt.
                objRememberedValue2 = States.mutableStateOf(null, PolicyHolder.STRUCTURAL);
                composer.updateRememberedValue(objRememberedValue2);
            }
            MutableState statusMessage = (MutableState) objRememberedValue2;
            composer.endReplaceGroup();
            ResultContract contract = new ResultContract(1);
            composer.startReplaceGroup(189957419);
            // The result callback is rebuilt only when the view model or the context instance
            // changes. The launcher therefore sees a stable callback otherwise.
            boolean zChanged = composer.changedInstance(vm) | composer.changedInstance(context);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged || objRememberedValue3 == emptyMarker) {
                objRememberedValue3 = new TrackSelectorCallbacks(vm, context, 0);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function1 onResult = (Function1) objRememberedValue3;
            composer.endReplaceGroup();
            ManagedActivityResultLauncher launcher = ComposableLambdas.rememberLauncher(contract, onResult, composer);
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(189972688);
            boolean zChanged2 = composer.changedInstance(launcher);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue4 == emptyMarker) {
                // The remembered block holding the launcher is recreated only when the launcher
                // instance changes.
                objRememberedValue4 = new LocationPermissionRequest(launcher, null);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Function2 launchBlock = (Function2) objRememberedValue4;
            composer.endReplaceGroup();
            // The block built above is passed to Checks.f with Unit as its key.
            Checks.f(composer, launchBlock, unit);
            composer.startReplaceGroup(189994953);
            boolean zChanged3 = composer.changedInstance(vm) | composer.changedInstance(context);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue5 == emptyMarker) {
                objRememberedValue5 = new TrackSelectorCallbacks(vm, context, 1);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Function1 onEffect = (Function1) objRememberedValue5;
            composer.endReplaceGroup();
            // The disposable effect is keyed on null, so it stays for as long as this screen is in
            // composition. Its TrackSelectorCallbacks variant 1 captures the view model and
            // context.
            Checks.disposableEffect(null, onEffect, composer);
            Defaults4 modifierCompanion = Defaults4.INSTANCE;
            // The column fills the screen with 16 units of padding on all sides.
            Modifier modifierH = androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), 16);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Layouts.top, GateSeeder.AXIS_START, composer, 0);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = Closeables.materializeModifier(composer, modifierH);
            NodeConstructor constructor = ComposeNodes.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.setMeasurePolicy, columnPolicy);
            NodeSetter.set(composer, ComposeNodes.setCompositionLocals, density);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                HashUtils.updateNode(compoundKeyHash, composer, compoundKeyHash, ComposeNodes.setCompositeKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.setModifier, modifierMaterializeModifier);
            MeasurePolicy rowPolicy = RowPolicy.rowPolicy(Layouts.start, GateSeeder.LINE_CENTER, composer, 48);
            int compoundKeyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = Closeables.materializeModifier(composer, modifierCompanion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.setMeasurePolicy, rowPolicy);
            NodeSetter.set(composer, ComposeNodes.setCompositionLocals, density2);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash2))) {
                HashUtils.updateNode(compoundKeyHash2, composer, compoundKeyHash2, ComposeNodes.setCompositeKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.setModifier, modifierMaterializeModifier2);
            HudText.render("SELECT TRACK", null, HudTheme.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.base, composer, 6, 0, 65530);
            // The weighted spacer pushes the header indicator to the right end of the header row.
            Divider.spacer(composer, LayoutWeights.weight(1.0f));
            ComposeHelpers.headerIndicator(null, composer, 0);
            composer.endNode();
            Divider.spacer(composer, androidx.compose.foundation.layout.b.d(modifierCompanion, 12));
            Modifier listModifier = Modifiers.defaultList();
            Spacing spacing = new Spacing(8);
            composer.startReplaceGroup(-493740342);
            // The list content is rebuilt when the filtered list instance changes or when
            // onTrackSelected's change bits (mask 14) equal 4, the changed state.
            boolean zChanged4 = composer.changedInstance(listA) | (i2 & 14) == 4;
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue6 == emptyMarker) {
                objRememberedValue6 = new RootHostLambda(listA, 4, onTrackSelected);
                composer.updateRememberedValue(objRememberedValue6);
            }
            Function1 listContent = (Function1) objRememberedValue6;
            composer.endReplaceGroup();
            // Items are spaced 8 apart, and the content lambda decides how each track item is
            // emitted and clicked.
            LazyDslKt.LazyColumn(listModifier, null, null, false, spacing, null, null, false, listContent, composer, 24576, 238);
            composer.startReplaceGroup(-493733978);
            // The replace group around this block is always started and ended, so the slot table
            // layout stays the same whether or not dev mode is on.
            if (z) {
                String str = (String) statusMessage.getValue();
                if (str == null) {
                    str = "[debug] tap to seed test gates near current position on Oldenzaal";
                }
                long secondaryColor = HudTheme.secondaryColor;
                TextStyle debugStyle = TextStyles.build(HudFonts.regular, Units.sp(12), 0L, 0L, 12);
                Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                composer.startReplaceGroup(-493722920);
                boolean zChanged5 = composer.changedInstance(scope) | composer.changedInstance(context);
                Object objRememberedValue7 = composer.rememberedValue();
                if (zChanged5 || objRememberedValue7 == emptyMarker) {
                    // The click handler shares the remembered scope and the statusMessage state.
                    // It can therefore launch work and then replace the text shown on this line.
                    objRememberedValue7 = new SeedTestGatesClick(scope, context, statusMessage, 5);
                    composer.updateRememberedValue(objRememberedValue7);
                }
                Function0 onSeedClick = (Function0) objRememberedValue7;
                composer.endReplaceGroup();
                // The debug line is full-width, clickable and then vertically padded by 4, so the
                // padding is part of the tap target.
                HudText.render(str, androidx.compose.foundation.layout.b.j(androidx.compose.foundation.a.d(fullWidth, false, null, onSeedClick, 7), 0.0f, 4, 1), secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, debugStyle, composer, 0, 0, 65528);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda passes the resolved view model back in, so a restart reuses it
            // instead of looking it up again.
            scopeUpdate.updateScope(new AppUtilsRestarts(i, 9, onTrackSelected, vm));
        }
    }

    /**
     * Shows a full-screen dimmed overlay with a centered "UPDATE AVAILABLE" panel whose body is
     * built from updateInfo, onDismiss and the context. A system back press calls onDismiss.
     */
    public static final void updateDialog(UpdateInfo updateInfo, Function0 onDismiss, Composer composer, int i) {
        Checks.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(163457416);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(updateInfo) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only onDismiss's change bits (mask 112) are forwarded to the back handler.
            ComposeHelpers.backHandler(false, onDismiss, composer, i2 & 112);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Defaults4 modifierCompanion = Defaults4.INSTANCE;
            // The scrim is black at 85 percent alpha, drawn over the full screen.
            long scrimColor = ColorAlpha.withAlpha(HudTheme.black, 0.85f);
            Shape rectangle = BasicShapes.RECTANGLE;
            Modifier modifierA = androidx.compose.foundation.a.a(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), scrimColor, rectangle);
            composer.startReplaceGroup(-134459004);
            Object objRememberedValue = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (objRememberedValue == emptyMarker) {
                objRememberedValue = new PressSource();
                composer.updateRememberedValue(objRememberedValue);
            }
            PressSource interactionSource = (PressSource) objRememberedValue;
            // The lambda slot is read right after the interaction source slot, so the order of
            // these remembered values must not change.
            Object objG = HashUtils.nextRememberedValue(-134457121, composer, false);
            if (objG == emptyMarker) {
                objG = new NoArgLambda(1);
                composer.updateRememberedValue(objG);
            }
            Function0 consumeClick = (Function0) objG;
            composer.endReplaceGroup();
            // The scrim is made clickable with the remembered interaction source and lambda, so it
            // receives pointer input across the whole overlay.
            Modifier modifierC2 = androidx.compose.foundation.a.c(modifierA, interactionSource, consumeClick);
            // The box centers its single child, which is the 420-wide panel.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(GateSeeder.CENTER, false);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = Closeables.materializeModifier(composer, modifierC2);
            NodeConstructor constructor = ComposeNodes.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, ComposeNodes.setMeasurePolicy, boxPolicy);
            NodeSetter.set(composer, ComposeNodes.setCompositionLocals, density);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                HashUtils.updateNode(compoundKeyHash, composer, compoundKeyHash, ComposeNodes.setCompositeKeyHash);
            }
            NodeSetter.set(composer, ComposeNodes.setModifier, modifierMaterializeModifier);
            Checks.labelText("UPDATE AVAILABLE", androidx.compose.foundation.layout.b.r(modifierCompanion, 420), 0L, null, 0L, 0L, 0.0f, 0.0f, null, null, ComposableLambdas.composableLambda(-734736927, new UpdatePromptBody(updateInfo, onDismiss, context, 2), composer), composer, 54, 6, 1020);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda replays the dialog with the same update info and dismiss
            // callback.
            scopeUpdate.updateScope(new AppUtilsRestarts(updateInfo, onDismiss, i, 11));
        }
    }

    /**
     * Appends obj to sb. A given transform takes priority and its CharSequence result is appended.
     * Null and CharSequence values go in directly, a Character is appended as one char, and
     * anything else is appended via toString.
     */
    public static void appendValue(StringBuilder sb, Object obj, Function1 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(obj));
            return;
        }
        if (obj == null ? true : obj instanceof CharSequence) {
            // StringBuilder writes the four characters "null" for a null CharSequence, so null
            // values never throw here.
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) obj.toString());
        }
    }

    /**
     * Returns the unsigned area of the triangle whose vertices are stored as x1,y1,x2,y2,x3,y3 in
     * the first six array slots, using the shoelace formula. For example, (0,0), (4,0) and (0,3)
     * give 0.5 × 12 = 6. An array shorter than six throws ArrayIndexOutOfBoundsException.
     */
    public static float triangleArea(float[] fArr) {
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        float outArea = 0.5f * (((((f2 * f5) + (f * f4)) + (f3 * f6)) - (f4 * f5)) - (f2 * f3) - (f * f6));
        // The raw sum is negative for clockwise vertex order, so the sign is dropped to make the
        // result independent of winding.
        if (outArea < 0.0f) {
            outArea = -outArea;
        }
        return outArea;
    }

    /**
     * Builds a path-to-entry map from the given central headers and links each entry into its
     * parent's children. Root "/" is always present, and missing intermediate directories are
     * created on demand. The returned map keeps insertion order: root first, then entries in
     * sorted order, with each created directory placed after the entry that needed it.
     */
    public static final LinkedHashMap buildTree(ArrayList arrayList) {
        String str = Path.DIRECTORY_SEPARATOR;
        LabeledValue[] labeledValueArr = new LabeledValue[1];
        Path root = ShapePath.toPath(false, "/");
        CentralHeader rootEntry = new CentralHeader(root);
        labeledValueArr[0] = new LabeledValue(root, rootEntry);
        LinkedHashMap map = new LinkedHashMap(MapOps.capacityFor(1));
        MapOps.putAll(map, labeledValueArr);
        // Entries are processed in the order given by ZipPathComparator.
        Iterator it = ((List) CollectionsKt.sortedWith(arrayList, new ZipPathComparator(18))).iterator();
        while (it.hasNext()) {
            CentralHeader entry = (CentralHeader) it.next();
            // The linking step runs only when the path was not already in the map. A duplicate
            // path replaces the stored entry but is not added to any children list again.
            if (((CentralHeader) map.put(entry.path, entry)) == null) {
                // Create missing parent directories up to the first existing one
                while (true) {
                    Path path = entry.path;
                    Path parent = path.parent();
                    // Only the root has no parent, so the walk always ends at or before root.
                    if (parent != null) {
                        CentralHeader parentEntry = (CentralHeader) map.get(parent);
                        if (parentEntry != null) {
                            parentEntry.children.add(path);
                            break;
                        }
                        CentralHeader newParent = new CentralHeader(parent);
                        map.put(parent, newParent);
                        newParent.children.add(path);
                        // The walk continues from the new directory, because it also has to be
                        // linked to its own parent.
                        entry = newParent;
                    } else {
                        break;
                    }
                }
            }
        }
        return map;
    }

    /**
     * Rounds f up to the next whole number and returns it as an int. For example, 2.1 gives 3 and
     * -2.7 gives -2. Values past the int range saturate through Math.round.
     */
    public static final int ceilToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }

    /**
     * True when pressed has just changed from true to false, comparing the current and previous
     * pressed states.
     */
    public static final boolean isCompleted(GateCheck gateCheck) {
        return !gateCheck.pressed && gateCheck.previousPressed;
    }

    /**
     * True when pressed has just become true and the check is not yet consumed. It is isPending
     * with the added not-consumed condition.
     */
    public static final boolean isFailed(GateCheck gateCheck) {
        return !gateCheck.isConsumed() && gateCheck.pressed && !gateCheck.previousPressed;
    }

    /**
     * True only when pressed changed from false to true since the previous state.
     */
    public static final boolean isPending(GateCheck gateCheck) {
        return gateCheck.pressed && !gateCheck.previousPressed;
    }

    /**
     * Clamps both halves of a range packed by packRange into 0..i and returns the packed result.
     * For example, start 5 and end 20 with i = 10 become 5 and 10. When neither half moves, the
     * original long is returned unchanged.
     */
    public static final long clampRange(long j, int i) {
        int i2 = IntPair.marker;
        int i3 = (int) (j >> 32);
        int start = Divider.clamp(i3, 0, i);
        int i4 = (int) (4294967295L & j);
        int end = Divider.clamp(i4, 0, i);
        return (start == i3 && end == i4) ? j : packRange(start, end);
    }

    /**
     * Returns the z component of the 2D cross product of (f, f2) and (f3, f4). For example, (1,0)
     * and (0,1) give 1. The sign shows on which side the second vector lies relative to the first.
     */
    public static float crossProduct(float f, float f2, float f3, float f4) {
        return (f * f4) - (f2 * f3);
    }

    /**
     * Formats i as "0x" followed by lowercase hex digits, for example 255 gives "0xff".
     * Integer.toString is signed, so a negative value keeps a minus sign after the prefix.
     */
    public static final String toHexString(int i) {
        CharsKt.checkRadix(16);
        String string = Integer.toString(i, 16);
        Checks.checkNotNullExpressionValue(string, "toString(this, checkRadix(radix))");
        return "0x".concat(string);
    }

    /**
     * j packs a width in its high 32 bits and a height in its low 32 bits. A position outside
     * 0..width or 0..height returns true, while points on the edges count as inside.
     */
    public static final boolean isOutOfBounds(GateCheck gateCheck, long j) {
        long j2 = gateCheck.position;
        float x = Offsets.x(j2);
        float y = Offsets.y(j2);
        return x < 0.0f || x > ((float) ((int) (j >> 32))) || y < 0.0f || y > ((float) ((int) (4294967295L & j)));
    }

    /**
     * For checks of type 1, the allowed area grows by the width and height of j2 on every side.
     * For example, bounds 100×50 with j2 of 10×5 accept x from -10 to 110 and y from -5 to 55. Any
     * other type falls back to the plain isOutOfBounds test.
     */
    public static final boolean isNearBounds(GateCheck gateCheck, long j, long j2) {
        if (!Divider.equalsImpl0(gateCheck.type, 1)) {
            return isOutOfBounds(gateCheck, j);
        }
        long j3 = gateCheck.position;
        float x = Offsets.x(j3);
        float y = Offsets.y(j3);
        float f = -Sizes.width(j2);
        float maxX = Sizes.width(j2) + ((float) ((int) (j >> 32)));
        float f2 = -Sizes.height(j2);
        float maxY = Sizes.height(j2) + ((float) ((int) (j & 4294967295L)));
        return x < f || x > maxX || y < f2 || y > maxY;
    }

    // Converts an NMEA "ddmm.mmmm" value with hemisphere letter to signed decimal degrees
    public static Double parseCoordinate(String str, String str2) {
        // An empty field means no fix value and yields null instead of an exception.
        if (str.length() == 0) {
            return null;
        }
        int dotIndex = StringsKt.indexOf(str, '.', 0, false, 6);
        // Minutes always take the two digits before the dot, so the degree part needs at least
        // that many. A missing dot gives -1 and also returns null.
        if (dotIndex < 2) {
            return null;
        }
        // Example: "4807.038" has its dot at 4, so "48" is degrees and "07.038" is minutes, giving
        // 48 + 7.038 / 60 ≈ 48.1173. A longitude such as "01131.000" splits into "011" and
        // "31.000" the same way.
        int i = dotIndex - 2;
        String strSubstring = str.substring(0, i);
        Checks.checkNotNullExpressionValue(strSubstring, "substring(...)");
        Double degrees = Doubles.toDoubleOrNull(strSubstring);
        if (degrees == null) {
            return null;
        }
        double dDoubleValue = degrees.doubleValue();
        String strSubstring2 = str.substring(i);
        Checks.checkNotNullExpressionValue(strSubstring2, "substring(...)");
        Double minutes = Doubles.toDoubleOrNull(strSubstring2);
        if (minutes == null) {
            return null;
        }
        double dDoubleValue2 = (minutes.doubleValue() / 60.0d) + dDoubleValue;
        // Only "S" and "W" flip the sign. Any other hemisphere value, including an empty string,
        // leaves the value positive.
        return (Checks.areEqual(str2, "S") || Checks.areEqual(str2, "W")) ? Double.valueOf(-dDoubleValue2) : Double.valueOf(dDoubleValue2);
    }

    /**
     * Parses a version string such as "v1.2.3" into a list of integers, one per index of the range
     * 0..2. A part missing from the string, or lacking a leading digit, becomes 0. For example,
     * "2.5" gives 2, 5 and 0, and "1.4.0-beta" gives 1, 4 and 0.
     */
    public static ArrayList parseVersionParts(String str) {
        Integer intT;
        // One leading "v" and then one leading "V" are removed after trimming, before the string
        // is split on dots.
        List list = StringsKt.split(StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.trim(str).toString(), "v"), "V"), new String[]{"."}, 0, 6);
        IntProgression gq = new SegmentRange(0, 2, 1);
        ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(gq));
        Iterator it = gq.iterator();
        while (((IndexIterator) it).hasMore) {
            // getOrNull returns null for indices past the end of the split list, and the code
            // below turns that null into 0.
            String str2 = (String) CollectionsKt.getOrNull(list, ((IndexIterator) it).nextIndex());
            int iIntValue = 0;
            if (str2 != null) {
                int length = str2.length();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    // Each part is cut at its first non-digit, so "3-beta" is read as 3.
                    if (!Character.isDigit(str2.charAt(i))) {
                        str2 = str2.substring(0, i);
                        Checks.checkNotNullExpressionValue(str2, "substring(...)");
                        break;
                    }
                    i++;
                }
                // A digit run too long for an int makes toIntOrNull return null, so the part
                // counts as 0.
                intT = Ints.toIntOrNull(str2);
                if (intT != null) {
                    iIntValue = intT.intValue();
                }
            }
            arrayList.add(Integer.valueOf(iIntValue));
        }
        return arrayList;
    }

    /**
     * Builds a PositionFix from a comma-split sentence by position. The list needs at least ten
     * fields, or null is returned. Field 1 is the time, fields 2-3 and 4-5 are coordinate and
     * hemisphere pairs, field 7 is parsed as an int, and fields 8 and 9 as doubles. Each
     * unparsable field becomes null on its own, without rejecting the record.
     */
    public static PositionFix parseStation(List list) {
        if (list.size() < 10) {
            return null;
        }
        Double coordinate = parseCoordinate((String) list.get(2), (String) (3 < list.size() ? list.get(3) : ""));
        Double coordinate2 = parseCoordinate((String) list.get(4), (String) (5 < list.size() ? list.get(5) : ""));
        return new PositionFix(coordinate, coordinate2, Doubles.toDoubleOrNull((String) list.get(9)), Ints.toIntOrNull((String) list.get(7)), Doubles.toDoubleOrNull((String) list.get(8)), parseTimeMillis((String) list.get(1)));
    }

    /**
     * Builds a MotionFix from a comma-split sentence with at least nine fields. The flag is true
     * only when field 2 is exactly "A". Fields 3-4 and 5-6 are coordinates, field 7 is a speed,
     * field 8 a double, and field 1 the time.
     */
    public static MotionFix parseFixRecord(List list) {
        if (list.size() < 9) {
            return null;
        }
        boolean zAreEqual = Checks.areEqual(list.get(2), "A");
        Double coordinate = parseCoordinate((String) list.get(3), (String) (4 < list.size() ? list.get(4) : ""));
        Double coordinate2 = parseCoordinate((String) list.get(5), (String) (6 < list.size() ? list.get(6) : ""));
        Number numberH = Doubles.toDoubleOrNull((String) list.get(7));
        // knots to metres per second
        Double speed = numberH != null ? Double.valueOf(numberH.doubleValue() * 0.514444444) : null;
        return new MotionFix(zAreEqual, coordinate, coordinate2, speed, Doubles.toDoubleOrNull((String) list.get(8)), parseTimeMillis((String) list.get(1)));
    }

    // Parses "hhmmss.sss" into milliseconds since midnight
    public static Long parseTimeMillis(String str) {
        // Fewer than six characters cannot hold two digits each for hours, minutes and seconds, so
        // null is returned.
        if (str.length() < 6) {
            return null;
        }
        String strSubstring = str.substring(0, 2);
        Checks.checkNotNullExpressionValue(strSubstring, "substring(...)");
        Integer intT = Ints.toIntOrNull(strSubstring);
        if (intT == null) {
            return null;
        }
        int iIntValue = intT.intValue();
        String strSubstring2 = str.substring(2, 4);
        Checks.checkNotNullExpressionValue(strSubstring2, "substring(...)");
        Integer intT2 = Ints.toIntOrNull(strSubstring2);
        if (intT2 == null) {
            return null;
        }
        int iIntValue2 = intT2.intValue();
        String strSubstring3 = str.substring(4);
        Checks.checkNotNullExpressionValue(strSubstring3, "substring(...)");
        Double seconds = Doubles.toDoubleOrNull(strSubstring3);
        if (seconds == null) {
            return null;
        }
        double dDoubleValue = seconds.doubleValue();
        // Example: "123519.50" gives 12 × 3600000 + 35 × 60000 + 19.5 × 1000 = 45319500. The cast
        // to long drops any sub-millisecond fraction.
        return Long.valueOf((((long) iIntValue2) * 60000) + (((long) iIntValue) * 3600000) + ((long) (dDoubleValue * 1000)));
    }

    /**
     * Returns the packed offset from previousPosition to position. When z is false and the check
     * is consumed, 0 is returned instead.
     */
    public static final long remainingTime(GateCheck gateCheck, boolean z) {
        long delta = Offsets.minus(gateCheck.position, gateCheck.previousPosition);
        return !z && gateCheck.isConsumed() ? 0L : delta;
    }

    /**
     * Reads one central directory record, which must start at the current position. The result
     * holds the entry's path resolved under "/", its directory flag, comment, sizes, compression
     * method, modification time and local header offset. Sizes and offset that are saturated in
     * the record must be supplied by a zip64 extra field.
     */
    public static final CentralHeader readCentralHeader(Input input) throws IOException {
        Long length;
        // Central directory file header signature
        int i = input.readInt();
        if (i != 33639248) {
            throw new IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(i));
        }
        // Skips the "version made by" and "version needed" fields, 2 bytes each.
        input.skip(4L);
        short s = input.readShort();
        int i2 = s & 65535;
        // An entry with general purpose bit 0 set is encrypted and rejected.
        if ((s & 1) != 0) {
            throw new IOException("unsupported zip: general purpose bit flag=" + toHexString(i2));
        }
        // Compression method, passed to CentralHeader as is.
        int i3 = input.readShort() & 65535;
        short s2 = input.readShort();
        int i4 = s2 & 65535;
        short s3 = input.readShort();
        int i5 = s3 & 65535;
        // A masked 16-bit value can never equal -1, so in practice the time is always computed.
        if (i4 == -1) {
            length = null;
        } else {
            // DOS date/time fields
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            // Milliseconds are zeroed, because the calendar starts from the current time and DOS
            // times only have 2-second resolution.
            gregorianCalendar.set(14, 0);
            // DOS date bits: day in bits 0-4, month (1-12) in bits 5-8 and years since 1980 in
            // bits 9-15. Calendar months are 0-based, so 1 is subtracted below.
            int i6 = s3 & 31;
            int i7 = (i5 >> 5) & 15;
            int i9 = ((i5 >> 9) & 127) + 1980;
            // DOS time bits: seconds halved in bits 0-4, minutes in bits 5-10 and hours in bits
            // 11-15. Doubling restores the seconds, so only even seconds can be represented.
            int i10 = (s2 & 31) << 1;
            int i11 = (i4 >> 5) & 63;
            gregorianCalendar.set(i9, i7 - 1, i6, (i4 >> 11) & 31, i11, i10);
            length = gregorianCalendar.getTime().getTime();
        }
        // Reads past the 4-byte CRC-32 field, whose value is not kept.
        input.readInt();
        LongHolder compressedSize = new LongHolder();
        compressedSize.value = input.readInt() & 4294967295L;
        LongHolder size = new LongHolder();
        size.value = 4294967295L & input.readInt();
        int i12 = input.readShort() & 65535;
        int i13 = input.readShort() & 65535;
        int i14 = input.readShort() & 65535;
        // Skips the disk number start, internal attributes and external attributes (2 + 2 + 4
        // bytes) to reach the local header offset.
        input.skip(8L);
        LongHolder offset = new LongHolder();
        offset.value = 4294967295L & input.readInt();
        String string = input.readString(i12);
        // A zero character in a stored name is rejected before the name is turned into a path.
        if (StringsKt.contains(string, (char) 0)) {
            throw new IOException("bad zip: filename contains 0x00");
        }
        // Each field saturated at 0xFFFFFFFF needs 8 bytes in the zip64 extra field
        long length2 = size.value == 4294967295L ? 8L : 0L;
        if (compressedSize.value == 4294967295L) {
            length2 += 8;
        }
        if (offset.value == 4294967295L) {
            length2 += 8;
        }
        Ref.BooleanRef hasZip64Extra = new Ref.BooleanRef();
        long j = length2;
        // The handler receives the mutable size, compressed size and offset holders together with
        // the required length. hasZip64Extra is set only by the handler, because nothing else
        // receives it.
        readExtraFields(input, i13, new ZipExtraHandler(hasZip64Extra, length2, size, input, compressedSize, offset));
        // When any field was saturated but no zip64 field was seen, the real values are unknown,
        // so the record is rejected.
        if (j > 0 && !hasZip64Extra.element) {
            throw new IOException("bad zip: zip64 extra required but absent");
        }
        String comment = input.readString(i14);
        String separator = Path.DIRECTORY_SEPARATOR;
        // An entry counts as a directory only when its stored name ends with "/", and the
        // comparison ignores case.
        return new CentralHeader(ShapePath.toPath(false, "/").resolve(string), Ints.endsWith(string, "/", false), comment, compressedSize.value, size.value, i3, length, offset.value);
    }

    /**
     * Walks i bytes of extra-field data as a sequence of (2-byte id, 2-byte length, payload)
     * records and calls handler with each id and length. The handler may read up to that many
     * bytes from input, and whatever it leaves is skipped. For example, i = 32 holding one 28-byte
     * field leaves 32 − 4 − 28 = 0 and the loop ends.
     */
    public static final void readExtraFields(Input input, int i, Function2 handler) throws IOException {
        long j;
        long j2 = i;
        while (j2 != 0) {
            // A remainder of 1 to 3 bytes cannot hold a field header, so the data is treated as
            // truncated.
            if (j2 < 4) {
                throw new IOException("bad zip: truncated header in extra field");
            }
            int i2 = input.readShort() & 65535;
            j = input.readShort() & 65535L;
            j2 -= 4;
            if (j2 < j) {
                throw new IOException("bad zip: truncated value in extra field");
            }
            // The whole payload is buffered before the handler runs. Buffer size changes therefore
            // show exactly how much the handler consumed.
            input.require(j);
            Buffer buffer = input.getBuffer();
            long j3 = buffer.size();
            handler.invoke(Integer.valueOf(i2), Long.valueOf(j));
            // Skip whatever the handler left unread of this field
            long j4 = (buffer.size() + j) - j3;
            if (j4 < 0) {
                throw new IOException(FloatHashUtils.withNumber("unsupported zip: too many bytes processed for ", i2));
            }
            if (j4 > 0) {
                buffer.skip(j4);
            }
            // The remaining count drops by the payload length. Together with the 4 header bytes
            // removed earlier, the loop ends exactly at 0 for well-formed data.
            j2 = j2 - j;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure turns the cast into a no-op at run time, so the original Throwable,
        // checked or not, is thrown unchanged. The RuntimeException return type lets callers write
        // "throw sneakyThrow(...)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
