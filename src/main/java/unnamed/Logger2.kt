package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A MutableStateFlow under the name the compiled files use; made by TT.f. */
interface Logger2<T> : MutableStateFlow<T>
