package tvos.tv.picture.stubinit;

import tvos.tv.picture.PictureListener;

 public class UnsupportedPictureFactoryInit implements PictureListener
 {
    /**
     * Reports that this implementation is not supported.
     */
    public UnsupportedPictureFactoryInit()
    {        
        try {            
            throw new Exception("not support MSTAR_TPictureFactoryImpl implement");            
        } 
        catch (Exception e) {
            e.printStackTrace();        
        }    
    }

    /**
      * Reports that this implementation is not supported and returns 0.
      */    
      public static int fallbackValue(){
        try {
            throw new Exception("not support MSTAR_TPictureFactoryImpl implement");               
        }
        catch (Exception e) {
            e.printStackTrace();        
        } 
        return 0;
    }
}
