/*
 * Coroutine body that builds the template picker's section list. It reads filteredSections from
 * FeatureTemplatePickerViewModel, treats null as empty and, while loading is TRUE, adds one
 * placeholder section at the end. invoke makes a new instance through create and runs
 * invokeSuspend, which never suspends and returns the list itself instead of Unit.
 */
package app.editing;

import java.util.Collection;
import java.util.List;

import app.dialog.host.TitledItem;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureTemplatePickerViewModel$sections$1$findSections$2", f = "FeatureTemplatePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class TemplateSectionsSearch extends SuspendLambda implements Function2 {
    public final FeatureTemplatePickerViewModel viewModel;

    public TemplateSectionsSearch(FeatureTemplatePickerViewModel viewModel, Continuation<? super TemplateSectionsSearch> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((TemplateSectionsSearch) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TemplateSectionsSearch(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons s = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        FeatureTemplatePickerViewModel viewModel = this.viewModel;
        // The current value is read once; later changes to filteredSections are not seen by this
        // run.
        List sections = viewModel.filteredSections.getValue();
        // Treating null as EmptyList means that while loading with no sections the result is just
        // the placeholder section.
        if (sections == null) {
            sections = EmptyList.INSTANCE;
        }
        // While loading, a placeholder section is appended
        if (Intrinsics.areEqual(viewModel.loading.getValue(), Boolean.TRUE)) {
            // plus returns a new list and leaves the stored one as it was; for example, two
            // sections while loading give three, the last holding a TitledItem built from an empty
            // string and true plus one PlaceholderItem.
            Collection collection = (Collection) sections;
            sections = CollectionsKt.plus(collection, new Section(new TitledItem("", true), AppUtils.listOf(new PlaceholderItem())));
        }
        return sections;
    }
}
