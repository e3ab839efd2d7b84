package unnamed;

/**
 * One picked picture (the picker's Image: id, name, path, ticked) under the name the older
 * free-style and start screens use.
 */
public class ImageItem extends belnonor.galdatia.FreeStyle.ModelClass.Image {
    public ImageItem(long id, String name, String path, boolean isSelected) {
        super(id, name, path, isSelected);
    }
}
