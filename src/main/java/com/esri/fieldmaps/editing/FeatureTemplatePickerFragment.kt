package com.esri.fieldmaps.editing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.TemplateSearchBinding
import app.dialog.host.BaseListAdapter
import app.dialog.host.TitledItem
import app.dialog.host.observeEvent
import app.editing.FeatureTemplatePickerSegue
import app.editing.FeatureTemplateListItem
import app.editing.FeatureTemplatePickerViewModel
import app.editing.Section
import app.editing.ViewModelFactoryImpl
import sheet.findBottomSheetNavController
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.beta.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The rows of the picker: each section's header, then its templates. */
internal fun findItems(sections: List<Section>): List<Any> =
    sections.flatMap { listOf<Any>(it.header) + it.items }

/**
 * Lists the feature templates of the map's editable layers by layer, with a search field; picking
 * one starts collecting a new feature from it and opens its form.
 */
class FeatureTemplatePickerFragment : Fragment() {

    companion object {
        @JvmField val DEFAULT_STATE = 0
        @JvmField val companionMarker = 0
    }

    private val segue: FeatureTemplatePickerSegue by activityViewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    val templatePickerViewModel: FeatureTemplatePickerViewModel by viewModels {
        ViewModelFactoryImpl(requireActivity().application, segue)
    }

    @JvmField var bottomSheetHelper: BottomSheetHelper? = null

    /** Header rows and template rows, bound to their item as the layouts' variable 2. */
    inner class TemplatesAdapter : BaseListAdapter<Any>(viewLifecycleOwner, 2) {
        override fun getItemLayoutId(position: Int): Int =
            if (getItem(position) is TitledItem) R.layout.feature_template_list_header
            else R.layout.feature_template_list_item

        /** A tapped template row picks its template. */
        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.itemView.setOnClickListener { (getItem(holder.bindingAdapterPosition) as? FeatureTemplateListItem)?.select() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TemplateSearchBinding>(inflater, R.layout.feature_template_picker_fragment, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(templatePickerViewModel)
        val adapter = TemplatesAdapter()
        binding.root.findViewById<RecyclerView>(R.id.templateRecyclerView)!!.adapter = adapter
        binding.root.findViewById<SearchView>(R.id.searchView)!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                templatePickerViewModel.filterText.value = newText.orEmpty()
                return true
            }
        })
        // A newer sections list cancels the run still building an older one, so the older list never shows last.
        var sectionsJob: Job? = null
        templatePickerViewModel.sections.observe(viewLifecycleOwner) { sections ->
            sectionsJob?.cancel()
            sectionsJob = viewLifecycleOwner.lifecycleScope.launch { SetSectionsSuspendLambda(adapter, sections)() }
        }
        templatePickerViewModel.navigation.observeEvent(viewLifecycleOwner) { args ->
            mainViewModel.startAddingFeature(args.template, args.previousPopup)
            findNavController().navigate(R.id.action_featureTemplatePickerFragment_to_editFeatureFragment)
        }
        // The map's toolbar shows the picker's close; close and Back end collecting.
        mainViewModel.currentEdit.value = app.editing.CollectFeatureMenuProvider(templatePickerViewModel)
        templatePickerViewModel.dismissEvents.observeEvent(viewLifecycleOwner) { close() }
        templatePickerViewModel.messages.observeEvent(viewLifecycleOwner) { close() }
        return binding.root
    }

    private fun close() {
        mainViewModel.currentEdit.value = null
        findBottomSheetNavController().hideSheet()
    }
}
