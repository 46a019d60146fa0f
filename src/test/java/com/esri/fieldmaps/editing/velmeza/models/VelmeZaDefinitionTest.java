/*
 * Checks how VelmeZaDefinition's JSON decoder reads a form definition, and how VelmeZaValue
 * compares values. The first test decodes a form holding a top-level field, a collapsed group of
 * two fields, a relationship and one expression, then walks and flattens the result. The second
 * covers an empty object and a switch whose on and off values differ in type. The third compares
 * number and string values against attribute values of several Java types. All decoding uses the
 * shared VelmeZaDefinition.json instance with the companion's serializer.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.velmeza.VelmeZaValue;

public class VelmeZaDefinitionTest {
    /**
     * Includes unknownKey, which the model has no property for; the elements are nested one group
     * deep.
     */
    private static final String FORM = "{\"title\":\"Inspection\",\"unknownKey\":1,"
            + "\"formElements\":["
            + "{\"type\":\"field\",\"fieldName\":\"status\",\"label\":\"Status\","
            + "\"inputType\":{\"type\":\"combo-box\",\"showNoValueOption\":true,\"noValueOptionLabel\":\"None\"}},"
            + "{\"type\":\"group\",\"label\":\"Details\",\"initialState\":\"collapsed\",\"formElements\":["
            + "{\"type\":\"field\",\"fieldName\":\"inspected\",\"inputType\":{\"type\":\"switch\",\"onValue\":1,\"offValue\":0}},"
            + "{\"type\":\"field\",\"fieldName\":\"date\",\"valueExpression\":\"expr/now\","
            + "\"inputType\":{\"type\":\"datetime-picker\",\"includeTime\":true}}]},"
            + "{\"type\":\"relationship\",\"relationshipId\":3}],"
            + "\"expressionInfos\":[{\"name\":\"expr/now\",\"expression\":\"Now()\",\"returnType\":\"date\"}]}";

    @Test
    public void formDefinitionIsReadWithGroupsInputTypesAndExpressions() {
        // Decoding succeeds only if the decoder ignores the unknown key rather than failing on it.
        VelmeZaDefinition definition = VelmeZaDefinition.json.decodeFromString(VelmeZaDefinition.Companion.serializer(), FORM);

        assertEquals("Inspection", definition.title);
        assertEquals(3, definition.formElements.size());
        // Elements keep the JSON's order, and each decodes to the subtype named by its type key.
        VelmeZaField status = (VelmeZaField) definition.formElements.get(0);
        assertEquals("Status", status.getLabel());
        VelmeZaInputTypeComboBox combo = (VelmeZaInputTypeComboBox) status.inputType;
        assertTrue(combo.getShowNoValueOption());
        // The JSON key noValueOptionLabel surfaces through getNoValueLabel.
        assertEquals("None", combo.getNoValueLabel());

        VelmeZaGroup group = (VelmeZaGroup) definition.formElements.get(1);
        // initialState "collapsed" maps to the Collapsed enum constant.
        assertEquals(VelmeZaGroup.State.Collapsed, group.getState());
        VelmeZaInputTypeSwitch toggle = (VelmeZaInputTypeSwitch) ((VelmeZaField) group.formElements.get(0)).inputType;
        // onValue 1 matches the attribute value 1, and offValue 0 does not.
        assertTrue(toggle.onValue.matchesValue(1));
        assertFalse(toggle.offValue.matchesValue(1));
        VelmeZaField date = (VelmeZaField) group.formElements.get(1);
        assertTrue(((VelmeZaInputTypeDatePicker) date.inputType).includeTime);
        // valueExpression is read as the field's calculation script, which is the name of the
        // expressionInfos entry.
        assertEquals("expr/now", date.getCalculationScript());
        assertTrue(definition.formElements.get(2) instanceof VelmeZaRelationship);
        assertEquals("Now()", definition.expressionInfos.get(0).getExpression());

        // Fields inside groups are listed in order; relationships are left out.
        List<String> names = new ArrayList<>();
        // flatten puts each group's fields in place of the group and omits the relationship, so
        // three names come out in document order.
        for (Object field : VelmeZaDefinition.Companion.flatten(definition.formElements)) {
            names.add(((VelmeZaField) field).getFieldName());
        }
        assertEquals(List.of("status", "inspected", "date"), names);
    }

    @Test
    public void missingPropertiesTakeTheirDefaultsAndSwitchValuesMustMatchInType() {
        VelmeZaDefinition empty = VelmeZaDefinition.json.decodeFromString(VelmeZaDefinition.Companion.serializer(), "{}");
        // An empty object equals a default-constructed definition, so every property has a
        // default.
        assertEquals(new VelmeZaDefinition(), empty);
        // expressionInfos defaults to null, not to an empty list.
        assertNull(empty.expressionInfos);

        String mixed = "{\"formElements\":[{\"type\":\"field\",\"fieldName\":\"f\","
                + "\"inputType\":{\"type\":\"switch\",\"onValue\":\"1\",\"offValue\":0}}]}";
        try {
            // The string "1" and the number 0 fail the type check during decoding itself.
            VelmeZaDefinition.json.decodeFromString(VelmeZaDefinition.Companion.serializer(), mixed);
            throw new AssertionError("mixed switch values were accepted");
        } catch (IllegalStateException expected) {
            // The check raises IllegalStateException with exactly this message.
            assertEquals("On and off types must match", expected.getMessage());
        }
    }

    @Test
    public void numberValuesCompareWithEachAttributeType() {
        VelmeZaValue number = new VelmeZaValue.NumberValue("3.9");
        // NumberValue "3.9" matches both the Integer 3 and the Short 3, so the number is compared
        // in the attribute's integer type with the fraction dropped.
        assertTrue(number.matchesValue(3));
        assertTrue(number.matchesValue((short) 3));
        assertTrue(new VelmeZaValue.NumberValue("12").matchesValue(12L));
        // A String attribute does not match a number value, even when the text is identical.
        assertFalse(number.matchesValue("3.9"));
        assertTrue(new VelmeZaValue.StringValue("Y").matchesValue("Y"));
    }
}
