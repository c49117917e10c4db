/*
 * Declares a type whose only member is its public no-argument constructor.
 */
package com.ralsadex.tvmanager.vo;

import java.util.ArrayList;

public class EWSInfo {
    public EWSInfo(){
    	new ArrayList<>();
    }
}
