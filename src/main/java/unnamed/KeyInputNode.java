/*
 * Compose modifier node that wraps Android key-down and key-up events in WrappedKeyEvent and
 * passes them to two optional handlers, returning the handler's Boolean or false when none is set.
 */
package unnamed;

import android.view.KeyEvent;
import androidx.compose.ui.Modifier;

public final class KeyInputNode extends Modifier.Node implements KeyEventHandler {

    public LambdaBase keyDownHandler;

    public Action keyUpHandler;

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        LambdaBase chunkNode = this.keyDownHandler;
        if (chunkNode != null) {
            // keyDownHandler is declared as LambdaBase but must also be an Action, or this cast
            // throws.
            return ((Boolean) ((Action) chunkNode).invoke(new WrappedKeyEvent(event))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent event) {
        Action action = this.keyUpHandler;
        if (action != null) {
            return ((Boolean) action.invoke(new WrappedKeyEvent(event))).booleanValue();
        }
        return false;
    }
}
