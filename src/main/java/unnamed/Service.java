package unnamed;

import kotlinx.coroutines.channels.SendChannel;

/**
 * The sending side of a channel.
 */
public interface Service extends SendChannel<Object> {
}
