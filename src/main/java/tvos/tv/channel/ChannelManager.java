/*
 * Looks up channels by id through the TV channel API and wraps each result as a Channel.
 */
package tvos.tv.channel;

import android.content.Context;

import com.ralsadex.tosapi.atv.TvLockApi;
import com.ralsadex.tosapi.common.TvChannelApi;
import com.ralsadex.tosapi.dtv.DtvCiApi;
import com.ralsadex.tosapi.dtv.Tuner;

import app.tv.proxy.impl.TvChannelProxy;

import tvos.tv.TManager;
import tvos.tv.event.EventManager;
import tvos.tv.impl.TManagerImpl;

public class ChannelManager {
    protected Context context;
    protected EventManager eventRegister;
    protected TvChannelProxy channelInfoDb;
    protected TManagerImpl manager;
    private TvChannelApi channelApi;

    /**
     * The cast holds because getInstance only ever creates a TManagerImpl; the tuner, lock and CI
     * API instances fetched below are not stored.
     */
    protected ChannelManager(Context context) {
        this.context = context;
        this.manager = (TManagerImpl) TManager.getInstance(context);
        this.channelApi = TvChannelApi.getInstance();
        Tuner.getInstance();
        TvLockApi.getInstance();
        DtvCiApi.getInstance();
    }

    /**
     * Returns null when the API has no record for the id, since fromDvbChannelInfo maps null to
     * null.
     */
    public Channel getProgram(int channelId) {
        return Channel.fromDvbChannelInfo(this.channelApi.getProgramByChannelId(channelId));
    }
}
