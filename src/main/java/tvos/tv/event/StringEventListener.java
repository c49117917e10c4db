package tvos.tv.event;

/**
 * String event listener
 */
public interface StringEventListener {

    /**
     * Called for an event of a registered type.
     *
     * @param eventType event type
     */
    public void onEvent(int eventType, String param2, int param3, int param4, int param5);
}
