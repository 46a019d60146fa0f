package app.profile;

/**
 * A row of the profile screen's settings list: the profile header, a setting, a section title, a
 * switch or a divider.
 */
public abstract class SettingItemBase {
}
