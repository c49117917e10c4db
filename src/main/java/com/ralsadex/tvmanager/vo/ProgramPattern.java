package com.ralsadex.tvmanager.vo;

public enum ProgramPattern {
    EN_TCL_PROGRAM_PATTERN_UNPERIODICAL,
    EN_TCL_PROGRAM_PATTERN_TWICE_MORE_EVERY_WEEK, // more then two time a week
    EN_TCL_PROGRAM_PATTERN_ONCE_EVERY_WEEK,       // once in a week
    EN_TCL_PROGRAM_PATTERN_ONCE_EVERY_MONTH,      // once in a month
    EN_TCL_PROGRAM_PATTERN_MORE_EVERY_DAY,        // Every_day
    EN_TCL_PROGRAM_PATTERN_LONG_TIME_DIVIDE,
    EN_TCL_PROGRAM_PATTERN_UNDEFINED,
}
