package tvos.tv.picture.stub;

import tvos.tv.picture.ITPictureFactory;

 public class UnsupportedPictureFactory implements ITPictureFactory
 {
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
