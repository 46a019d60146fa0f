/*
 * Builds the template picker's list of sections: an optional Recent section first, then one
 * section per feature table, in the order the tables first appear among the templates. Recent
 * entries come from TemplateRecents and are considered only when showRecent is set and there are
 * more than six templates; each one must match a template by name and feature table. Every list
 * item gets a click observer that stores the chosen template in TemplateRecents.selectedTemplate
 * and posts SelectedTemplateArgs to the view model's navigation. Tables whose form info is still
 * loading are left out, and tables in error or with subtypes show a single error message instead
 * of their templates.
 */
package app.editing;

import solvadex.ArcGISFeatureTableKt;
import android.content.Context;
import app.dialog.host.EventKt;
import app.dialog.host.TitledItem;
import app.velmeza.VelmeZaInfo;
import app.map.MapViewModel;
import app.util.AppUtils;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureTemplatePickerViewModel$findAllSections$2", f = "FeatureTemplatePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindAllSectionsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FeatureTemplatePickerViewModel viewModel;

    // When false, no Recent section is built.
    public final boolean showRecent;

    public final List<FeatureSource> templates;

    public FindAllSectionsCoroutine(FeatureTemplatePickerViewModel viewModel, List<FeatureSource> list, kotlin.coroutines.Continuation continuation, boolean showRecent) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.showRecent = showRecent;
        this.templates = list;
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FindAllSectionsCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }


    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FindAllSectionsCoroutine(viewModel, templates, continuation, showRecent);
    }


    @Override
    public final Object invokeSuspend(Object result) {

        kotlin.ResultKt.throwOnFailure(result);
        Context context = viewModel.application.getApplicationContext();
        Context appCtx = context;

        MapViewModel mapViewModel = viewModel.mapViewModel;
        // Only a MainViewModel offers the form info data source read further down, so any other
        // map view model yields an empty result.
        MainViewModel mvm = (mapViewModel instanceof MainViewModel) ? (MainViewModel) mapViewModel : null;

        // Starts as the empty result and is later replaced by the one-element Recent section, so
        // the final list is this followed by the table sections.
        List empty = kotlin.collections.EmptyList.INSTANCE;

        if (mvm == null) {
            return empty;
        }

        // Example: with showRecent true, 7 templates give a copy of TemplateRecents.recent, while
        // 6 templates give an empty list and so no Recent section.
        List recentItems = showRecent &&
                templates.size() > 6 ? kotlin.collections.CollectionsKt.toList(TemplateRecents.recent)
                : empty;

        List<FeatureTemplateListItem> recentModels = new ArrayList<>();
        for (FeatureSource recent : (Iterable<FeatureSource>) recentItems) {

            final FeatureSource recent2 = recent;

            FeatureSource match;
            findMatch:
            {
                // Linear search for the first template with the same name and the same feature
                // table as the recent entry. areEqual is used, so two null names count as equal.
                Iterator<FeatureSource> iterator2 = templates.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        match = null;
                        break findMatch;
                    } else {
                        FeatureSource it = iterator2.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(it.getName(), recent2.getName())
                                && kotlin.jvm.internal.Intrinsics.areEqual(it.getFeatureTable(), recent2.getFeatureTable())) {
                            match = it;
                            break findMatch;
                        }
                    }
                }
            }


            FeatureTemplateListItem recentModel;
            // A recent entry that matches no current template produces no item.
            if (match == null) {
                recentModel = null;
            } else {
                FeatureSource it = match;
                // The item is built from the matching template, not from the stored recent entry.
                FeatureTemplateListItem m = new FeatureTemplateListItem(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), appCtx, it);

                Layer layer = it.getFeatureTable().getLayer();
                // Recent items get the layer name as their label, which the table items below do
                // not. A table without a layer leaves the label null.
                m.label = layer != null ? layer.getName() : null;

                FeatureTemplateListItem finalRecentModel = m;
                EventKt.observeEventIn(
                        finalRecentModel.items,
                        androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                        new kotlin.jvm.functions.Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                FeatureTemplateListItem it = (FeatureTemplateListItem) obj;
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                                // The selection is stored before navigation is posted, so it is
                                // already in TemplateRecents when the event goes out.
                                FeatureSource template = TemplateRecents.selectedTemplate = it.getFeatureTemplateInfo();
                                EventKt.postEvent(viewModel.navigation, new SelectedTemplateArgs(template, viewModel.popupHistory));
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                );

                recentModel = finalRecentModel;
            }

            FeatureTemplateListItem templateListItem = recentModel;


            if (templateListItem != null) {
                recentModels.add(templateListItem);
            }
        }

        // If the recent list was empty or none of its entries matched, empty stays the empty list.
        if (!recentModels.isEmpty()) {


            String label = viewModel.application.getString(R.string.template_picker_recent);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getApplication<Applicati…g.template_picker_recent)");

            Section section = new Section(new TitledItem(label, true), recentModels);
            empty = AppUtils.singletonList2(section);
        }

        // Templates equal to a recent entry are dropped here. The test uses the list's equals, not
        // the name and table match used above.
        List<FeatureSource> templateModels = new ArrayList<>();
        for (FeatureSource templateTask : templates) {
            if (!recentItems.contains(templateTask)) {
                templateModels.add(templateTask);
            }
        }
        List<FeatureSource> availableItems = templateModels;


        // LinkedHashMap keeps tables in order of first appearance. For example, templates from
        // tables A, B, A give section A then section B, with both A templates in the first.
        Map<ArcGISFeatureTable, List<FeatureSource>> groupedItems = new LinkedHashMap<>();
        for (FeatureSource item : availableItems) {
            ArcGISFeatureTable table = item.getFeatureTable();
            List<FeatureSource> group = groupedItems.get(table);
            if (group == null) {
                group = new ArrayList<>();
                groupedItems.put(table, group);
            }
            group.add(item);
        }

        List<Section> sections = new ArrayList<>();
        for (Map.Entry<ArcGISFeatureTable, List<FeatureSource>> entry3 : groupedItems.entrySet()) {

            List<FeatureSource> modelItems = entry3.getValue();

            // Presized from the group's size, with 10 as the default for anything that is not a
            // collection.
            ArrayList<FeatureTemplateListItem> models = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(modelItems, 10));
            List items = models;
            Iterator<FeatureSource> iterator4 = modelItems.iterator();
            while (iterator4.hasNext()) {
                FeatureSource task = iterator4.next();

                kotlinx.coroutines.CoroutineScope selectionModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);


                FeatureTemplateListItem model = new FeatureTemplateListItem(selectionModelScope, appCtx, task);


                FeatureTemplateListItem finalModel = model;
                EventKt.observeEventIn(
                        finalModel.items,
                        androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                        new kotlin.jvm.functions.Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                FeatureTemplateListItem it = (FeatureTemplateListItem) obj;
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                                FeatureSource template = TemplateRecents.selectedTemplate = it.getFeatureTemplateInfo();
                                EventKt.postEvent(viewModel.navigation, new SelectedTemplateArgs(template, viewModel.popupHistory));
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                );

                models.add(finalModel);
            }


            ArcGISFeatureTable table = entry3.getKey();

            String name;
            String name2;
            // Label fallback: the layer name, then the table's display name, then its table name,
            // and the empty string if all of these are null.
            Layer layer = table.getLayer();
            if (layer == null || (name2 = layer.getName()) == null) {
                name = table.getDisplayName();
                if (name == null) {
                    name = table.getTableName();
                }
            } else {
                name = name2;
            }

            String label = name;

            if (label == null) {
                label = "";
            }

            // Form info is looked up by table. A table with no entry counts as neither loading nor
            // in error.
            VelmeZaInfo formInfo = (VelmeZaInfo) mvm.getVelmeZaDataSource().getEntries().get(table);
            kotlinx.coroutines.Job job = formInfo == null ? null : formInfo.loadJob;


            // A table whose form load job is still active gets no section on this pass.
            boolean loading = job != null && job.isActive();

            Section section = null;


            if (!loading) {
                // The error check comes before the subtype check, so a table that has both shows
                // only the unsupported form message.
                boolean error = formInfo != null && formInfo.isError;

                List list = items;

                if (error) {
                    List list2 = AppUtils.singletonList2(
                            new EditorErrorMessage.UnsupportedFormError()
                    );
                    list = list2;
                } else if (ArcGISFeatureTableKt.isSubtypeTable(table)) {
                    List list3 = AppUtils.singletonList2(
                            new EditorErrorMessage.SubtypeGroupLayerError()
                    );
                    list = list3;
                }


                // Headers here are created with true, the same flag that fromTemplates uses to
                // start headers expanded.
                Section section2 = new Section(new TitledItem(label, true), list);
                section = section2;
            }

            Section model = section;

            if (model != null) {
                sections.add(model);
            }

        }

        // Any Recent section comes first, followed by the table sections in table order.
        return kotlin.collections.CollectionsKt.plus((java.util.Collection) empty, (Iterable) sections);
    }
}
