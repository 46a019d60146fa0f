/*
 * Hands the feature being edited to an external offset app through a view URI, and the offset
 * provider setting picks the app. With option ordinal 1 it opens a fixed URI that carries no
 * feature data. With ordinal 2 it collects the feature's attributes, drops the identity and
 * edit-tracking fields, and keeps only JSON-friendly values. It then sends them URL-encoded as a
 * featureAttributes parameter. Both routes start the activity from the Application context, and
 * nothing is started when the edit task has no feature or the option has any other ordinal.
 */
package app.editing;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.EditFieldsInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.challenge.FieldMapsUtils;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonObject;

/**
 * Invoked with no arguments; it always returns Unit, and any exception thrown inside propagates
 * unchanged.
 */
public final class FeatureOffsetIntentAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public FeatureOffsetIntentAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        try {
            Intent intent;
            EditFeatureViewModel editFeatureViewModel = this.viewModel;
            ArcGISFeature arcGISFeature = editFeatureViewModel.editTask.feature;
            if (arcGISFeature != null) {
                // The setting is read afresh on each invoke, so a change takes effect the next
                // time.
                int ordinal = editFeatureViewModel.getMainViewModel().getSettingsRepository().getOffsetProviderOption().ordinal();
                Application application = editFeatureViewModel.getApplication();
                // Ordinal 1 takes the else branch below and ordinal 2 the attribute route; ordinal
                // 0 and any higher ordinal fall through and start nothing.
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                        String globalIdField = arcGISFeature.getFeatureTable().getGlobalIdField();
                        String objectIdField = arcGISFeature.getFeatureTable().getObjectIdField();
                        // Edit tracking fields are excluded from the attributes; missing ones count as ""
                        ArcGISFeatureLayerInfo layerInfo = arcGISFeature.getFeatureTable().getLayerInfo();
                        // The layer info is fetched afresh for each of the four edit fields, and
                        // each fetch is null-checked on its own.
                        EditFieldsInfo editFieldsInfo = layerInfo != null ? layerInfo.getEditFieldsInfo() : null;
                        String creationDateField = editFieldsInfo != null ? editFieldsInfo.getCreationDateField() : null;
                        ArcGISFeatureLayerInfo layerInfo1 = arcGISFeature.getFeatureTable().getLayerInfo();
                        EditFieldsInfo editFieldsInfo1 = layerInfo1 != null ? layerInfo1.getEditFieldsInfo() : null;
                        String creatorField = editFieldsInfo1 != null ? editFieldsInfo1.getCreatorField() : null;
                        ArcGISFeatureLayerInfo layerInfo2 = arcGISFeature.getFeatureTable().getLayerInfo();
                        EditFieldsInfo editFieldsInfo2 = layerInfo2 != null ? layerInfo2.getEditFieldsInfo() : null;
                        String editDateField = editFieldsInfo2 != null ? editFieldsInfo2.getEditDateField() : null;
                        ArcGISFeatureLayerInfo layerInfo3 = arcGISFeature.getFeatureTable().getLayerInfo();
                        EditFieldsInfo editFieldsInfo3 = layerInfo3 != null ? layerInfo3.getEditFieldsInfo() : null;
                        String editorField = editFieldsInfo3 != null ? editFieldsInfo3.getEditorField() : null;
                        // These six names form the exclusion set; any attribute whose key matches
                        // one of them is left out of the payload.
                        Set set = kotlin.collections.SetsKt.setOf(new String[]{globalIdField, objectIdField, creationDateField != null ? creationDateField : "", creatorField != null ? creatorField : "", editDateField != null ? editDateField : "", editorField != null ? editorField : ""});
                        Map linkedHashMap = new LinkedHashMap();
                        Map<String, Object> attributes = arcGISFeature.getAttributes();
                        Intrinsics.checkNotNullExpressionValue(attributes, "feature.attributes");
                        // LinkedHashMap keeps the feature's attribute order through both passes,
                        // so the map handed on keeps that order.
                        Map<String, Object> linkedHashMap2 = new LinkedHashMap<>();
                        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                            if (!set.contains((String) entry.getKey())) {
                                linkedHashMap2.put(entry.getKey(), entry.getValue());
                            }
                        }
                        for (Map.Entry<String, Object> entry3 : linkedHashMap2.entrySet()) {
                            String str = (String) entry3.getKey();
                            Object value = entry3.getValue();
                            // String, Integer, Double, Float and null pass unchanged. A Calendar
                            // becomes its epoch milliseconds as a Long, and a UUID becomes its
                            // toString text. A value of any other type, such as Short, Long or
                            // byte[], has no branch and is dropped.
                            if ((((value instanceof String) || (value instanceof Integer)) || (value instanceof Double)) || (value instanceof Float) || value == null) {
                                Intrinsics.checkNotNullExpressionValue(str, "key");
                                linkedHashMap.put(str, value);
                            } else if (value instanceof Calendar) {
                                Intrinsics.checkNotNullExpressionValue(str, "key");
                                linkedHashMap.put(str, Long.valueOf(((Calendar) value).getTimeInMillis()));
                            } else if (value instanceof UUID) {
                                Intrinsics.checkNotNullExpressionValue(str, "key");
                                linkedHashMap.put(str, value.toString());
                            }
                        }
                        // The filtered map becomes a JsonObject, is rendered to a string by
                        // Json.Default, then URL-encoded as UTF-8. URLEncoder writes spaces as '+',
                        // not %20.
                        Uri parse = Uri.parse("flexoffset://?referenceScheme=arcgis-fieldmaps&referenceContext=addVertex&featureAttributes=" + URLEncoder.encode(kotlinx.serialization.json.Json.Default.encodeToString(kotlinx.serialization.SerializersKt.serializer(kotlinx.serialization.json.Json.Default.getSerializersModule(), kotlin.jvm.internal.Reflection.typeOf(JsonObject.class)), FieldMapsUtils.INSTANCE.toJsonObject(linkedHashMap)), "UTF-8"));
                        // The encoding above turns, for instance, the text {"name":"A b"} into
                        // %7B%22name%22%3A%22A+b%22%7D before it is appended to the URI.
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, parse);
                        // An Application context has no task of its own, so Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppUtils.startActivitySafely(application, intent2);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // This route sends no feature attributes, only the page and reference
                    // parameters.
                    Uri parse2 = Uri.parse("eosgnss://?page=offset&referenceScheme=arcgis-fieldmaps&referenceContext=addVertex");
                    intent = new Intent(Intent.ACTION_VIEW, parse2);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtils.startActivitySafely(application, intent);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the compiler
            // treat the catch as ending the method.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as those of URLEncoder) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is demanded. The
        // cast is erased, so the original throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }

}
