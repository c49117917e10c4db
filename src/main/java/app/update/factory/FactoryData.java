/*
 * Empty marker type with no members, which FactoryEventData implements.
 */
package app.update.factory;

public interface FactoryData {}
