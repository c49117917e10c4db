package app.update.factory;

/** Receives the factory events broadcast by {@link FactoryCommands}. */
public interface FactoryEventHandler {
    /**
     * @param data the factory data
     */
    boolean handle(FactoryData data);
}
