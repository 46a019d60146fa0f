package velmeza

import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.CodedValueDomain

/*
 * The options of a radio-button field (RadioButtonsOptionsLoader): one row per feature template of
 * the table's types for a Type field, one row per coded value otherwise. A row is selected when it
 * stands for the field's current value.
 */

/** One row per template of each feature type of the field's table. */
fun loadTypeDomainItems(owner: RadioButtonsViewModel): List<RelatedFeatureViewModel> {
    val field = owner.item
    val table = field.featureTable as? ArcGISFeatureTable
    return table?.featureTypes.orEmpty().flatMap { type -> type.templates }.map { template ->
        // Selected, as the coded value rows, while the template's value of the field is the current one.
        owner.createListItem(template, RadioButtonsViewModel.ListItemIdentity(owner.scope, template.prototypeAttributes[field.fieldCode]), template.name)
    }
}

/**
 * The no-value row of a nullable field, then one row per coded value of the field's domain; none
 * without a coded value domain (FindAllDomainItemsContinuation).
 */
@Suppress("UNCHECKED_CAST")
fun loadDomainItems(owner: RadioButtonsViewModel): List<RelatedFeatureViewModel> =
    FindAllDomainItemsContinuation(owner, null).invoke(owner.scope, null) as List<RelatedFeatureViewModel>
