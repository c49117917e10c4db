/*
 * Describes one rating level inside a dimension, with a block flag that callers can read and
 * change through isBlock and setBlock. The constructor is protected, so levels come from
 * subclasses or this package.
 */
package tvos.tv.channel.rating;

import tvos.tv.impl.ChipOpenDimensionImpl;

public class TVChipOpenLevel {
    protected boolean block;
    protected int levelIndex;
    protected String text;
    protected String abbreviationText;
    protected ChipOpenDimensionImpl dimension;

    /**
     * Starts unblocked at level 0 with no dimension; text and abbreviationText stay null.
     */
    protected TVChipOpenLevel() {
        this.block = false;
        this.levelIndex = 0;
        this.dimension = null;
    }

    public TVChipOpenDimension getDimension() {
        return this.dimension;
    }

    public boolean isBlock() {
        return this.block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    /**
     * A missing dimension or region shows as -1; for example, a level without a dimension renders
     * "region=-1,dim_index=-1".
     */
    public String toString() {
        int dim_index = -1;
        int region = -1;
        if (this.dimension != null) {
            dim_index = this.dimension.getIndex();
            TVChipOpenRegion r = this.dimension.getRegion();
            if (r != null) {
                region = r.getIndex();
            }
        }
        return "TVChipOpenLevel:region=" + region + ",dim_index=" + dim_index + ",mLevelIndex=" + this.levelIndex + ",mBlock=" + this.block
            + ",mText=" + this.text + ",mAbbrationText=" + this.abbreviationText + ";";
    }
}
