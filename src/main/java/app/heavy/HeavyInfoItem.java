package app.heavy;

/**
 * One caption/value row of the main screen's lists. The lists show no icon, so the icon given is
 * not kept.
 */
public class HeavyInfoItem {

    private final String title;
    private final String value;

    /**
     * title and value are stored as given, with no null check.
     */
    public HeavyInfoItem(String icon, String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
