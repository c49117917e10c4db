/*
 * Holds a region number and its list of dimensions, and reports its index.
 */
package tvos.tv.channel.rating;

import java.util.ArrayList;
import java.util.List;

public class TVChipOpenRegion {
    protected int index;
    protected int subIndex;
    protected int regionNumber;
    protected List<TVChipOpenDimension> dimensions;

    /**
     * index and subIndex are left at 0 here.
     */
    protected TVChipOpenRegion(int regionNumber) {
        this.regionNumber = regionNumber;
        this.dimensions = new ArrayList();
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
