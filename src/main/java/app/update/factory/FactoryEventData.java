/*
 * Implements the FactoryData marker with setters for three integer arguments.
 */
package app.update.factory;

public class FactoryEventData implements FactoryData {
    public void setArg1(int arg1) {}

    public void setArg2(int arg2) {}

    public void setArg3(int arg3) {}
}
