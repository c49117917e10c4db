package tvos.tv.mds;

/**
 * MDS on demand information.
 */
public class MdsOndemandInfo {
	/**
	 * Defines the on demand program type.
	 */
	public int programType;
	/**
	 * Defines the url of on demand program.
	 */
	public String programUrl;
	
	/**
	 * @hide
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "MdsOndemandInfo() programType=" + programType + ", programUrl=" + programUrl;
	}

}
