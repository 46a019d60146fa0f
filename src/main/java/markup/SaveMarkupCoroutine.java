/*
 * Coroutine body that saves a markup collection to disk. If a current user with settings exists,
 * it first records each layer's visibility in those settings; then it writes the collection's JSON
 * as UTF-8 to markup.json inside the given directory. The body has no suspension point and runs to
 * completion in one call. Write failures are logged and not rethrown.
 */
package markup;

import com.esri.account.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import app.markup2.MarkupLayer;
import app.markup2.OfflineMap;
import app.session2.SessionManager;
import app.settings2.AppSettings2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.fieldmaps.markup.DeviceMarkupManager$saveMarkup$2",
        f = "DeviceMarkupManager.kt", l = {},
        m = "invokeSuspend")

public final class SaveMarkupCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OfflineMap markupCollection;
    public final File file;

    public SaveMarkupCoroutine(OfflineMap markupCollection, File file, Continuation<? super SaveMarkupCoroutine> coroutine) {
        super(2, (Continuation<Object>) (Object) coroutine);
        this.markupCollection = markupCollection;
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        User user = SessionManager.INSTANCE.getCurrentUser();
        AppSettings2 settings2 = null;
        // With no current user or no settings, the visibility step is skipped, but the file is
        // still written.
        if (user != null) {
            settings2 = user.getUserSettings();
        }

        OfflineMap collection = markupCollection;
        if (settings2 != null) {
            Iterable layers = (Iterable) collection.layers.getValue();
            // Capacity is the collection's size, or 10 when the layers are not a Collection.
            ArrayList entries = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(layers, 10));

            for (Object o : layers) {
                MarkupLayer it = (MarkupLayer) o;
                // Keyed by layer id; layers a (visible) and b (hidden) give {a=true, b=false}, and
                // toMap keeps the last value for a repeated id.
                Pair<String, Boolean> entry = new Pair<>(it.id, it.isVisible());
                entries.add(entry);
            }

            Map layerVisibility = kotlin.collections.MapsKt.toMap(entries);
            KProperty[] properties = AppSettings2.propertyRefs;
            settings2.markupLayerVisibility.setValue(settings2, layerVisibility, properties[11]);
        }
        // The given file is used as a directory, and markup.json is resolved inside it.
        File markupFile = kotlin.io.FilesKt.resolve(this.file, "markup.json");
        collection.getClass();
        try {
            // writeText replaces whatever the file already holds.
            kotlin.io.FilesKt.writeText(markupFile, collection.toJson(), kotlin.text.Charsets.UTF_8);
        } catch (Throwable e) {
            // Any Throwable, including one from toJson, is logged under the Markup category and
            // swallowed, so the body still returns Unit.
            Logger.logError("Error saving markup collection.", Logger.LogCategory.Markup, e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance with the same collection and file.
        return new SaveMarkupCoroutine(markupCollection, file, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // invoke builds a new instance and runs its body directly, with Unit as the resume value.
        return ((SaveMarkupCoroutine) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
