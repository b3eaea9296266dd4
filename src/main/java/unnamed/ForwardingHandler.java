/*
 * A Compose node that draws by passing the scope to sink, then flushing it; sink must be set
 * before drawing.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ForwardingHandler extends Modifier.Node implements DrawHandler {
    public Action sink;

    public ForwardingHandler() {
    }

    @Override
    public void draw(DrawScope scope) {
        this.sink.invoke(scope);
        scope.flush();
    }
}
