/*
 * Abstract base type that joins BridgeEndpoint and BridgeChannel and adds no members of its own.
 */
package unnamed;

public abstract class AbstractBridge implements BridgeEndpoint, BridgeChannel {}
