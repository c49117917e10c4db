package tvos.tv.event;

/**
 * String event listener
 */
public interface StringEventListener {

    /**
     * Called for an event of a registered type.
     *
     * @param param1 event type
     */
    public void onEvent(int param1, String param2, int param3, int param4, int param5);
}
