/*
 * Channel subtype that carries a satellite id, which its toString appends after the Channel's own
 * text.
 */
package tvos.tv.channel;

import com.ralsadex.tosapi.common.TvChannelApi;

public class SatelliteChannel extends Channel {
    protected int satelliteId;

    protected SatelliteChannel() {
        TvChannelApi.getInstance();
    }

    public String toString() {
        return super.toString() + ", satelliteId=" + this.satelliteId;
    }
}
