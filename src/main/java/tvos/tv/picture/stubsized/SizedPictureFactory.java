/*
 * Implements PictureListener; the static fallbackValue reports that the implementation is
 * unsupported.
 */
package tvos.tv.picture.stubsized;

import tvos.tv.picture.PictureListener;

public class SizedPictureFactory implements PictureListener
{    
    private int size = 10;    
    public SizedPictureFactory() {        
        String[] tt = new String[size];        
    }    

    /**
      * Reports that this implementation is not supported and returns 0.
      */    
     public static int fallbackValue(){
        // The exception is thrown and caught in place, so each call prints a stack trace to
        // standard error.
        try {
            throw new Exception("not support MSTAR_TPictureFactoryImpl implement");               
        }
        catch (Exception e) {
            e.printStackTrace();        
        } 
        return 0;
    }
}
