/*
 * Source name labels, from none through device kinds such as DVD, Blu-ray, game, PC and camera, to
 * other.
 */
package com.ralsadex.tvmanager.vo;

public enum SourceName {
    /**
     * Each bracketed number equals the constant's ordinal, so inserting or reordering entries
     * shifts every later code; NO_LABLE is 0 and OTHER is 13.
     */
    EN_TCL_SOURCE_NAME_NO_LABLE,                          //!<  [000] (Without label)
    EN_TCL_SOURCE_NAME_DVD,                               //!<  [001] (DVD)
    EN_TCL_SOURCE_NAME_BLU_RAY,                           //!<  [002] (BLU-RAY)
    EN_TCL_SOURCE_NAME_HDD,                               //!<  [003] (HDD)
    EN_TCL_SOURCE_NAME_DVDR,                              //!<  [004] (DVD Recorder)
    EN_TCL_SOURCE_NAME_HD_REC,                            //!<  [005] (HD Recorder)
    EN_TCL_SOURCE_NAME_GAME,                              //!<  [006] (Game)
    EN_TCL_SOURCE_NAME_VCR,                               //!<  [007] (VCR)
    EN_TCL_SOURCE_NAME_PC,                                //!<  [008] (PC)
    EN_TCL_SOURCE_NAME_DIGITAL_STB,                       //!<  [009] (digital STB)
    EN_TCL_SOURCE_NAME_DH_DIG_STB,                        //!<  [010] (DH Digital STB Receiver)
    EN_TCL_SOURCE_NAME_CAMERA,                            //!<  [011] (Camera)
    EN_TCL_SOURCE_NAME_RECORDER,                          //!<  [012] (Recorder)
    EN_TCL_SOURCE_NAME_OTHER,                             //!<  [013] (Other)
    /**
     * MAX follows OTHER with ordinal 14, the count of real labels.
     */
    EN_TCL_SOURCE_NAME_MAX
}
