package unnamed;

public interface ContinuationScope extends KeyEventDispatcher {}
