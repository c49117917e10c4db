package tvos.tv.picture;

public interface ITPictureFactory {
}
