package app.editing;

import java.util.ArrayList;
import java.util.List;

/**
 * The templates picked lately, shown first in the template picker (newest last), and the
 * template picked last; EditFeatureViewModel keeps them as RecentTemplates once a collect is saved.
 */
public final class TemplateRecents {

    public static final List<FeatureSource> recent = new ArrayList<>();

    public static FeatureSource selectedTemplate;

    private TemplateRecents() {
    }
}
