/*
 * Holds an int array, null until assigned, plus cursor and length counters starting at zero.
 */
package tvos.tv.picture;

public class PictureSettings {
    public int[] values;
    public int cursor = 0;
    public int length = 0;
}
