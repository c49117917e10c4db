/*
 * Receives a Message along with the list index that TManagerImpl.sendMessage delivered it under.
 */
package tvos.tv;

import android.os.Message;

public interface TMessageListener {
    void onMessage(int clientid, Message msg);
}
