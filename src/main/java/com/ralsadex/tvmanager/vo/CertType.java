package com.ralsadex.tvmanager.vo;

/**
 * Lists certificate kinds; OMOC is the only one before MAX.
 */
public enum CertType {
    EN_TCL_CERT_OMOC,
    EN_TCL_CERT_MAX
}
