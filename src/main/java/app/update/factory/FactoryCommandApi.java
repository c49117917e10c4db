package app.update.factory;

public interface FactoryCommandApi {}
