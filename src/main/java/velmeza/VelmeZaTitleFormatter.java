/*
 * Turns a title template such as "{NAME} ({ID})" into the display title of the feature being
 * edited. The constructor rewrites each {field} placeholder to the table's actual field name and
 * keeps the rewritten template in rawTitle. When placeholders exist, it fills title through
 * formatTitle, which replaces each placeholder with the formatted value of the matching popup
 * field. An empty template, or a result that comes out empty, falls back to a new-feature or
 * no-title string, chosen by whether the feature has an object id.
 */
package velmeza;

import android.content.res.Resources;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.beta.R;

import solvadex.ArcGISFeatureTableKt;
import solvadex.FeatureUtils;
import app.util.AppUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public final class VelmeZaTitleFormatter {
    /**
     * Built from the placeholder matches through AppUtils.listOfSingleOrEmpty. Formatting runs
     * only when this list is non-empty.
     */
    public final List<String> placeholders;
    /**
     * True when the feature has no object id yet. It picks which fallback title is used.
     */
    public final boolean isNewFeature;
    public final Resources resources;
    public final FeatureEditor velmeZaManager;
    /**
     * The template after field names are rewritten. formatTitle always reads from here, never from
     * the constructor argument.
     */
    public final String rawTitle;

    /**
     * The current title. Only the constructor assigns it; a template with text but no placeholders
     * is kept as given.
     */
    public String title;

    public VelmeZaTitleFormatter(Resources resources, String string, FeatureEditor velmeZaManager) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(velmeZaManager, "velmeZaManager");
        this.resources = resources;
        this.velmeZaManager = velmeZaManager;
        ArcGISFeature feature = velmeZaManager.feature;
        Long objectId = FeatureUtils.getObjectId(feature);
        this.isNewFeature = objectId == null;
        if (((CharSequence) string).length() > 0) {
            final ArcGISFeatureTable featureTable = feature.getFeatureTable();
            if (featureTable != null) {
                // A Ref lets the nested resolver rewrite the template while the match sequence
                // runs.
                final Ref.ObjectRef<String> titleRef = new Ref.ObjectRef<String>();
                titleRef.element = string;

                // Resolves each placeholder to the table's actual field name and rewrites the raw title with it.
                final class FieldNameResolver extends Lambda implements Function1 {
                    FieldNameResolver() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        kotlin.text.MatchResult match = (kotlin.text.MatchResult) o;
                        Intrinsics.checkNotNullParameter(match, "match");
                        // Group 1 is the text between the braces, for example NAME in {NAME}.
                        final String fieldName = (String) match.getGroupValues().get(1);
                        String actualFieldName = ArcGISFeatureTableKt.resolveFieldName(featureTable, fieldName);
                        if (actualFieldName != null) {
                            Ref.ObjectRef<String> ref = titleRef;
                            // Replaces every case-sensitive occurrence of the name anywhere in the
                            // template, not only inside braces. For example, with {name} resolved
                            // to NAME, "{name} name" becomes "{NAME} NAME".
                            ref.element = StringsKt.replace(ref.element, fieldName, actualFieldName, false);
                        }
                        return actualFieldName;
                    }
                }
                // toList forces every match in the sequence, so all replacements happen here,
                // before rawTitle is read on the next line.
                this.placeholders = AppUtils.listOfSingleOrEmpty(kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(PLACEHOLDER_REGEX.findAll(string, 0), new FieldNameResolver())));
                this.rawTitle = (String)titleRef.element;
                if (!this.placeholders.isEmpty()) {
                    string = formatTitle();
                }
            } else {
                // A non-empty template requires the feature to belong to a table. Otherwise
                // construction fails with IllegalArgumentException.
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        } else {
            this.placeholders = EmptyList.INSTANCE;
            this.rawTitle = string;
            // An empty template skips parsing and takes the fallback string at once.
            string = resources.getString(this.isNewFeature ? R.string.feature_form_title_new_feature : R.string.feature_form_title_no_title);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(if (…ture_form_title_no_title)");
        }
        this.title = string;
    }

    /**
     * Rebuilds the title from rawTitle, replacing each {field} match with that popup field's
     * formatted value. A placeholder whose name matches no popup field is replaced with an empty
     * string.
     */
    public final String formatTitle() {
        class PlaceholderReplacer extends Lambda implements Function1 {
        public PlaceholderReplacer() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            kotlin.text.MatchResult match = (kotlin.text.MatchResult) o;
            Intrinsics.checkNotNullParameter(match, "match");
            String str = (String) match.getGroupValues().get(1);
            VelmeZaTitleFormatter formatter = VelmeZaTitleFormatter.this;
            // Takes the first popup field whose name equals the placeholder text exactly.
            Iterator it = ((Iterable) formatter.velmeZaManager.getPopupFields()).iterator();
            Object obj = null;
            while (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((PopupField) next).getFieldName(), str)) {
                    obj = next;
                    break;
                }
            }
            PopupField field = (PopupField) obj;
            return field != null ? formatter.velmeZaManager.formatFieldValue(field) : "";
        }
        }
        PlaceholderReplacer replacer = new PlaceholderReplacer();
        String input = this.rawTitle;
        kotlin.text.Regex regex = PLACEHOLDER_REGEX;
        Intrinsics.checkNotNullParameter(input, "input");
        kotlin.text.MatchResult nextMatch = regex.find(input, 0);
        String result;
        if (nextMatch != null) {
            int length = input.length();
            StringBuilder sb = new StringBuilder(length);
            int lastIndex = 0;
            do {
                // Copies the literal text before each match, then its replacement, and moves
                // lastIndex one past the match's inclusive end. Example: for "{A}-{B}" with A=1
                // and B=2, it copies "", appends 1 and sets lastIndex to 3; then it copies "-",
                // appends 2 and sets lastIndex to 7, giving "1-2".
                sb.append(input, lastIndex, nextMatch.getRange().getStart().intValue());
                sb.append((CharSequence)replacer.invoke(nextMatch));
                lastIndex = nextMatch.getRange().getEndInclusive().intValue() + 1;
                nextMatch = nextMatch.next();
            } while (lastIndex < length && nextMatch != null);
            // Appends any literal text that follows the last match.
            if (lastIndex < length) {
                sb.append(input, lastIndex, length);
            }
            result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        } else {
            result = input.toString();
        }
        // A title that formats to nothing, for example when no placeholder has a matching field,
        // gets the same fallback as an empty template.
        if (((CharSequence)result).length() == 0) {
            int isNewFeature = this.isNewFeature ? R.string.feature_form_title_new_feature : R.string.feature_form_title_no_title;
            result = resources.getString(isNewFeature);
            Intrinsics.checkNotNullExpressionValue(result, "resources.getString(if (…ture_form_title_no_title)");
        }
        return result;
    }

    public static final Companion Companion = new Companion();
    /**
     * Matches braces around at least one non-brace character and captures that text, stopping at
     * the first closing brace. {} does not match.
     */
    public static final kotlin.text.Regex PLACEHOLDER_REGEX = new kotlin.text.Regex("\\{([^}]+)\\}");

    public static final class Companion {}
}
