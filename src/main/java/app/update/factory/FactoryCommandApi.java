/*
 * Registers a handler for factory events; FactoryCommands implements it.
 */
package app.update.factory;

public interface FactoryCommandApi {
    boolean addListener(FactoryEventHandler handler);
}
