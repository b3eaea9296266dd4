/*
 * Bundles many zero-argument actions into one callable class: each instance binds a receiver and
 * an index, and invoke switches on the index to run the matching action on the receiver, cast to
 * the type that action needs. Lower indexes work on views and focus nodes. These include a batch
 * pass that gathers focus targets, notifies focus event subscribers and commits target states.
 * Higher indexes change TrackViewModel state for the license dialog, session start, GPX import and
 * session deletion. The reflective details go to MethodReference, and the TrackViewModel
 * constructor fills them in from the same index.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import androidx.lifecycle.ViewModelKt;

/**
 * The receiver must fit the index, because invoke casts it explicitly and a mismatched receiver
 * makes that cast throw ClassCastException.
 */
public final class ActionReference extends MethodReference implements Action {
    /**
     * Selects the action in invoke. Values 0 through 16 have their own cases, and every other
     * value, 17 included, runs the default branch that closes the license dialog.
     */
    public final int index;

    /**
     * The arguments reach MethodReference in a different order than they arrive here: flags move
     * ahead of owner, and receiver follows owner.
     */
    public ActionReference(int arity, Object receiver, Class owner, String name, String desc, int flags, int index) {
        super(arity, flags, owner, receiver, name, desc);
        this.index = index;
    }

    /**
     * Binds a TrackViewModel with arity 0 and flags 0, and derives the name and descriptor from
     * the index. For example, index 12 yields "confirmGpxImport" and "confirmGpxImport()V".
     */
    public ActionReference(TrackViewModel trackViewModel, int index) {
        super(0, 0, TrackViewModel.class, trackViewModel, methodName(index), methodName(index) + "()V");
        this.index = index;
    }

    /**
     * Only indexes 10 through 17 get distinct names. Every other index maps to
     * "openLicenseDialog", including 7 to 9, which do open the license dialog in invoke.
     */
    private static String methodName(int index) {
        switch (index) {
            case 10: return "startSession";
            case 11: return "cancelGpxImport";
            case 12: return "confirmGpxImport";
            case 13: return "skipApexKartNumberPrompt";
            case 14: return "cancelDeleteSession";
            case 15: return "confirmDeleteSession";
            case 16: return "clearLicenseActivationResult";
            case 17: return "dismissLicenseDialog";
            default: return "openLicenseDialog";
        }
    }

