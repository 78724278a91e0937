/*
 * Mutable data holder for a title, an icon resource id and a name. The fields are public and also
 * have getters and setters.
 */
package app.user.presenter.login;

public class TitledItem {
    public String     title;
    /**
     * If it is never set, this stays at Java's default of 0, and the two String fields stay null.
     */
    public int        iconResId;
    public String     name;
    public TitledItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(final int iconResId) {
        this.iconResId = iconResId;
    }



}
