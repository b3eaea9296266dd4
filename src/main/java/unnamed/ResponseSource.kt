package unnamed

/** The source a response is read from. */
interface ResponseSource
