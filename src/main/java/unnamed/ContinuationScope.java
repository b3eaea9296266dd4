package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public interface ContinuationScope extends DelegatableNode {}
