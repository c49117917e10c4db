/*
 * Channel subclass whose constructor fetches the TvChannelApi singleton and discards the result;
 * toString is inherited unchanged.
 */
package tvos.tv.channel;

import com.ralsadex.tosapi.common.TvChannelApi;

public class AirChannel extends Channel {
    protected AirChannel() {
        TvChannelApi.getInstance();
    }

    public String toString() {
        return super.toString();
    }
}
