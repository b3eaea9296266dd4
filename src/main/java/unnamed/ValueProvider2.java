package unnamed;

public interface ValueProvider2 {
    Dispatch getValue();
}
