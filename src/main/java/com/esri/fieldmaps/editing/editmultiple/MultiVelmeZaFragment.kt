package com.esri.fieldmaps.editing.editmultiple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding4.MultiVelmeZaFragmentBinding
import app.dialog.host.BaseListAdapter
import app.dialog.host.observeEvent
import app.editmultiple.EditMultipleBottomSheetHandler
import app.editmultiple.MultiVelmeZaSegue
import app.editmultiple.MultiVelmeZaViewModel
import app.editmultiple.MultiVelmeZaViewModelFactory
import app.ui.util.FragmentExtensions
import app.util.AppUtils
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.beta.R
import com.esri.utilities.bottomsheet.BottomSheetHelper

/**
 * One form for several features at once: each row is a field the features share, and a value
 * entered there is written to all of them. While it is open the map's toolbar shows its Submit and
 * close (EditMultipleBottomSheetHandler); a save or a discard ends the edit and closes the sheet.
 */
class MultiVelmeZaFragment : Fragment() {

    companion object {
        @JvmField val DEFAULT_INDEX2 = 0
        @JvmField val initMarker = 0
    }

    private val segue: MultiVelmeZaSegue by activityViewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    val viewModel: MultiVelmeZaViewModel by viewModels {
        MultiVelmeZaViewModelFactory(requireActivity().application, segue)
    }

    @JvmField var bottomSheetHelper: BottomSheetHelper? = null

    /** The form's field rows, bound to their item as the layout's variable 2. */
    inner class AttributeAdapter : BaseListAdapter<Any>(viewLifecycleOwner, 2) {
        override fun getItemLayoutId(position: Int): Int = R.layout.edit_feature_text_box_item
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MultiVelmeZaFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        val adapter = AttributeAdapter()
        binding.recyclerView2.adapter = adapter
        viewModel.relatedListHolder.observe(viewLifecycleOwner) { adapter.submitList(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.currentEdit.value = EditMultipleBottomSheetHandler(viewModel)
        viewModel.dialog.observeEvent(viewLifecycleOwner) { AppUtils.showYesNoPrompt(this, it) }
        // Why a submit failed (a value the features' save refused): shown as the single form shows it.
        viewModel.messageEvent.observeEvent(viewLifecycleOwner) { AppUtils.showAlertPrompt(this, it) }
        viewModel.submittedEvent.observeEvent(viewLifecycleOwner) {
            mainViewModel.currentEdit.value = null
            FragmentExtensions.findBottomSheetNavController(this).hideSheet()
        }
    }
}
