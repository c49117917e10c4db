/*
 * Satellite antenna kinds: single cable, universal, or SINGLE_CABLE_2; no MAX entry.
 */
package com.ralsadex.tvmanager.vo;

public enum SatelliteAntennaType {
    EN_TCL_SATELLITE_ANTENNA_SINGLE_CABLE_TYPE,
    EN_TCL_SATELLITE_ANTENNA_UNIVERSAL, // Universal
    EN_TCL_SATELLITE_ANTENNA_SINGLE_CABLE_2
}
