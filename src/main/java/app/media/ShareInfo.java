package app.media;

/**
 * One online video of the feed: name is the video URL, path its title, date its thumbnail URL,
 * url the category name and image the category id.
 */
public class ShareInfo {
    /**
     * The field names don't match their content; the class comment maps each one.
     */
    public String name;
    public String path;
    public String url;
    public String image;
    public String date;
}
