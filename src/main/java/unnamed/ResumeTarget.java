package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The continuation a suspend call resumes when it completes.
 */
public interface ResumeTarget extends Continuation<Object> {
}
