/*
 * Composes the app's root: one restartable function remembers stores, state holders and callbacks,
 * then builds a full-size box whose content is chosen by three checks in order. Until a language
 * code is collected, only language setup is shown. While setup is incomplete and no capture runs,
 * the setup screen is shown; otherwise the saved Route picks the home, detail or item screen.
 * Above those, either a language notice or a prompt dialog appears, driven by remembered states
 * that the callbacks receive. Remembered values are found by position within the composer's
 * groups, so every start must keep its matching end and its order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import java.util.Arrays
import unnamed.HostScreens.detailScreen
import unnamed.HostScreens.homeScreen
import unnamed.HostScreens.itemScreen
import unnamed.HostScreens.languageNotice
import unnamed.HostScreens.languageSetup
import unnamed.HostScreens.promptDialog
import unnamed.HostScreens.setupScreen
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment

/**
 * Holds no instance state; the whole screen lives in the companion, which JvmField and JvmStatic
 * expose to Java as static members.
 */
abstract class ComposeScreenHost {
    companion object {
        /**
         * Shared by every composition of Content, which wraps it into the save and restore lambdas
         * of the saved route state.
         */
        @JvmField
        val screenStateSaver: zs = CursorColumnUtil.I(ContextFolder(2), IndexedFunction(10))

        @JvmStatic
        fun Content(changed: Int, composer: Composer) {
            // The restart group lets the runtime rerun only this function, so its key must stay
            // constant for the slot table to match on recomposition.
            composer.startRestartGroup(-1472510409)
            // The body is composed when any changed flag is set or the composer is not skipping;
            // otherwise the whole group is skipped and the earlier output is kept.
            if (changed != 0 || !composer.skipping) {
                val emptyInputs = arrayOfNulls<Any>(0)
                val saver = screenStateSaver
                composer.startReplaceGroup(-1638389775)
                var rememberedValue = composer.rememberedValue()
                // Composer.Empty marks the first composition at this position; the value created
                // here is stored and handed back unchanged on every later pass.
                if (rememberedValue === Composer.Empty) {
                    rememberedValue = NoArgLambda(0)
                    composer.updateRememberedValue(rememberedValue)
                }
                val initState = rememberedValue as () -> Any?
                composer.end(false)
                val originEmojis = Arrays.copyOf(emptyInputs, 0)
                val saveLambda = q(11, saver)
                val restoreLambda = SingleArgLambdas(25, saver)
                val defaultSaver = autoSaver<Any?>()
                // This route state's value is read as a Route to choose the screen, and it is
                // built from the saver's save and restore lambdas with the remembered initializer
                // and no inputs.
                val emojis = LibraryHandOns.rememberSaveable(originEmojis, zs(saveLambda, restoreLambda), null, initState, composer, 3072, 0) as AnyState
                // The stores below get the application context, so the remembered stores hold no
                // reference to the activity.
                val applicationContext: Context = (composer.consume(LocalContext) as Context).applicationContext
                composer.startReplaceGroup(-1638380094)
                var rememberedValue2 = composer.rememberedValue()
                if (rememberedValue2 === Composer.Empty) {
                    // Remembered with no keys, so it is created once per position and a later
                    // context change does not rebuild it.
                    rememberedValue2 = SetupStore(applicationContext)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val originLanguages = rememberedValue2 as SetupStore
                var rememberedValue3 = ComposerSteps.nextReplaceGroup(-1638377789, composer, false)
                if (rememberedValue3 === Composer.Empty) {
                    rememberedValue3 = LanguageStore(applicationContext)
                    composer.updateRememberedValue(rememberedValue3)
                }
                val translateService = rememberedValue3 as LanguageStore
                composer.end(false)
                var rememberedValue4 = composer.rememberedValue()
                if (rememberedValue4 === Composer.Empty) {
                    val compositionScope = Checks.A(composer)
                    val canceller = CompositionScopedCoroutineScopeCanceller(compositionScope)
                    composer.updateRememberedValue(canceller)
                    rememberedValue4 = canceller
                }
                // This scope is the one the language and setup callbacks receive.
                val scope = (rememberedValue4 as CompositionScopedCoroutineScopeCanceller).d
                // The initial value is LanguageSelection(""), so before the store's first emission
                // the code is empty and only language setup is shown.
                val fontSize = LibraryHandOns.collectAsState(translateService.selection, LanguageSelection(""), composer, 0)
                // An empty code means no language has been chosen yet
                val isTranslateVisible = (fontSize.value as LanguageSelection).code.length > 0
                val selectedCode = (fontSize.value as LanguageSelection).code
                // A code not found in AppLanguage.all resolves to AppLanguage.fallback; the result
                // is used only by the language notice.
                val language = AppLanguage.all.firstOrNull { it.code == selectedCode } ?: AppLanguage.fallback
                val defaultLanguage = originLanguages.completed
                val falseValue = false
                // Setup completion reads as false until the store emits.
                val isAppVisible = LibraryHandOns.collectAsState(defaultLanguage, falseValue, composer, 48)
                composer.startReplaceGroup(-1638338799)
                var rememberedValue5 = composer.rememberedValue()
                if (rememberedValue5 === Composer.Empty) {
                    val sharedState = HudStateStore.readonlyState
                    // Remembered without keys, so the flow over HudStateStore.readonlyState is
                    // built a single time per position.
                    val activeFlow = CapturingFlow(sharedState, 0)
                    composer.updateRememberedValue(activeFlow)
                    rememberedValue5 = activeFlow
                }
                val activeSource = rememberedValue5 as AnyFlow
                composer.end(false)
                // The initial value is the current capturing flag, read synchronously, so the
                // first frame already reflects a running capture.
                val routeName = LibraryHandOns.collectAsState(activeSource, (HudStateStore.readonlyState.value as LapTimingState).capturing, composer, 0)
                // True only when setup is not completed and no capture is running. For example,
                // completed=false with capturing=true gives false, so the route screens are shown
                // instead of setup.
                val isCurrentAppVisible = !(isAppVisible.value as Boolean) && !(routeName.value as Boolean)
                composer.startReplaceGroup(-1638319302)
                var rememberedValue6 = composer.rememberedValue()
                if (rememberedValue6 === Composer.Empty) {
                    // Passed to the setup completion callback and read as the setup screen's
                    // importing flag.
                    rememberedValue6 = mutableStateOf(falseValue, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedValue6)
                }
                val isImporting = rememberedValue6 as AnyState
                var rememberedValue7 = ComposerSteps.nextReplaceGroup(-1638317457, composer, false)
                if (rememberedValue7 === Composer.Empty) {
                    // Pending action for the setup screen, where null means none; the clear
                    // callback built from it is remembered once.
                    rememberedValue7 = mutableStateOf(null, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedValue7)
                }
                val exportAction = rememberedValue7 as AnyState
                var rememberedValue8 = ComposerSteps.nextReplaceGroup(-1638289255, composer, false)
                if (rememberedValue8 === Composer.Empty) {
                    // Starts true, so the language notice is shown first and the prompt dialog
                    // stays out until this becomes false.
                    rememberedValue8 = mutableStateOf(true, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedValue8)
                }
                val isTrackVisible = rememberedValue8 as AnyState
                composer.end(false)
                // The owner from LocalLifecycleOwner is cast to AppLifecycleOwner, and any other
                // owner type fails the cast.
                val coroutineScope = composer.consume(LocalLifecycleOwner) as AppLifecycleOwner
                composer.startReplaceGroup(-1638285011)
                // The handler is rebuilt whenever a different lifecycle owner instance is
                // provided, so the stored handler refers to the current owner.
                val hostChanged = composer.changedInstance(coroutineScope)
                var rememberedValue9 = composer.rememberedValue()
                if (hostChanged || rememberedValue9 === Composer.Empty) {
                    rememberedValue9 = RootHostLambda(coroutineScope, 0, isTrackVisible)
                    composer.updateRememberedValue(rememberedValue9)
                }
                val alertHandler = rememberedValue9 as (Any?) -> Any?
                composer.end(false)
                Checks.c(coroutineScope, alertHandler, composer)
                composer.startReplaceGroup(-1638268506)
                var rememberedValue10 = composer.rememberedValue()
                if (rememberedValue10 === Composer.Empty) {
                    rememberedValue10 = mutableStateOf(null, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedValue10)
                }
                // Holds the prompt for the dialog, null when there is none; UpdateCheckEffect
                // receives this state.
                val activePrompt = rememberedValue10 as AnyState
                var rememberedValue11 = ComposerSteps.nextReplaceGroup(-1638266150, composer, false)
                if (rememberedValue11 === Composer.Empty) {
                    // When true, suppresses the prompt dialog even while a prompt is set; the
                    // dialog's dismiss callback is built from this state.
                    rememberedValue11 = mutableStateOf(falseValue, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedValue11)
                }
                val showSessionTimeoutDialog = rememberedValue11 as AnyState
                composer.end(false)
                val alertScope = Unit
                composer.startReplaceGroup(-1638264043)
                var rememberedValue12 = composer.rememberedValue()
                if (rememberedValue12 === Composer.Empty) {
                    rememberedValue12 = UpdateCheckEffect(activePrompt, null)
                    composer.updateRememberedValue(rememberedValue12)
                }
                val alertContext = rememberedValue12 as (Any?, Any?) -> Any?
                composer.end(false)
                Checks.f(composer, alertContext, alertScope)
                val clipping: Modifier = Modifier.fillMaxSize()
                val holderMap = WindowInsetsHolder.u
                val view = composer.consume(LocalView) as View
                val viewMap = WindowInsetsHolder.u
                // One holder per view, shared across compositions
                val viewModel = synchronized(viewMap) {
                    // Lookup and insert happen under the map's lock, so two compositions for the
                    // same view cannot create two holders here.
                    var holder = viewMap.get(view)
                    if (holder == null) {
                        val created = WindowInsetsHolder(view)
                        viewMap.put(view, created)
                        holder = created
                    }
                    holder as WindowInsetsHolder
                }
                // The effect is rebuilt when either the holder instance or the view instance
                // changes.
                val insetsChanged = composer.changedInstance(viewModel) or composer.changedInstance(view)
                var rememberedValue13 = composer.rememberedValue()
                if (insetsChanged || rememberedValue13 === Composer.Empty) {
                    rememberedValue13 = WindowInsetsEffect(viewModel, 8, view)
                    composer.updateRememberedValue(rememberedValue13)
                }
                Checks.c(viewModel, rememberedValue13 as (Any?) -> Any?, composer)
                val activityViewModel = viewModel.b
                val oldTitle = WindowInsets
                val columnRef = `as`.k(clipping, uh(4, activityViewModel))
                // Box children are placed at the top start, and later children draw above earlier
                // ones.
                val measurePolicy = BoxMeasurePolicies.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash
                val boundStateRep = composer.currentCompositionLocalMap
                val composerOut = `as`.C(composer, columnRef)
                val pushAlias = ComposeUiNodeSetters.Constructor
                composer.startReusableNode()
                val promptState = activePrompt
                // A layout node is created on first insertion; on recomposition the existing node
                // is reused and only its properties are set again.
                if (composer.inserting) {
                    composer.createNode(pushAlias)
                } else {
                    composer.useNode()
                }
                NodeSetter.set(composer, ComposeUiNodeSetters.SetMeasurePolicy, measurePolicy)
                NodeSetter.set(composer, ComposeUiNodeSetters.SetResolvedCompositionLocals, boundStateRep)
                val operand = ComposeUiNodeSetters.SetCompositeKeyHash
                // The key hash is written only on insertion or when the stored hash differs from
                // the current one.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerSteps.setCompoundKeyHash(keyHash, composer, keyHash, operand)
                }
                NodeSetter.set(composer, ComposeUiNodeSetters.SetModifier, composerOut)
                // Before a language is chosen, nothing else is composed: no setup screen, route
                // screen, notice or dialog.
                if (!isTranslateVisible) {
                    composer.startReplaceGroup(-300524659)
                    composer.startReplaceGroup(960143900)
                    // The selection handler is rebuilt when the scope or the language store
                    // instance changes.
                    val languageChanged = composer.changedInstance(scope) or composer.changedInstance(translateService)
                    var rememberedValue14 = composer.rememberedValue()
                    if (languageChanged || rememberedValue14 === Composer.Empty) {
                        rememberedValue14 = RootHostLambda(scope, 1, translateService)
                        composer.updateRememberedValue(rememberedValue14)
                    }
                    val onLanguageSelected = rememberedValue14 as (Any?) -> Any?
                    composer.end(false)
                    languageSetup(onLanguageSelected, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-300148102)
                    // The setup screen takes precedence over the routes while setup is incomplete
                    // and nothing is capturing.
                    if (isCurrentAppVisible) {
                        composer.startReplaceGroup(-300165710)
                        val importing = isImporting.value as Boolean
                        val currentLanguage = exportAction.value as PendingAction?
                        composer.startReplaceGroup(960153428)
                        val setupChanged = composer.changedInstance(scope) or composer.changedInstance(originLanguages)
                        var rememberedValue15 = composer.rememberedValue()
                        if (setupChanged || rememberedValue15 === Composer.Empty) {
                            // Rebuilt when the scope or the setup store changes; it receives both
                            // the importing state and the pending-action state.
                            rememberedValue15 = CompleteSetupLambda(scope, originLanguages, isImporting, exportAction, 0)
                            composer.updateRememberedValue(rememberedValue15)
                        }
                        val value3 = rememberedValue15 as (Any?) -> Any?
                        var rememberedValue16 = ComposerSteps.nextReplaceGroup(960166476, composer, false)
                        if (rememberedValue16 === Composer.Empty) {
                            rememberedValue16 = zr(exportAction, 2)
                            composer.updateRememberedValue(rememberedValue16)
                        }
                        val clearAction = rememberedValue16 as () -> Any?
                        composer.end(false)
                        setupScreen(importing, currentLanguage, value3, clearAction, composer, 3072)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-299528505)
                        // The saved value is cast to Route, so a value of any other type throws
                        // ClassCastException.
                        val currentRoute2 = emojis.value as Route
                        // HomeRoute is compared by equality, while detail and item routes are
                        // matched by type and carry an argument.
                        if (currentRoute2 == HomeRoute) {
                            composer.startReplaceGroup(960171291)
                            composer.startReplaceGroup(960173159)
                            // changed compares the state holder object, which stays the same
                            // across route changes, so this callback is normally kept rather than
                            // rebuilt.
                            val routeChanged = composer.changed(emojis)
                            var rememberedValue17 = composer.rememberedValue()
                            if (routeChanged || rememberedValue17 === Composer.Empty) {
                                rememberedValue17 = OpenTrackDetail(emojis, 2)
                                composer.updateRememberedValue(rememberedValue17)
                            }
                            val onNavigate = rememberedValue17 as (Any?) -> Any?
                            composer.end(false)
                            homeScreen(onNavigate, null, composer, 0)
                            composer.end(false)
                        } else if (currentRoute2 is DetailRoute) {
                            composer.startReplaceGroup(960177006)
                            val currentPrompt = currentRoute2.argument
                            composer.startReplaceGroup(960180121)
                            val backChanged = composer.changed(emojis)
                            var rememberedValue18 = composer.rememberedValue()
                            if (backChanged || rememberedValue18 === Composer.Empty) {
                                rememberedValue18 = zr(emojis, 3)
                                composer.updateRememberedValue(rememberedValue18)
                            }
                            val value4 = rememberedValue18 as () -> Any?
                            composer.end(false)
                            composer.startReplaceGroup(960182656)
                            // Also keyed on the route instance, so opening a different detail
                            // route rebuilds the callback bound to it.
                            val detailChanged = composer.changed(emojis) or composer.changedInstance(currentRoute2)
                            var rememberedValue19 = composer.rememberedValue()
                            if (detailChanged || rememberedValue19 === Composer.Empty) {
                                rememberedValue19 = nj(currentRoute2, 3, emojis)
                                composer.updateRememberedValue(rememberedValue19)
                            }
                            val value5 = rememberedValue19 as () -> Any?
                            composer.end(false)
                            detailScreen(currentPrompt, value4, value5, null, composer, 0)
                            composer.end(false)
                        } else {
                            // Any Route that is not home, detail or item throws here, so a new
                            // Route type needs its own branch.
                            if (currentRoute2 !is ItemRoute) {
                                composer.startReplaceGroup(960169659)
                                composer.end(false)
                                throw NoWhenBranchMatchedException()
                            }
                            composer.startReplaceGroup(960186257)
                            val currentPrompt2 = currentRoute2.argument
                            composer.startReplaceGroup(960189086)
                            // Keyed like the detail branch: a new item route instance rebuilds its
                            // callback.
                            val itemChanged = composer.changed(emojis) or composer.changedInstance(currentRoute2)
                            var rememberedValue20 = composer.rememberedValue()
                            if (itemChanged || rememberedValue20 === Composer.Empty) {
                                rememberedValue20 = nj(currentRoute2, 4, emojis)
                                composer.updateRememberedValue(rememberedValue20)
                            }
                            val value6 = rememberedValue20 as () -> Any?
                            composer.end(false)
                            itemScreen(currentPrompt2, value6, null, composer, 0)
                            composer.end(false)
                        }
                        composer.end(false)
                    }
                    composer.startReplaceGroup(960201971)
                    // The prompt dialog is considered only once the language notice is dismissed,
                    // so the two never show in the same composition.
                    if (!(isTrackVisible.value as Boolean)) {
                        var preference = promptState.value as Prompt?
                        if (preference == null || (showSessionTimeoutDialog.value as Boolean)) {
                            preference = null
                        }
                        if (preference != null) {
                            composer.startReplaceGroup(1596162000)
                            var rememberedValue21 = composer.rememberedValue()
                            if (rememberedValue21 === Composer.Empty) {
                                // The dismiss callback is built from the suppression flag rather
                                // than from the prompt state, and it is remembered once.
                                rememberedValue21 = zr(showSessionTimeoutDialog, 0)
                                composer.updateRememberedValue(rememberedValue21)
                            }
                            val dismissPrompt = rememberedValue21 as () -> Any?
                            composer.end(false)
                            promptDialog(preference, dismissPrompt, composer, 48)
                        }
                    }
                    composer.end(false)
                    if (isTrackVisible.value as Boolean) {
                        composer.startReplaceGroup(960212529)
                        var rememberedValue22 = composer.rememberedValue()
                        if (rememberedValue22 === Composer.Empty) {
                            rememberedValue22 = zr(isTrackVisible, 1)
                            composer.updateRememberedValue(rememberedValue22)
                        }
                        val value7 = rememberedValue22 as () -> Any?
                        composer.end(false)
                        // Receives the resolved language, which is the fallback when the selected
                        // code is unknown.
                        languageNotice(language, value7, composer, 48)
                    }
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing read here can invalidate this scope;
            // otherwise the restart lambda reruns Content with the same changed flags.
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.d = ScreenHostRestart(changed, 0)
            }
        }
    }
}
