/*
 * Holds one list entry: a display title, an icon name, and a key that chooses what a tap opens.
 */
package app.model;

public class UnitItem {
    public String title;
    public String iconName;
    public String key;

    public UnitItem(String title,String iconName,String key){
        super();
        this.title=title;
        this.iconName=iconName;
        this.key=key;
    }
}
