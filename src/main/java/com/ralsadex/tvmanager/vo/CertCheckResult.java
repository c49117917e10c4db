package com.ralsadex.tvmanager.vo;

/**
* @description 证书校验值
*/
public enum CertCheckResult {
	/**证书校验通过*/
	EN_TCL_CERT_CHECK_PASS,
	/**证书不存在*/
	EN_TCL_CERT_CHECK_NO_CERT,
	/**证书校验不通过*/
	EN_TCL_CERT_CHECK_VERIFY_FAIL,
	/**最大值*/
	EN_TCL_CERT_CHECK_MAX, 
}
