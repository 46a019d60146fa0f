/*
 * A sealed list item with two cases: one carrying a name and one carrying no data.
 */
package app.profile;

public abstract sealed class ProfileListItem {
    
    public static final class NamedItem extends ProfileListItem {
        
        public final String name;
        
        public NamedItem(String name) {
            super();
            this.name = name;
        }
    }
    
    public static final class EmptyItem extends ProfileListItem {}
}
