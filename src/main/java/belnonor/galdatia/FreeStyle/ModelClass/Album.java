package belnonor.galdatia.FreeStyle.ModelClass;

/**
 * One album of the in-app picker: its name and the path of its newest picture, shown as cover.
 */
public class Album {
    public final String name;
    public final String cover;

    public Album(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }
}
