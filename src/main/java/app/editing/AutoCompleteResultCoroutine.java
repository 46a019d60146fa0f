/*
 * Works out auto-filled values for contingent-value field groups, starting from the field the user
 * just set. It seeds a map with that field's current value, then works through a queue of
 * lower-cased field names. For each name, it evaluates every field group that lists the field and
 * is neither resolved nor pending. Resolved values are merged into the map, and the fields they
 * fill are queued in turn. Groups that lack inputs are parked as pending until a new value
 * arrives. Finally, every other group known to the helper is checked once more; any Invalid result
 * yields null, and otherwise the filled map is returned.
 */
package app.editing;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FieldGroup;

import velmeza.AttributePopupField;
import velmeza.ContingentValuesHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$evaluateFieldGroupAutoComplete$autoCompleteResult$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoCompleteResultCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The field being edited. It supplies both the contingent-values helper and the value that
    // seeds the search.
    public final AttributePopupField viewModelState;

    public AutoCompleteResultCoroutine(AttributePopupField viewModelState, kotlin.coroutines.Continuation<? super AutoCompleteResultCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModelState = viewModelState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for the given continuation and runs its body at once with Unit.
        // The body has no suspension points.
        return ((AutoCompleteResultCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AutoCompleteResultCoroutine(this.viewModelState, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown before any work
        // starts.
        kotlin.ResultKt.throwOnFailure(obj);
        AttributePopupField attributePopupField = this.viewModelState;
        ContingentValuesHelper helper = attributePopupField.activeHelper;
        // With no active helper or no current value there is nothing to propagate, so the result
        // is null rather than an empty map.
        if (helper == null) {
            return null;
        }
        Object currentValue = attributePopupField.getCurrentValue();
        if (currentValue == null) {
            return null;
        }
        // An insertion-ordered map from field name to value. Keys keep their original casing,
        // while the queue and all name comparisons use lower case.
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        String fieldName = helper.fieldName;
        values.put(fieldName, currentValue);
        ArrayList<String> queue = new ArrayList<>();
        // Locale.ROOT keeps lower-casing independent of the device locale, so a name matches the
        // same way on every device.
        String lowerCase = fieldName.toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        queue.add(lowerCase);
        // Resolved groups are never evaluated again. Pending groups returned Incomplete and are
        // skipped until a new value is added, which resets that set.
        Set<String> resolvedGroups = new LinkedHashSet<>();
        Set<String> pendingGroups = new LinkedHashSet<>();
        ArcGISFeatureTable featureTable;
        // Evaluate the field groups containing each queued field; newly filled fields are queued in turn
        while (true) {
            boolean hasQueued = !queue.isEmpty();
            // The table is read before the empty check, so featureTable is already set for the
            // final pass when the loop ends.
            featureTable = helper.featureTable;
            if (!hasQueued) {
                break;
            }
            // The oldest queued name is taken first, so fields are processed in the order they got
            // values.
            String searchName = (String) kotlin.collections.CollectionsKt.first(queue);
            queue.remove(searchName);
            List<FieldGroup> fieldGroups = featureTable.getContingentValuesDefinition().getFieldGroups();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fieldGroups, "featureTable.contingentV\u2026uesDefinition.fieldGroups");
            ArrayList<FieldGroup> containingGroups = new ArrayList<>();
            // A group matches when any of its field names equals the queued name, ignoring case.
            // The Collection check only skips groups whose field list is empty.
            for (FieldGroup fieldGroup : fieldGroups) {
                List<String> fields = fieldGroup.getFields();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fields, "it.fields");
                Iterable<String> fieldNames = fields;
                boolean containsField = false;
                if (!(fieldNames instanceof Collection) || !((Collection) fieldNames).isEmpty()) {
                    Iterator<String> iterator = fieldNames.iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "fieldName");
                        String lowerName = name.toLowerCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        if (kotlin.jvm.internal.Intrinsics.areEqual(lowerName, searchName)) {
                            containsField = true;
                            break;
                        }
                    }
                }
                if (containsField) {
                    containingGroups.add(fieldGroup);
                }
            }
            ArrayList<FieldGroup> unresolvedGroups = new ArrayList<>();
            for (FieldGroup fieldGroup : containingGroups) {
                if (!resolvedGroups.contains(fieldGroup.getName())) {
                    unresolvedGroups.add(fieldGroup);
                }
            }
            ArrayList<FieldGroup> candidateGroups = new ArrayList<>();
            for (FieldGroup fieldGroup : unresolvedGroups) {
                if (!pendingGroups.contains(fieldGroup.getName())) {
                    candidateGroups.add(fieldGroup);
                }
            }
            // For example, editing Type might resolve group A and fill Subtype. Subtype is then
            // queued, and on its turn group B, which holds Subtype and Size, is evaluated with
            // both known values.
            for (FieldGroup searchFieldGroup : candidateGroups) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchFieldGroup, "searchFieldGroup");
                ContingentValuesHelper.Result result = helper.evaluate(searchFieldGroup, values);
                if (result instanceof ContingentValuesHelper.Result.Resolved) {
                    String groupName = searchFieldGroup.getName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(groupName, "searchFieldGroup.name");
                    resolvedGroups.add(groupName);
                    pendingGroups.remove(searchFieldGroup.getName());
                    for (Map.Entry<String, Object> entry : ((ContingentValuesHelper.Result.Resolved) result).values.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // A resolved value only fills a field that is still empty. A value already
                        // set, by the user or by an earlier group, is never overwritten.
                        if (values.get(key) == null) {
                            values.put(key, value);
                            Locale locale = Locale.ROOT;
                            String lowerKey = key.toLowerCase(locale);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            // The contains check keeps a field from waiting in the queue twice at
                            // once.
                            if (!queue.contains(lowerKey)) {
                                String queuedKey = key.toLowerCase(locale);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(queuedKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                queue.add(queuedKey);
                            }
                            // A newly filled value may complete a group that was short of inputs,
                            // so every pending group becomes eligible again.
                            pendingGroups = new LinkedHashSet<>();
                        }
                    }
                    continue;
                }
                if (result instanceof ContingentValuesHelper.Result.Incomplete) {
                    String groupName = searchFieldGroup.getName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(groupName, "searchFieldGroup.name");
                    // A group that returns Incomplete is not evaluated again for other queued
                    // fields until some new value is added.
                    pendingGroups.add(groupName);
                    continue;
                }
                if (result instanceof ContingentValuesHelper.Result.Invalid) {
                    // A single Invalid result anywhere discards the whole computation, so a
                    // partial auto-fill is never returned.
                    return null;
                }
            }
        }
        // The final pass covers groups the helper lists that were neither resolved nor pending. It
        // evaluates them against the final values so that an invalid combination still cancels the
        // result. Values resolved in this pass are not merged.
        for (String groupName : (Set<String>) helper.fieldGroupNames.getValue()) {
            if (!resolvedGroups.contains(groupName) && !pendingGroups.contains(groupName)) {
                List<FieldGroup> fieldGroups = featureTable.getContingentValuesDefinition().getFieldGroups();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fieldGroups, "featureTable.contingentV\u2026uesDefinition.fieldGroups");
                FieldGroup fieldGroup = null;
                for (FieldGroup candidate : fieldGroups) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getName(), groupName)) {
                        fieldGroup = candidate;
                        break;
                    }
                }
                // Only Invalid matters here; Resolved and Incomplete outcomes are ignored. A name
                // with no matching group in the definition is skipped.
                if (fieldGroup != null && helper.evaluate(fieldGroup, values) instanceof ContingentValuesHelper.Result.Invalid) {
                    return null;
                }
            }
        }
        return values;
    }
}
