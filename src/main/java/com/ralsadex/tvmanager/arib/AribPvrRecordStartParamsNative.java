/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.ralsadex.tvmanager.arib;

public class AribPvrRecordStartParamsNative {
}
