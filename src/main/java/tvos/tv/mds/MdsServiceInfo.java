package tvos.tv.mds;

public class MdsServiceInfo {
	/**
	 * Service identify
	 */
	public int serId;
	/**
	 * Service name
	 */
	public String name;
	/**
	 * Service logo
	 */
	public String logo;
	public boolean enhance;
	/**
	 * Ait url
	 */
	public String aiturl;
	
	/**
	 * @hide
	 */
	public String toString() {
		return "MdsServiceInfo() serId=" + serId + ", name=" + name + ", logo=" + logo + ", aiturl=" + aiturl + ", enhance=" + enhance;
	}
}
