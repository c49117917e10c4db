/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.ralsadex.tosapi.model;

public class SatelliteBandInfo {
}
