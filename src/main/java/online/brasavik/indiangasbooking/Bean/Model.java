/*
 * Both values are fixed by the constructor and only read afterwards through the getters, so a tile
 * cannot change once built.
 */
package online.brasavik.indiangasbooking.Bean;

/**
 * One home-screen tile: its drawable resource id and the page it opens.
 */
public class Model {
    private int image;
    private String url;

    public Model(int image, String url) {
        this.image = image;
        this.url = url;
    }

    public int getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
