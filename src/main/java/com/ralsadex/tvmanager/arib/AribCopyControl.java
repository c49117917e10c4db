/*
 * Three copy permissions, from unrestricted, through one copy, to forbidden.
 */
package com.ralsadex.tvmanager.arib;

public enum AribCopyControl {
	EN_TCL_COPY_ALLOW,
	EN_TCL_COPY_ONCE,
	EN_TCL_COPY_FORBID;
}
