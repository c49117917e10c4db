package tvos.tv.event;

/**
 * Integer event listener: receives the event type and four integer parameters.
 */
public interface IntEventListener {

    /**
     * Called for an event of a registered type.
     *
     * @param eventType event type
     */
    public void onEvent(int eventType, int param2, int param3, int param4, int param5);
}
