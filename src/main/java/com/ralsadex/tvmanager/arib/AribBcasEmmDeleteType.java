package com.ralsadex.tvmanager.arib;

public enum AribBcasEmmDeleteType {
    EN_TCL_BCAS_EMM_MSG_DELETE_BY_USER,			/**< user delete */
    EN_TCL_BCAS_EMM_MSG_NOT_DELETE_BY_USER,		/**< not deleted by user */
    EN_TCL_BCAS_EMM_MSG_ERASED;					/**< deleted */
}
