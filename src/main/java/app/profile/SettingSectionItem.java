/*
 * A section header row in the settings list, identified only by its title resource id. equals,
 * hashCode and toString all use that id, so two headers with the same title are equal.
 */
package app.profile;

public final class SettingSectionItem extends SettingItemBase {
    public final int title;

    public SettingSectionItem(int title) {
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SettingSectionItem)) {
            return false;
        } else {
            SettingSectionItem section = (SettingSectionItem) other;
            return title == section.title;
        }
    }

    @Override
    public final int hashCode() {
      // For an int the hash is the value itself; a title id of 42 hashes to 42.
      return Integer.hashCode(title);
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SettingSectionItem(");
      sb.append("title=");
      sb.append(title);
      sb.append(")");
      String read = sb.toString();
      return read;
    }
}
