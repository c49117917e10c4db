/*
 * Plain data holder whose public string fields describe one application entry, printed together by
 * toString.
 */
package tvos.tv.mds;

public class MdsApplicationInfo {
	public String groupId;
	public String squareLogo;
	public String defaultLogo;
	public String packageName;
	public String aitUrl;
	
	public String toString() {
		// Null fields print as the text null, and aitUrl is printed before packageName.
		return "MdsApplicationInfo() groupid=" + groupId + ",squreLogo=" + squareLogo + ",defaultLogo=" + defaultLogo 
		+ ",aitUrl=" + aitUrl + ", packageName=" + packageName;
	}
}
