/*
 * Switches the TV input source through the shared TvVideoApi instance on behalf of one client id.
 * request obtains the id, setInputSource sends the source's enum ordinal with that id, and release
 * frees it and resets it to 0, the same value held before any request.
 */
package tvos.tv;

import com.ralsadex.tosapi.atv.TvVideoApi;
import com.ralsadex.tvmanager.vo.InputSource;

public class TInputSourceClient
{
    private int mInputSourceClientId;
    private TvVideoApi mTvVideoApi = null;

    public TInputSourceClient()
    {
        mTvVideoApi = TvVideoApi.getInstance();
        mInputSourceClientId = 0;
    }

    public  int release()
    {
        mTvVideoApi.releaseInputSourceClient(mInputSourceClientId);
        mInputSourceClientId = 0;
        return 0;
    }

    public int request()
    {
        mInputSourceClientId = mTvVideoApi.requestInputSourceClient();
        // The API signals failure with id 0, which becomes return code 1; the id is stored either
        // way.
        if(mInputSourceClientId==0)
        {
            return 1;
        }else{
            return 0;
        }
    }

    public int setInputSource(InputSource src)
    {
        // Defaults the display flag to true.
        return setInputSource(src, true);
    }

    public int setInputSource(InputSource src, boolean display)
    {
        int ret = mTvVideoApi.setInputSource(mInputSourceClientId, src.ordinal(), display);

        // client id rejected: request a new client and retry once
        if (1310727 == ret) {
            mInputSourceClientId = mTvVideoApi.requestInputSourceClient();
            // Whatever this second call returns goes back unchanged, so there is at most one
            // retry.
            ret = mTvVideoApi.setInputSource(mInputSourceClientId, src.ordinal(), display);
        }

        return ret;
    }

    public int setInputSourceLazy(InputSource src)
    {
        // Unlike setInputSource, a rejected id is not renewed here; the error code reaches the
        // caller directly.
        return mTvVideoApi.setInputSource(mInputSourceClientId, src.ordinal(), true);
    }
}
