/*
 * Holds one shared static instance, returned by getInstance, for forwarding integer event
 * notifications.
 */
package app.tv.proxy;

public class TvProxyHolder {
    private static TvProxyHolder instance = null;

    public static TvProxyHolder getInstance() {
        return instance;
    }

    public void notify(int event) {
        throw null;
    }
    
}
