/*
 * Holds stereo and multichannel integer slot arrays, zeroed on construction.
 */
package com.ralsadex.tvmanager.vo;

public class TCLAudioFormat {
	
    public TCLAudioFormat() {
        // Field initializers run before this body, so both arrays exist when the loops write
        // zeros.
        for(int i = 0; i < 2; i++) {
            stereoSlots[i] = 0;
        }
        for(int i = 0; i < 5; i++) {
            multiChannelSlots[i] = 0;
        }
    }
    
    public int[] stereoSlots = new int[2];
    
    public int[] multiChannelSlots = new int[5];
}
