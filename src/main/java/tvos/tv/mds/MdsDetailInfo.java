package tvos.tv.mds;

/**
 * MDS detail information.
 */
public class MdsDetailInfo {
	
	public MdsDetailInfo() {
		super();
	}

	/**
	 * @hide
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "";
	}

}
