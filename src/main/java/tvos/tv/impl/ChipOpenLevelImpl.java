package tvos.tv.impl;

import com.ralsadex.tosapi.common.TvChannelApi;

import tvos.tv.channel.rating.TVChipOpenLevel;

public class ChipOpenLevelImpl extends TVChipOpenLevel
{

    public ChipOpenLevelImpl()
    {
        TvChannelApi.getInstance();
    }

    /**
     * get the levelindex of chipopenLevel
     *
     * @return the levelindex of chipopenLevel
     */
    public int getLevelIndex()
    {
        return super.levelIndex;
    }

    /**
     * update the block state of chipopenLevel
     *
     * @param block true is block,false is no block
     */
    public void updateBlock(boolean block)
    {

        super.setBlock(block);
    }
}
