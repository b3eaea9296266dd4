package unnamed;

import android.view.KeyEvent;

/**
 * Receives key down and key up events separately; each handler returns a boolean.
 */
public interface KeyEventHandler extends KeyEventDispatcher {
    boolean onKeyDown(KeyEvent keyEvent);

    boolean onKeyUp(KeyEvent keyEvent);
}
