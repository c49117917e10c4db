package tvos.tv.impl;

import tvos.tv.channel.rating.TVChipOpenDimension;
import tvos.tv.channel.rating.TVChipOpenRegion;

public class ChipOpenRegionImpl extends TVChipOpenRegion
{

    public ChipOpenRegionImpl(int regionNumber)
    {
        super(regionNumber);
    }

    /**
     * add dimension
     *
     * @param dim chipOpenDimension
     */
    public void addDimension(TVChipOpenDimension dim)
    {
        dimensions.add(dim);
    }

    /**
     * get the subindex of chipopenregion
     *
     * @return the subindex of chipopenregion
     */
    public int getSubIndex()
    {
        return subIndex;
    }

    /**
     * get the region number of chipopenregion
     *
     * @return the region number of chipopenregion
     */
    public int getRegionNumber()
    {
        return regionNumber;
    }
}
