package unnamed;

public interface ValueProvider2 extends androidx.compose.runtime.State {
}
