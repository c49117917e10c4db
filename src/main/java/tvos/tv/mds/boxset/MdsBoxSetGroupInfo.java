package tvos.tv.mds.boxset;

/**
 * MDS boxset group information. its for type Ondemand boxset .
 */
public class MdsBoxSetGroupInfo {

	/**
	 * The boxset is ordered or not.
	 */
    public boolean ordered;
    /**
     * Defines the number of items in box set
     */
    public int numOfItems;
    public int relatedNum;
    
	/**
	 * @hide
	 * @see java.lang.Object#toString()
	 */
    public String toString() { 
        return "MdsBoxSetGroupInfo() ordered=" + ordered + ", numOfItems=" + numOfItems
                + ", relatedNum=" + relatedNum;
    }
}
