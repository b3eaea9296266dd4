package unnamed;

import androidx.activity.ComponentActivity;

/**
 * An activity that hosts back handling.
 */
public abstract class HostComponent extends ComponentActivity {
}
