/*
 * Holds one dimension of a rating region: its index, the region it belongs to, and a list of
 * levels. Only subclasses in the impl package, such as ChipOpenDimensionImpl, can build one,
 * because the constructor is protected.
 */
package tvos.tv.channel.rating;

import java.util.ArrayList;
import java.util.List;

import tvos.tv.TUtils;
import tvos.tv.impl.ChipOpenRegionImpl;

public class TVChipOpenDimension {
    protected ChipOpenRegionImpl region;
    protected int index;
    protected List<TVChipOpenLevel> levels;

    protected TVChipOpenDimension(ChipOpenRegionImpl region, int index) {
        this.region = region;
        this.index = index;
        this.levels = new ArrayList();
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the stored list itself, so callers' changes alter this dimension; each level's
     * toString is passed to TUtils.logd first.
     */
    public List<TVChipOpenLevel> getLevels() {
        if (levels != null) {
            for (int k = 0; k < levels.size(); k++)
                TUtils.logd("TVChipOpenDimension", "in getLevels():Level[" + k + "]=" + levels.get(k));
            
        }
        return levels;
    }

    /**
     * The stored ChipOpenRegionImpl is returned as its TVChipOpenRegion base type.
     */
    public TVChipOpenRegion getRegion() {
        return region;
    }

    public String toString() {
        return super.toString() ;
    }
}
