/*
 * Public subclass whose constructor passes region and index unchanged to TVChipOpenDimension's
 * protected constructor.
 */
package tvos.tv.impl;

import tvos.tv.channel.rating.TVChipOpenDimension;

public class ChipOpenDimensionImpl extends TVChipOpenDimension
{

    public ChipOpenDimensionImpl(ChipOpenRegionImpl region, int index)
    {
        super(region, index);
    }
}
