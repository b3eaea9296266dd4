package unnamed

import kotlinx.coroutines.sync.Mutex

/** A coroutine mutex (kotlinx.coroutines.sync.Mutex), unlocked when made. */
class Store(private val mutex: Mutex = Mutex()) : JobHandle, Mutex by mutex
