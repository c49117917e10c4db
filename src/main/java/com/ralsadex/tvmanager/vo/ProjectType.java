/*
 * Project type: none or one of five named platforms, then MAX.
 */
package com.ralsadex.tvmanager.vo;

public enum ProjectType {
    EN_TCL_PROJECT_NONE,
    EN_TCL_PROJECT_AMLOGIC,
    EN_TCL_PROJECT_REALTEK,
    EN_TCL_PROJECT_MTK,
    EN_TCL_PROJECT_MSTAR,
    EN_TCL_PROJECT_NT667_AU,
    EN_TCL_PROJECT_MAX
}
