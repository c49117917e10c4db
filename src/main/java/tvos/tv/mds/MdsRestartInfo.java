package tvos.tv.mds;

/**
 * MDS restart information.
 */
public class MdsRestartInfo {
	/**
	 * Defines the state of restart.
	 */
	public boolean state;
	/**
	 * Defines the media url of restart
	 */
	public String mediaUrl; 
	
	/**
	 * @hide
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return  "MdsRestartInfo() state=" + state + ", mediaUrl:" + mediaUrl;
	}

}
