package tvos.tv.mds.moreepisodes;

/**
 * MDS more episodes group information. its for type Ondemand more episodes only.
 */
public class MdsMoreEpisodesGroupInfo {

	/**
	 * The more epioses items is ordered or not.
	 */
    public boolean ordered;
    /**
     * Total number of more episodes items 
     */
    public int numOfItems;
    public int relatedNum;
    
	/**
	 * @hide
	 * @see java.lang.Object#toString()
	 */
    public String toString() { 
        return "MdsMoreEpisodesGroupInfo() ordered=" + ordered + ", numOfItems=" + numOfItems
                + ", relatedNum=" + relatedNum;
    }
}
