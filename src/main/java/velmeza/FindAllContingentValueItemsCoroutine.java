/*
 * Builds the rows of a value picker for a coded-value field that takes part in contingent values,
 * as the body of a coroutine for the view model. It scores each contingent value of the field's
 * groups by the counts of its contingencies and adds a tie-break point from related field groups.
 * It then sorts the domain's coded values into recent, recommended, other and retired buckets,
 * while null and any entries decide whether a null row shows and where. The full list and the
 * collapsed list are stored on the view model, which ExpandOtherToggle later swaps between, and
 * the collapsed list is returned.
 */
package velmeza;

import android.content.Context;
import android.content.SharedPreferences;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingentCodedValue;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import solvadex.CodedValuePredicate;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import collections.EmptyMap;
import kotlin.collections.CollectionsKt;
import common.ListChecksKt;
import app.challenge.FieldMapsUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import editing.ContingentCache;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.host.SwitchItem;
import app.dialog.host.TitledItem;
import app.settings2.AppSettings;
import kotlin.Unit;

/**
 * Runs its whole body in one invokeSuspend call with no suspension points, so the built list is
 * returned directly rather than through a later resumption.
 */
@DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$findAllContingentValueItems$2", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindAllContingentValueItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source of the popup field and the application context, and the holder that receives
    // selectedItems and initialItems once the lists are built.
    public final PopupValuePickerViewModel viewModel;

    public FindAllContingentValueItemsCoroutine(PopupValuePickerViewModel popupValuePickerViewModel, Continuation<? super FindAllContingentValueItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = popupValuePickerViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create and runs it with Unit as the incoming
        // result; the scope argument is not read.
        return ((FindAllContingentValueItemsCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the view model is carried into the new instance; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new FindAllContingentValueItemsCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any list work starts.
        kotlin.ResultKt.throwOnFailure(result);
        PopupValuePickerViewModel popupValuePickerViewModel = this.viewModel;
        Context application = popupValuePickerViewModel.application;
        AttributePopupField attributePopupField = popupValuePickerViewModel.attributePopupField;
        Domain domain = attributePopupField.getDomain();
        // Only coded-value domains are supported; a field with another domain or none throws
        // IllegalStateException here.
        CodedValueDomain codedValueDomain = domain instanceof CodedValueDomain ? (CodedValueDomain) domain : null;
        if (codedValueDomain == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        Iterable<FieldGroup> fieldGroups = (Iterable) attributePopupField.getFieldGroups();
        // true when any field group only allows the listed contingent values
        boolean editingRestrictive = false;
        // Empty collections skip the scan; any other iterable is walked until the first group that
        // restricts editing, so one such group is enough.
        if (!(fieldGroups instanceof Collection) || !((Collection) fieldGroups).isEmpty()) {
            Iterator<FieldGroup> groupIterator = fieldGroups.iterator();
            while (groupIterator.hasNext()) {
                if (groupIterator.next().isEditingRestrictive()) {
                    editingRestrictive = true;
                    break;
                }
            }
        }
        // bestNullValue marks a non-retired null entry tied for the top active score,
        // nullValueAllowed any other null entry or an any entry, and anyValueAllowed an any entry;
        // all three start false.
        BooleanRef bestNullValue = new BooleanRef();
        BooleanRef nullValueAllowed = new BooleanRef();
        BooleanRef anyValueAllowed = new BooleanRef();
        // Each list becomes one section of the picker: recent, recommended, other, and retired,
        // which is merged into the tail of other.
        ArrayList<CodedValue> recentValues = new ArrayList<>();
        ArrayList<CodedValue> recommendedValues = new ArrayList<>();
        ArrayList<CodedValue> otherValues = new ArrayList<>();
        ArrayList<CodedValue> retiredValues = new ArrayList<>();
        // Without a helper nothing is scored: entries stays empty and only domain values, when
        // allowed, fill the other section.
        BrowseItemContract browseItemContract = attributePopupField.helper;
        // Shared empty list, used as the entries when there is no helper and as the recent codes
        // when none are saved.
        List codes = EmptyList.INSTANCE;
        List<ContingentValueEntry> entries;
        if (browseItemContract != null) {
            ArrayList<ContingentValueEntry> allEntries = new ArrayList<>();
            // per value, the sum over all field groups of its best score in each group
            LinkedHashMap<String, Integer> scoreTotals = new LinkedHashMap<>();
            List<FieldGroup> groups = browseItemContract.fieldGroups;
            for (FieldGroup fieldGroup : groups) {
                List<Contingency> contingencies = browseItemContract.getContingencies(fieldGroup);
                LinkedHashMap<String, Integer> groupScores = new LinkedHashMap<>();
                for (Contingency contingency : contingencies) {
                    // Only contingencies holding a value for this field's key produce an entry;
                    // every such entry is kept, retired or not, with its raw count.
                    ContingentValue contingentValue = (ContingentValue) contingency.getValues().get(browseItemContract.key);
                    if (contingentValue != null) {
                        int count = browseItemContract.getCount(contingency);
                        allEntries.add(new ContingentValueEntry(contingency, count, contingentValue));
                        // Within one group a value's score is the highest count among its
                        // non-retired contingencies; e.g. counts 3 and 5 for the same name give 5,
                        // and zero counts add nothing.
                        if (!contingency.isRetired() && count > 0) {
                            String codedValueName = FieldMapsUtils.INSTANCE.getCodedValueName(contingentValue);
                            if (codedValueName != null) {
                                Integer previous = groupScores.get(codedValueName);
                                groupScores.put(codedValueName, Math.max(count, previous != null ? previous.intValue() : 0));
                            }
                        }
                    }
                }
                // Group scores are summed across groups, so a value scoring 5 in one group and 2
                // in another totals 7.
                for (Map.Entry<String, Integer> entry : groupScores.entrySet()) {
                    String key = entry.getKey();
                    int intValue = entry.getValue().intValue();
                    Integer total = scoreTotals.get(key);
                    if (total != null) {
                        scoreTotals.put(key, total.intValue() + intValue);
                    } else {
                        scoreTotals.put(key, intValue);
                    }
                }
            }
            // Each entry whose description has a total takes that total as its count, so entries
            // sharing a value share one score; the others keep their raw count.
            for (ContingentValueEntry contingentValueEntry : allEntries) {
                String description = contingentValueEntry.description;
                if (description != null) {
                    Integer total = scoreTotals.get(description);
                    if (total != null) {
                        contingentValueEntry.count = total.intValue();
                    }
                }
            }
            // contingencies of other field groups sharing fields with this field's groups
            ArrayList<ContingencyCount> relatedCounts = new ArrayList<>();
            // Field names across all of this field's groups, used to find other groups that
            // overlap them.
            ArrayList<String> groupFields = new ArrayList<>();
            for (FieldGroup fieldGroup : groups) {
                List<String> fields = fieldGroup.getFields();
                Intrinsics.checkNotNullExpressionValue(fields, "it.fields");
                CollectionsKt.addAll(groupFields, fields);
            }
            Set fieldNames = CollectionsKt.toSet(groupFields);
            ArrayList<String> groupNameList = new ArrayList<>(CollectionUtils.sizeOrDefault(10, groups));
            for (FieldGroup fieldGroup : groups) {
                groupNameList.add(fieldGroup.getName());
            }
            Set groupNames = CollectionsKt.toSet(groupNameList);
            List<FieldGroup> allFieldGroups = browseItemContract.featureTable.getContingentValuesDefinition().getFieldGroups();
            Intrinsics.checkNotNullExpressionValue(allFieldGroups, "featureTable.contingentV\u2026uesDefinition.fieldGroups");
            ArrayList<FieldGroup> otherGroups = new ArrayList<>();
            // Groups of the table's contingent values definition whose names are not among this
            // field's own groups.
            for (FieldGroup fieldGroup : allFieldGroups) {
                if (!groupNames.contains(fieldGroup.getName())) {
                    otherGroups.add(fieldGroup);
                }
            }
            ArrayList<FieldGroup> overlappingGroups = new ArrayList<>();
            for (FieldGroup fieldGroup : otherGroups) {
                List<String> fields = fieldGroup.getFields();
                Intrinsics.checkNotNullExpressionValue(fields, "it.fields");
                // A group counts as related when it shares at least one field with this field's
                // groups.
                if (!CollectionsKt.intersect(fields, fieldNames).isEmpty()) {
                    overlappingGroups.add(fieldGroup);
                }
            }
            for (FieldGroup fieldGroup : overlappingGroups) {
                ArrayList<Contingency> activeContingencies = new ArrayList<>();
                for (Contingency contingency : browseItemContract.getContingencies(fieldGroup)) {
                    if (!contingency.isRetired()) {
                        activeContingencies.add(contingency);
                    }
                }
                // Only non-retired related contingencies with a positive count are kept for the
                // tie-break.
                for (Contingency contingency : activeContingencies) {
                    int count = browseItemContract.getCount(contingency);
                    if (count > 0) {
                        relatedCounts.add(new ContingencyCount(contingency, count));
                    }
                }
            }
            Iterator<ContingencyCount> countIterator = relatedCounts.iterator();
            Integer maxRelatedCount;
            if (!countIterator.hasNext()) {
                maxRelatedCount = null;
            } else {
                maxRelatedCount = countIterator.next().count;
                while (countIterator.hasNext()) {
                    Integer next = countIterator.next().count;
                    if (maxRelatedCount.compareTo(next) < 0) {
                        maxRelatedCount = next;
                    }
                }
            }
            // With no related counts the best is 0, relatedValues stays empty and the tie-break
            // step is skipped.
            int bestRelatedCount = maxRelatedCount != null ? maxRelatedCount : 0;
            // values of this field's groups used by the best related contingencies, by field name
            Map relatedValues;
            if (bestRelatedCount == 0) {
                relatedValues = EmptyMap.INSTANCE;
            } else {
                // Only related contingencies tied at the best count contribute values.
                ArrayList<ContingencyCount> bestCounts = new ArrayList<>();
                for (ContingencyCount contingencyCount : relatedCounts) {
                    if (contingencyCount.count == bestRelatedCount) {
                        bestCounts.add(contingencyCount);
                    }
                }
                ArrayList<String> sharedFields = new ArrayList<>();
                for (FieldGroup fieldGroup : groups) {
                    List<String> fields = fieldGroup.getFields();
                    Intrinsics.checkNotNullExpressionValue(fields, "it.fields");
                    CollectionsKt.addAll(sharedFields, fields);
                }
                Set sharedFieldNames = CollectionsKt.toSet(sharedFields);
                // Maps each field of this field's groups to the coded value names the best related
                // contingencies use; e.g. a best contingency with Species set to Oak, where
                // Species is in those groups, yields Species to {Oak}, while fields outside them
                // are ignored.
                LinkedHashMap<String, Set<String>> valuesByField = new LinkedHashMap<>();
                for (ContingencyCount contingencyCount : bestCounts) {
                    Map<String, ContingentValue> values = contingencyCount.contingency.getValues();
                    Intrinsics.checkNotNullExpressionValue(values, "his.contingency.values");
                    for (Map.Entry<String, ContingentValue> entry : values.entrySet()) {
                        String key = entry.getKey();
                        ContingentValue contingentValue = entry.getValue();
                        if (sharedFieldNames.contains(key)) {
                            Intrinsics.checkNotNullExpressionValue(contingentValue, "value");
                            String codedValueName = FieldMapsUtils.INSTANCE.getCodedValueName(contingentValue);
                            if (codedValueName != null) {
                                Intrinsics.checkNotNullExpressionValue(key, "fieldName");
                                Set<String> valueSet = valuesByField.get(key);
                                if (valueSet == null) {
                                    valueSet = new LinkedHashSet<>();
                                    valuesByField.put(key, valueSet);
                                }
                                valueSet.add(codedValueName);
                            }
                        }
                    }
                }
                relatedValues = valuesByField;
            }
            if (!relatedValues.isEmpty()) {
                // Retired and any entries are left out, so only active values compete for the
                // tie-break.
                ArrayList<ContingentValueEntry> activeEntries = new ArrayList<>();
                for (ContingentValueEntry contingentValueEntry : allEntries) {
                    if (!contingentValueEntry.isRetired && !contingentValueEntry.isAny) {
                        activeEntries.add(contingentValueEntry);
                    }
                }
                Iterator<ContingentValueEntry> entryIterator = activeEntries.iterator();
                Integer maxEntryCount;
                if (!entryIterator.hasNext()) {
                    maxEntryCount = null;
                } else {
                    maxEntryCount = entryIterator.next().count;
                    while (entryIterator.hasNext()) {
                        Integer next = entryIterator.next().count;
                        if (maxEntryCount.compareTo(next) < 0) {
                            maxEntryCount = next;
                        }
                    }
                }
                // Top score among active entries, 0 when there are none; bestEntries are all
                // entries tied at it.
                int bestEntryCount = maxEntryCount != null ? maxEntryCount.intValue() : 0;
                ArrayList<ContingentValueEntry> bestEntries = new ArrayList<>();
                for (ContingentValueEntry contingentValueEntry : activeEntries) {
                    if (contingentValueEntry.count == bestEntryCount) {
                        bestEntries.add(contingentValueEntry);
                    }
                }
                // break ties in favour of entries matching a related value
                for (ContingentValueEntry contingentValueEntry : bestEntries) {
                    Map<String, ContingentValue> values = contingentValueEntry.contingency.getValues();
                    Intrinsics.checkNotNullExpressionValue(values, "hds.contingency.values");
                    for (Map.Entry<String, ContingentValue> entry : values.entrySet()) {
                        String key = entry.getKey();
                        ContingentValue contingentValue = entry.getValue();
                        Intrinsics.checkNotNullExpressionValue(contingentValue, "value");
                        String codedValueName = FieldMapsUtils.INSTANCE.getCodedValueName(contingentValue);
                        if (codedValueName != null) {
                            Set valueSet = (Set) relatedValues.get(key);
                            if (valueSet != null && valueSet.contains(codedValueName)) {
                                // At most one bonus point per entry, given on its first value that
                                // matches a related value: two entries tied at 7 where only one
                                // matches end as 8 and 7.
                                contingentValueEntry.count++;
                                break;
                            }
                        }
                    }
                }
            }
            // Entries are ordered by ScoreDescendingComparator; the sort is stable, so equal
            // scores keep their collection order.
            entries = CollectionsKt.sortedWith(allEntries, new ScoreDescendingComparator<>());
        } else {
            entries = codes;
        }
        // Given the comparator's highest-first order, the first active entry carries the top score
        // that decides which values are recommended.
        ContingentValueEntry firstActive = null;
        for (ContingentValueEntry contingentValueEntry : entries) {
            if (!contingentValueEntry.isRetired && !contingentValueEntry.isAny) {
                firstActive = contingentValueEntry;
                break;
            }
        }
        // Null when no active entry exists, in which case every active non-null value goes to
        // other values.
        Integer bestScore = firstActive != null ? Integer.valueOf(firstActive.count) : null;
        for (ContingentValueEntry contingentValueEntry : entries) {
            // Any entries only set flags; a null entry tied at the top marks the recommended null,
            // other null entries allow a null row, retired entries go to retired, and active
            // values go to recommended when tied at the top score, else to other. E.g. scores Oak
            // 8, Pine 7 and null 8 put Oak and the null in recommended and Pine in other.
            if (contingentValueEntry.isAny) {
                anyValueAllowed.element = true;
                nullValueAllowed.element = true;
            } else {
                boolean isNull = contingentValueEntry.isNull;
                boolean isRetired = contingentValueEntry.isRetired;
                if (isNull) {
                    if (!isRetired && bestScore != null && contingentValueEntry.count == bestScore.intValue()) {
                        bestNullValue.element = true;
                        continue;
                    }
                    nullValueAllowed.element = true;
                } else if (isRetired) {
                    // Entries whose value is not a contingent coded value resolve to null and are
                    // dropped.
                    CodedValue resolvedValue = resolveCodedValue(codedValueDomain, contingentValueEntry);
                    if (resolvedValue != null) {
                        ListChecksKt.addItem(retiredValues, resolvedValue);
                    }
                } else if (bestScore == null || contingentValueEntry.count != bestScore.intValue()) {
                    CodedValue resolvedValue = resolveCodedValue(codedValueDomain, contingentValueEntry);
                    if (resolvedValue != null) {
                        ListChecksKt.addItem(otherValues, resolvedValue);
                    }
                } else {
                    CodedValue resolvedValue = resolveCodedValue(codedValueDomain, contingentValueEntry);
                    if (resolvedValue != null) {
                        ListChecksKt.addItem(recommendedValues, resolvedValue);
                    }
                }
            }
        }
        // When editing is not restrictive, or an any entry exists, the domain's coded values are
        // also added to other values through addItem; recommended ones are removed again below.
        if (!editingRestrictive || anyValueAllowed.element) {
            List<CodedValue> codedValues = codedValueDomain.getCodedValues();
            Intrinsics.checkNotNullExpressionValue(codedValues, "domain.codedValues");
            for (CodedValue codedValue : codedValues) {
                Intrinsics.checkNotNullExpressionValue(codedValue, "it");
                ListChecksKt.addItem(otherValues, codedValue);
            }
        }
        // retired values go to the end of the other values
        List<CodedValue> domainValues = codedValueDomain.getCodedValues();
        Intrinsics.checkNotNullExpressionValue(domainValues, "domain.codedValues");
        for (CodedValue codedValue : domainValues) {
            Intrinsics.checkNotNullExpressionValue(codedValue, "it");
            // Removing and re-adding moves each retired value to the end of other values, in
            // domain order.
            if (ListChecksKt.containsItem(retiredValues, codedValue)) {
                otherValues.remove(codedValue);
                ListChecksKt.addItem(otherValues, codedValue);
            }
        }
        for (CodedValue recommendedValue : recommendedValues) {
            // Values that CodedValuePredicate matches for a recommended value are dropped from
            // other values, so they appear only in the recommended section.
            otherValues.removeIf(new CodedValuePredicate(recommendedValue, 0));
        }
        // with many choices, move recently used values of a new feature to their own section
        if (otherValues.size() + recommendedValues.size() >= 7) {
            // The threshold counts recommended and other values together: 2 plus 5 qualifies, 2
            // plus 4 does not.
            FieldBinding fieldProvider = attributePopupField.provider;
            Iterable<FieldGroup> providerGroups = (Iterable) fieldProvider.getFieldGroups();
            ArrayList<String> providerFields = new ArrayList<>();
            for (FieldGroup fieldGroup : providerGroups) {
                List<String> fields = fieldGroup.getFields();
                Intrinsics.checkNotNullExpressionValue(fields, "it.fields");
                CollectionsKt.addAll(providerFields, fields);
            }
            // Recent values apply only while every field of the provider's groups exists on the
            // editor and holds null; a field missing from the editor or holding a value stops it,
            // and no fields at all leaves it true.
            boolean allFieldsEmpty = true;
            if (!providerFields.isEmpty()) {
                for (String fieldName : providerFields) {
                    Intrinsics.checkNotNullExpressionValue(fieldName, "fieldName");
                    FeatureEditor featureEditor = fieldProvider.editor;
                    PopupField field = featureEditor.getField(fieldName);
                    if (field == null || featureEditor.getFieldValue(field) != null) {
                        allFieldsEmpty = false;
                        break;
                    }
                }
            }
            if (allFieldsEmpty) {
                ArcGISFeatureTable featureTable = attributePopupField.getFeatureTable();
                if (featureTable != null) {
                    LinkedHashMap cache = ContingentCache.cache;
                    // Saved codes are looked up by field code and feature table. When none exist,
                    // codes stays empty and nothing moves.
                    List savedCodes = ContingentCache.getRecentValues(attributePopupField.getFieldCode(), featureTable);
                    if (savedCodes != null) {
                        codes = savedCodes;
                    }
                }
                // Saved codes are walked in order; each moves its matching value from recommended,
                // checked first, or else from other into recent, so recent follows the saved order
                // and codes matching neither are ignored.
                for (Object code : codes) {
                    CodedValue recommendedMatch = null;
                    for (CodedValue recommendedValue : recommendedValues) {
                        if (Intrinsics.areEqual(recommendedValue.getCode(), code)) {
                            recommendedMatch = recommendedValue;
                            break;
                        }
                    }
                    if (recommendedMatch == null) {
                        CodedValue otherMatch = null;
                        for (CodedValue otherValue : otherValues) {
                            if (Intrinsics.areEqual(otherValue.getCode(), code)) {
                                otherMatch = otherValue;
                                break;
                            }
                        }
                        if (otherMatch != null) {
                            otherValues.remove(otherMatch);
                            recentValues.add(otherMatch);
                        }
                    } else {
                        recommendedValues.remove(recommendedMatch);
                        recentValues.add(recommendedMatch);
                    }
                }
            }
        }
        // A null row is recommended only on an editable field where a non-retired null entry tied
        // for the top score.
        boolean recommendNull = !attributePopupField.isReadOnly() && bestNullValue.element;
        // Otherwise an editable field shows a plain null row when null is allowed or editing is
        // not restrictive; the two conditions never both hold.
        boolean showNullItem = !recommendNull && !attributePopupField.isReadOnly() && (nullValueAllowed.element || !editingRestrictive);
        ArrayList allItems = new ArrayList();
        ArrayList collapsedItems = new ArrayList();
        if (showNullItem) {
            // The plain null row sits first, before any section title.
            allItems.add(PopupValuePickerViewModel.createNullItem(popupValuePickerViewModel, TrackSelectOther.instance));
        }
        if (!recentValues.isEmpty()) {
            String string = application.getString(R.string.popup_value_picker_recent);
            Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.\u2026opup_value_picker_recent)");
            // Each title is told whether rows already precede it.
            allItems.add(new TitledItem(string, !allItems.isEmpty()));
            for (CodedValue codedValue : recentValues) {
                // Names get a score suffix from the sorted entries when the show-scores setting is
                // on.
                String formattedName = formatContingentValueName(entries, codedValueDomain, codedValue);
                Intrinsics.checkNotNullExpressionValue(formattedName, "formatName(it)");
                allItems.add(popupValuePickerViewModel.createItem(formattedName, codedValue.getCode(), codedValue.getCode(), TrackSelectRecent.instance));
            }
        }
        if (!recommendedValues.isEmpty() || recommendNull) {
            String string2 = application.getString(R.string.popup_value_picker_recommended);
            Intrinsics.checkNotNullExpressionValue(string2, "application.getString(R.\u2026value_picker_recommended)");
            allItems.add(new TitledItem(string2, !allItems.isEmpty()));
            if (recommendNull) {
                allItems.add(PopupValuePickerViewModel.createNullItem(popupValuePickerViewModel, TrackSelectRecommended.instance));
            }
            for (CodedValue codedValue : recommendedValues) {
                String formattedName = formatContingentValueName(entries, codedValueDomain, codedValue);
                Intrinsics.checkNotNullExpressionValue(formattedName, "formatName(it)");
                allItems.add(popupValuePickerViewModel.createItem(formattedName, codedValue.getCode(), codedValue.getCode(), TrackSelectRecommendedAlt.instance));
            }
        }
        // The collapsed list holds everything built so far: the null row and the recent and
        // recommended sections.
        collapsedItems.addAll(allItems);
        if (!otherValues.isEmpty()) {
            // hasTitle is true only when a recent or recommended section exists; a lone null row
            // adds no title.
            boolean hasTitle = false;
            if (!allItems.isEmpty()) {
                for (Object item : allItems) {
                    if (item instanceof TitledItem) {
                        hasTitle = true;
                        break;
                    }
                }
            }
            ArrayList otherItems = new ArrayList(CollectionUtils.sizeOrDefault(10, otherValues));
            for (CodedValue codedValue : otherValues) {
                String formattedName = formatContingentValueName(entries, codedValueDomain, codedValue);
                Intrinsics.checkNotNullExpressionValue(formattedName, "formatName(it)");
                otherItems.add(popupValuePickerViewModel.createItem(formattedName, codedValue.getCode(), codedValue.getCode(), TrackSelectOtherAlt.instance));
            }
            // behind titled sections the other values are collapsed under a switch
            if (hasTitle) {
                String string3 = application.getString(R.string.popup_value_picker_other);
                Intrinsics.checkNotNullExpressionValue(string3, "application.getString(R.\u2026popup_value_picker_other)");
                String string4 = application.getString(R.string.popup_value_picker_other_contingent_value_warning);
                Intrinsics.checkNotNullExpressionValue(string4, "application.getString(R.\u2026contingent_value_warning)");
                // The switch goes into both lists; only allItems then receives the other rows
                // after it, and ExpandOtherToggle swaps between the two lists when the switch
                // changes.
                SwitchItem switchItem = new SwitchItem(string3, string4, !allItems.isEmpty());
                switchItem.onChanged = new ExpandOtherToggle(popupValuePickerViewModel, switchItem);
                collapsedItems.add(switchItem);
                allItems.add(switchItem);
            } else {
                // With no titled section the other rows are shown directly, without a switch, so
                // both lists end the same.
                collapsedItems.addAll(otherItems);
            }
            allItems.addAll(otherItems);
        }
        // allItems is the expanded list and collapsedItems the initial one; the collapsed list is
        // returned for first display.
        popupValuePickerViewModel.selectedItems = allItems;
        popupValuePickerViewModel.initialItems = collapsedItems;
        return collapsedItems;
    }

    // Prefers the domain's coded value with the same code, so the name comes from the domain,
    // falls back to the contingent's own coded value when the domain lacks that code, and returns
    // null when the entry's value is not a contingent coded value.
    public static final CodedValue resolveCodedValue(CodedValueDomain codedValueDomain, ContingentValueEntry contingentValueEntry) {
        ContingentValue contingentValue = contingentValueEntry.value;
        CodedValue codedValue = null;
        ContingentCodedValue contingentCodedValue = contingentValue instanceof ContingentCodedValue ? (ContingentCodedValue) contingentValue : null;
        CodedValue contingentCode = contingentCodedValue != null ? contingentCodedValue.getCodedValue() : null;
        if (contingentCode == null) {
            return null;
        }
        for (CodedValue domainValue : codedValueDomain.getCodedValues()) {
            if (Intrinsics.areEqual(domainValue.getCode(), contingentCode.getCode())) {
                codedValue = domainValue;
                break;
            }
        }
        if (codedValue == null) {
            codedValue = contingentCode;
        }
        return codedValue;
    }

    public static final String formatContingentValueName(List<ContingentValueEntry> list, CodedValueDomain codedValueDomain, CodedValue codedValue) {
        SharedPreferences preferences = AppSettings.preferences;
        String name = codedValue.getName();
        // With the show-scores setting off, the plain name is returned.
        if (AppSettings.getPreferences().getBoolean("setting_show_contingent_value_scores", false)) {
            ArrayList<ContingentValueEntry> matchingEntries = new ArrayList<>();
            for (ContingentValueEntry contingentValueEntry : list) {
                CodedValue resolvedValue = resolveCodedValue(codedValueDomain, contingentValueEntry);
                if (resolvedValue != null && ListChecksKt.isSameCode(resolvedValue, codedValue)) {
                    matchingEntries.add(contingentValueEntry);
                }
            }
            ContingentValueEntry chosenEntry = null;
            // The score comes from the first non-retired entry resolving to the same code, else
            // from the first matching retired one; e.g. Oak scored 8 becomes "Oak (8)".
            for (ContingentValueEntry contingentValueEntry : matchingEntries) {
                if (!contingentValueEntry.isRetired) {
                    chosenEntry = contingentValueEntry;
                    break;
                }
            }
            if (chosenEntry == null) {
                chosenEntry = (ContingentValueEntry) CollectionsKt.firstOrNull(matchingEntries);
            }
            Integer score = chosenEntry != null ? Integer.valueOf(chosenEntry.count) : null;
            String suffix;
            // The concatenation is never null, so the suffix is empty only when no matching entry
            // exists.
            if (score == null || (suffix = " (" + score.intValue() + ")") == null) {
                suffix = "";
            }
            name = name + suffix;
        }
        return name;
    }
}
