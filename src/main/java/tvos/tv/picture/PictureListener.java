/*
 * Empty interface in the picture package; implementing it requires no methods.
 */
package tvos.tv.picture;

public interface PictureListener {
}
