/*
 * Returns one shared BrowserImpl, created on the first call under a class lock that is taken only
 * while the instance is still null.
 */
package tvos.browser.impl;

import browser.api.Browser;

public class BrowserImpl implements Browser {
    private static BrowserImpl sInstance = null;

    public static BrowserImpl getInstance() {
        if (sInstance == null) {
            synchronized (BrowserImpl.class) {
                if (sInstance == null) {
                    sInstance = new BrowserImpl();
                }
            }
        }
        return sInstance;
    }
}
