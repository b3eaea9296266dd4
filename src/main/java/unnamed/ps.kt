package unnamed

/** A function value (kotlin's Function). */
interface ps
