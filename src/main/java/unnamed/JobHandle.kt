package unnamed

import kotlinx.coroutines.sync.Mutex

/** The mutex a MutatorMutex runs its mutations under (kotlinx.coroutines.sync.Mutex). */
interface JobHandle : Mutex
