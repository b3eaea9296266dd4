package unnamed;

public interface Subscriber extends KeyEventDispatcher  {

    /**
     * Implementations receive each Payload event through this method.
     */
    void dispatch(Payload event);

}