    /**
     * Returns Unit.INSTANCE for every index except 0, which returns a session wrapper or null, and
     * 2, which returns the receiver's focus target.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                View view = (View) this.receiver;
                // On API 30 and above, importance is set before the session lookup. On API 29 the
                // lookup runs without it, and below 29 the result is always null.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    ViewCaptureApi30.setImportance(view, 1);
                }
                ContentCaptureSessionWrapper wrapper = null;
                if (sdkInt >= 29) {
                    ContentCaptureSession session = ContentCaptureSessions.sessionOf(view);
                    // A view with no content capture session yields null rather than a wrapper.
                    if (session != null) {
                        wrapper = new ContentCaptureSessionWrapper(session, view);
                    }
                }
                return wrapper;
            }
            case 1: {
                FocusableView focusableView = (FocusableView) this.receiver;
                // Focus is cleared only when isFocused or hasFocus reports true, so a view without
                // focus is left untouched.
                if (focusableView.isFocused() || focusableView.hasFocus()) {
                    focusableView.clearFocus();
                }
                return Unit.INSTANCE;
            }
            case 2:
                return ((FocusableView) this.receiver).getFocusTarget();
            // Runs one focus transaction in three passes over FocusNodeSets. First, the targets
            // under each propertiesSet entry are collected into targetSet. Next, each eventSet
            // subscriber is checked against those targets and either marks changed ones or
            // receives a computed state. Finally, every collected target commits its state. All
            // sets are then cleared, and any entry added during the run fails the transaction.
            case 3: {
                // Each metadata word holds eight slot control bytes; a byte below 0x80 marks a used slot.
                FocusNodeSets focusNodeSets = (FocusNodeSets) this.receiver;
                NodeSet propertiesSet = focusNodeSets.propertiesSet;
                Object[] propertyValues = propertiesSet.values;
                long[] propertyMetadata = propertiesSet.metadata;
                // The scan covers metadata words 0 through length minus 2, so the final word is
                // never read, and fewer than two words skip the pass entirely. For example, three
                // words give groups 0 and 1.
                int propertyLastGroup = propertyMetadata.length - 2;
                NodeSet targetSet = focusNodeSets.targetSet;
                if (propertyLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slotWord = propertyMetadata[group];
                        // The left side keeps, per byte, the high bit only when that byte's low
                        // bit is clear. -9187201950435737472L is 0x8080808080808080L, so a group
                        // equal to it has no used slot and is skipped.
                        if ((~slotWord << 7 & slotWord & 0x8080808080808080L) != -9187201950435737472L) {
                            // Evaluates to 8 for every group before the last and to 7 for the
                            // last. With last group 2, group 0 gives ~(-2) >>> 31 = 0, while group
                            // 2 gives ~0 >>> 31 = 1.
                            int slotCount = 8 - (~(group - propertyLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // Each iteration tests the low byte and then shifts the word right
                                // by 8, so slot k reads control byte k.
                                if ((slotWord & 0xffL) < 128L) {
                                    // Values are laid out eight per group, so slot 3 of group 2 is
                                    // values[19].
                                    ModifierNode holder = (ModifierNode) propertyValues[(group << 3) + slot];
                                    ModifierNode modifierNode = holder.child;
                                    // Detached holders are skipped entirely, so their targets
                                    // never enter targetSet.
                                    if (modifierNode.isAttached) {
                                        SegmentArray stack = null;
                                        // Walks the child and its delegates. A FocusTargetNode is
                                        // collected, and a DelegatingNode whose kindSet has bit
                                        // 0x400 is replaced by its matching delegates. A single
                                        // match is followed directly through continue. With two or
                                        // more matches, all of them go onto the stack and the next
                                        // node comes from CloseHelper.pop; the walk ends when pop
                                        // yields null.
                                        while (modifierNode != null) {
                                            if (modifierNode instanceof FocusTargetNode) {
                                                targetSet.add((FocusTargetNode) modifierNode);
                                            } else if ((modifierNode.kindSet & 0x400) != 0 && modifierNode instanceof DelegatingNode) {
                                                ModifierNode delegate = ((DelegatingNode) modifierNode).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.sibling) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        // The first match becomes the current node. On the
                                                        // second match, that node is moved onto the stack
                                                        // along with the new one, so every match from the
                                                        // second on is stacked.
                                                        if (++matches == 1) {
                                                            modifierNode = delegate;
                                                        } else {
                                                            if (stack == null) {
                                                                // The stack is allocated lazily with 16 slots, and
                                                                // only once a node has at least two matching
                                                                // delegates.
                                                                stack = new SegmentArray(new ModifierNode[16]);
                                                            }
                                                            if (modifierNode != null) {
                                                                stack.add(modifierNode);
                                                                modifierNode = null;
                                                            }
                                                            stack.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            modifierNode = CloseHelper.pop(stack);
                                        }
                                        ModifierNode root = holder.child;
                                        // The descendant pass requires an attached start node and
                                        // throws otherwise.
                                        if (!root.isAttached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        // Seeds a work list with root's sibling when there is one,
                                        // otherwise with root's children. Removing from the end
                                        // makes the traversal depth-first.
                                        SegmentArray branches = new SegmentArray(new ModifierNode[16]);
                                        ModifierNode branch = root.sibling;
                                        if (branch == null) {
                                            CloseHelper.addChildren(branches, root);
                                        } else {
                                            branches.add(branch);
                                        }
                                        while (branches.isNotEmpty()) {
                                            ModifierNode current = (ModifierNode) branches.removeAt(branches.size - 1);
                                            // A branch whose aggregateKindSet lacks 0x400 is not
                                            // examined itself; its children are queued instead.
                                            if ((current.aggregateKindSet & 0x400) == 0) {
                                                CloseHelper.addChildren(branches, current);
                                                continue;
                                            }
                                            // Scans the sibling chain and expands only the first
                                            // sibling whose kindSet has 0x400, using the same
                                            // delegate walk as above. The break then ends the
                                            // scan, so neither later siblings nor that branch's
                                            // children are queued here.
                                            for (; current != null; current = current.sibling) {
                                                if ((current.kindSet & 0x400) != 0) {
                                                    SegmentArray innerStack = null;
                                                    while (current != null) {
                                                        if (current instanceof FocusTargetNode) {
                                                            targetSet.add((FocusTargetNode) current);
                                                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                                                            int matches = 0;
                                                            for (; delegate != null; delegate = delegate.sibling) {
                                                                if ((delegate.kindSet & 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        current = delegate;
                                                                    } else {
                                                                        if (innerStack == null) {
                                                                            innerStack = new SegmentArray(new ModifierNode[16]);
                                                                        }
                                                                        if (current != null) {
                                                                            innerStack.add(current);
                                                                            current = null;
                                                                        }
                                                                        innerStack.add(delegate);
                                                                    }
                                                                }
                                                            }
                                                            if (matches == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        current = CloseHelper.pop(innerStack);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                slotWord >>= 8;
                            }
                            // Only the last group has 7 slots, so this break ends the scan after
                            // it.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == propertyLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Cleared here, so the emptiness check at the end trips only on entries added
                // during the later passes.
                propertiesSet.clear();
                NodeSet eventSet = focusNodeSets.eventSet;
                Object[] eventValues = eventSet.values;
                long[] eventMetadata = eventSet.metadata;
                int eventLastGroup = eventMetadata.length - 2;
                NodeSet changedTargets = focusNodeSets.changedTargets;
                if (eventLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slotWord = eventMetadata[group];
                        if ((~slotWord << 7 & slotWord & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - eventLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slotWord & 0xffL) < 128L) {
                                    // Each entry must be both a Subscriber and a ModifierNode, and
                                    // the walk starts from the node's child.
                                    Subscriber subscriber = (Subscriber) eventValues[(group << 3) + slot];
                                    ModifierNode subscriberNode = (ModifierNode) subscriber;
                                    ModifierNode eventNode = subscriberNode.child;
                                    boolean attached = eventNode.isAttached;
                                    FocusState inactive = FocusState.Inactive;
                                    // A detached subscriber receives Inactive straight away, and
                                    // no targets are sought for it.
                                    if (!attached) {
                                        subscriber.dispatch(inactive);
                                    } else {
                                        // multipleTargets turns true when a second target is
                                        // found. noneChanged turns false once targetSet.isChanged
                                        // accepts a target, and that target is also copied into
                                        // changedTargets for the commit pass.
                                        boolean multipleTargets = false;
                                        boolean noneChanged = true;
                                        FocusTargetNode lastTarget = null;
                                        SegmentArray stack = null;
                                        // Uses the same delegate walk and descendant pass as the
                                        // first pass, but targets are tallied instead of
                                        // collected.
                                        while (eventNode != null) {
                                            if (eventNode instanceof FocusTargetNode) {
                                                FocusTargetNode target = (FocusTargetNode) eventNode;
                                                if (lastTarget != null) {
                                                    multipleTargets = true;
                                                }
                                                if (targetSet.isChanged(target)) {
                                                    changedTargets.add(target);
                                                    noneChanged = false;
                                                }
                                                lastTarget = target;
                                            } else if ((eventNode.kindSet & 0x400) != 0 && eventNode instanceof DelegatingNode) {
                                                ModifierNode delegate = ((DelegatingNode) eventNode).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.sibling) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            eventNode = delegate;
                                                        } else {
                                                            if (stack == null) {
                                                                stack = new SegmentArray(new ModifierNode[16]);
                                                            }
                                                            if (eventNode != null) {
                                                                stack.add(eventNode);
                                                                eventNode = null;
                                                            }
                                                            stack.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            eventNode = CloseHelper.pop(stack);
                                        }
                                        ModifierNode root = subscriberNode.child;
                                        if (!root.isAttached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        SegmentArray branches = new SegmentArray(new ModifierNode[16]);
                                        ModifierNode branch = root.sibling;
                                        if (branch == null) {
                                            CloseHelper.addChildren(branches, root);
                                        } else {
                                            branches.add(branch);
                                        }
                                        while (branches.isNotEmpty()) {
                                            ModifierNode current = (ModifierNode) branches.removeAt(branches.size - 1);
                                            if ((current.aggregateKindSet & 0x400) == 0) {
                                                CloseHelper.addChildren(branches, current);
                                            } else {
                                                for (; current != null; current = current.sibling) {
                                                    if ((current.kindSet & 0x400) != 0) {
                                                        SegmentArray innerStack = null;
                                                        while (current != null) {
                                                            if (current instanceof FocusTargetNode) {
                                                                FocusTargetNode target = (FocusTargetNode) current;
                                                                if (lastTarget != null) {
                                                                    multipleTargets = true;
                                                                }
                                                                if (targetSet.isChanged(target)) {
                                                                    changedTargets.add(target);
                                                                    noneChanged = false;
                                                                }
                                                                lastTarget = target;
                                                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                                                int matches = 0;
                                                                for (; delegate != null; delegate = delegate.sibling) {
                                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            current = delegate;
                                                                        } else {
                                                                            if (innerStack == null) {
                                                                                innerStack = new SegmentArray(new ModifierNode[16]);
                                                                            }
                                                                            if (current != null) {
                                                                                innerStack.add(current);
                                                                                current = null;
                                                                            }
                                                                            innerStack.add(delegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (matches == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            current = CloseHelper.pop(innerStack);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // Dispatch happens only when no found target was flagged
                                        // by isChanged. Two or more targets dispatch
                                        // computeFocusState, exactly one dispatches that target's
                                        // own getFocusState(), and none dispatches Inactive.
                                        if (noneChanged) {
                                            subscriber.dispatch(multipleTargets ? FocusTransactions.computeFocusState(subscriber) : lastTarget != null ? lastTarget.getFocusState() : inactive);
                                        }
                                    }
                                }
                                slotWord >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == eventLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                eventSet.clear();
                // Commit pass over every target collected in the first pass.
                Object[] targetValues = targetSet.values;
                long[] targetMetadata = targetSet.metadata;
                int targetLastGroup = targetMetadata.length - 2;
                if (targetLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slotWord = targetMetadata[group];
                        if ((~slotWord << 7 & slotWord & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - targetLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slotWord & 0xffL) < 128L) {
                                    FocusTargetNode target = (FocusTargetNode) targetValues[(group << 3) + slot];
                                    // Detached targets are left uncommitted. The state is read
                                    // before and after commitFocusState, and clearFocusNode runs
                                    // when the two differ or when changedTargets flags the target.
                                    if (target.isAttached) {
                                        FocusState previousState = target.getFocusState();
                                        target.commitFocusState();
                                        if (previousState != target.getFocusState() || changedTargets.isChanged(target)) {
                                            FocusTransactions.clearFocusNode(target);
                                        }
                                    }
                                }
                                slotWord >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == targetLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // All four sets and pending are emptied so the next transaction starts with
                // nothing carried over.
                targetSet.clear();
                changedTargets.clear();
                focusNodeSets.pending.clear();
                // A set that is non-empty now gained entries during this run. Each such case
                // reports an error naming the set and aborts by throwing.
                if (!propertiesSet.isEmpty()) {
                    FocusTransactions.reportError("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!eventSet.isEmpty()) {
                    FocusTransactions.reportError("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targetSet.isEmpty()) {
                    FocusTransactions.reportError("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.ui.focus.b focusHandler = (androidx.compose.ui.focus.b) this.receiver;
                if (focusHandler.f.getFocusState() == FocusState.Inactive) {
                    focusHandler.c.b();
                }
                return Unit.INSTANCE;
            }
            // Indexes 5 and 6 run the same action.
            case 5:
                ((CallbackHolder) this.receiver).invokeCallback();
                return Unit.INSTANCE;
            case 6:
                ((CallbackHolder) this.receiver).invokeCallback();
                return Unit.INSTANCE;
            // Indexes 7, 8 and 9 all open the license dialog.
            case 7:
                ((TrackViewModel) this.receiver).openLicenseDialog();
                return Unit.INSTANCE;
            case 8:
                ((TrackViewModel) this.receiver).openLicenseDialog();
                return Unit.INSTANCE;
            case 9:
                ((TrackViewModel) this.receiver).openLicenseDialog();
                return Unit.INSTANCE;
            case 10: {
                TrackViewModel trackViewModel = (TrackViewModel) this.receiver;
                // Settings and the unlock flag are read from their state flows at the moment of
                // the call.
                KartingSettings kartingSettings = (KartingSettings) ((StateFlowImpl) trackViewModel.settingsHolder.flow).getValue();
                // The demo bypass needs both demoMode and devToolsUnlocked, so demo mode alone
                // still goes through the license check.
                boolean demoUnlocked = kartingSettings.demoMode && kartingSettings.devToolsUnlocked;
                // There are three outcomes. Without the demo bypass and with no unlock, the
                // license dialog opens. Without the bypass, with Apex timing enabled and trackId
                // in supportedScreens, only the Apex prompt flag is set and recording is not
                // started here; index 13 starts it after clearing the flag. Otherwise, lap
                // recording starts at once.
                if (!demoUnlocked && !((Boolean) ((StateFlowImpl) trackViewModel.unlockHolder.flow).getValue()).booleanValue()) {
                    trackViewModel.openLicenseDialog();
                } else if (!demoUnlocked && kartingSettings.apexTimingEnabled && ScreenRegistry.supportedScreens.contains(trackViewModel.trackId)) {
                    StateFlowImpl apexPromptShown = trackViewModel.apexPromptShown;
                    Boolean shown = Boolean.TRUE;
                    apexPromptShown.getClass();
                    apexPromptShown.setValueForKey(null, shown);
                } else {
                    trackViewModel.startLapRecording(null, null);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                TrackViewModel trackViewModel = (TrackViewModel) this.receiver;
                // Cancelling drops the loaded track points and sets the import state to null.
                trackViewModel.trackPoints = EmptyList.INSTANCE;
                trackViewModel.gpxImportState.setValue(null);
                return Unit.INSTANCE;
            }
            case 12: {
                TrackViewModel trackViewModel = (TrackViewModel) this.receiver;
                StateFlowImpl importState = trackViewModel.gpxImportState;
                GpxImportUiState gpxImportUiState = (GpxImportUiState) importState.getValue();
                // With no import state present, nothing happens.
                if (gpxImportUiState != null) {
                    // All four texts must parse. startOffset must be at least 0, and split1 and
                    // halfWidth must be above 0. split2 has no sign check of its own, but it must
                    // exceed split1 in the next check.
                    Double startOffset = NumberParser.parseOrNull(gpxImportUiState.startOffsetText);
                    Double split1 = NumberParser.parseOrNull(gpxImportUiState.split1Text);
                    Double split2 = NumberParser.parseOrNull(gpxImportUiState.split2Text);
                    Double halfWidth = NumberParser.parseOrNull(gpxImportUiState.halfWidthText);
                    if (startOffset != null && split1 != null && split2 != null && halfWidth != null
                            && !(startOffset.doubleValue() < 0.0d) && !(split1.doubleValue() <= 0.0d) && !(halfWidth.doubleValue() <= 0.0d)) {
                        double lapLength = gpxImportUiState.totalDistanceM;
                        // Checks ordering against the lap length. With totalDistanceM 1000, offset
                        // 0, and splits 300 and 600, the check passes. With split2 = 1000, or with
                        // split1 and split2 both 600, it fails and the state gets an error message
                        // naming the length.
                        if (startOffset.doubleValue() >= lapLength || split1.doubleValue() >= split2.doubleValue() || split2.doubleValue() >= lapLength) {
                            GpxImportUiState current = (GpxImportUiState) importState.getValue();
                            // Error updates re-read the state and write a copy that carries the
                            // message. A state that has become null stays null.
                            importState.setValue(current != null ? GpxImportUiState.copy$default(current, null, null, null, null,
                                    Texts.concat("Start/splits must be in order and within the lap length (", MathUtil.formatDistance(lapLength), "m)"), 255) : null);
                        } else {
                            // On success, the track points are interpolated, aligned to
                            // startOffset, turned into headings and scored for consistency with
                            // the splits and halfWidth. The coroutine launched in viewModelScope
                            // then receives these results; the import state is left as it is here.
                            List interpolated = PolicyHolder.interpolatePoints((List) trackViewModel.trackPoints);
                            List aligned = PolicyHolder.alignLapToStart(interpolated, startOffset.doubleValue());
                            ArrayList consistency = ConsistencyCalculator.computeConsistency(PolicyHolder.computeHeadings(aligned), split1.doubleValue(), split2.doubleValue(), halfWidth.doubleValue());
                            BuildersKt.launch(ViewModelKt.getViewModelScope(trackViewModel), null, null, new GpxExportCoroutine(trackViewModel, consistency, aligned, gpxImportUiState, null), 3);
                        }
                    } else {
                        GpxImportUiState current = (GpxImportUiState) importState.getValue();
                        importState.setValue(current != null ? GpxImportUiState.copy$default(current, null, null, null, null, "Enter valid non-negative numbers", 255) : null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                TrackViewModel trackViewModel = (TrackViewModel) this.receiver;
                // Clears the Apex prompt flag and then starts recording, which is the step index
                // 10 leaves undone when it shows the prompt.
                StateFlowImpl apexPromptShown = trackViewModel.apexPromptShown;
                Boolean shown = Boolean.FALSE;
                apexPromptShown.getClass();
                apexPromptShown.setValueForKey(null, shown);
                trackViewModel.startLapRecording(null, null);
                return Unit.INSTANCE;
            }
            // Cancelling only clears the pending summary; nothing is deleted.
            case 14:
                ((TrackViewModel) this.receiver).sessionSummaryState.setValue(null);
                return Unit.INSTANCE;
            case 15: {
                TrackViewModel trackViewModel = (TrackViewModel) this.receiver;
                StateFlowImpl summaryState = trackViewModel.sessionSummaryState;
                SessionSummary sessionSummary = (SessionSummary) summaryState.getValue();
                // A null summary means no deletion is pending, and nothing happens. Otherwise the
                // state is cleared before DeleteLapJob is launched with the captured summary, so
                // the prompt closes without waiting for the job.
                if (sessionSummary != null) {
                    summaryState.setValue(null);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(trackViewModel), null, null, new DeleteLapJob(trackViewModel, sessionSummary, null), 3);
                }
                return Unit.INSTANCE;
            }
            // Clears the activation result only; the dialog's open flag is untouched.
            case 16:
                ((TrackViewModel) this.receiver).licenseActivationResult.setValue(null);
                return Unit.INSTANCE;
            // Index 17 and any unmatched index close the dialog and clear the activation result
            // together.
            default: {
                TrackViewModel trackViewModel = (TrackViewModel) this.receiver;
                StateFlowImpl licenseDialogOpen = trackViewModel.licenseDialogOpen;
                Boolean open = Boolean.FALSE;
                licenseDialogOpen.getClass();
                licenseDialogOpen.setValueForKey(null, open);
                trackViewModel.licenseActivationResult.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
