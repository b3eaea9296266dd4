package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function (kotlin.jvm.functions.Function2): a restart block's (composer, changed).
 */
public interface BiCallback extends Function2 {
}
