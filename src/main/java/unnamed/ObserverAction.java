/*
 * Two callbacks bound to an AccessibilityBridge and chosen by kind: one forwards an accessibility
 * event, the other starts read observation for a scope.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;
import kotlin.Unit;

public final class ObserverAction extends LambdaBase implements Action {
    public final int kind;
    public final AccessibilityBridge owner;

    public ObserverAction(AccessibilityBridge bridge, int i) {
        super(1);
        this.kind = i;
        this.owner = bridge;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                AccessibilityBridge bridge = this.owner;
                // Asks the parent of the bridge's view to send the event on the view's behalf and
                // returns its boolean answer.
                return Boolean.valueOf(bridge.view.getParent().requestSendAccessibilityEvent(bridge.view, accessibilityEvent));
            default:
                ObservedScope scope = (ObservedScope) obj;
                AccessibilityBridge bridge2 = this.owner;
                bridge2.getClass();
                // Reads are observed only while the scope appears in its own activeScopes; changes
                // to what ScopeReader reads then trigger the bridge's onScopeChanged callback.
                if (scope.activeScopes.contains(scope)) {
                    SnapshotObserver snapshotObserver = bridge2.view.getSnapshotObserver();
                    ScopeReader reader = new ScopeReader(scope, 1, bridge2);
                    snapshotObserver.observeReads(scope, bridge2.onScopeChanged, reader);
                }
                return Unit.INSTANCE;
        }
    }
}
