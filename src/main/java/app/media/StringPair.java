package app.media;

/**
 * An online tab: first is the category id, second its title.
 */
public class StringPair {
    /**
     * first is the category id and second the title the tab shows.
     */
    public String first;
    public String second;
}
