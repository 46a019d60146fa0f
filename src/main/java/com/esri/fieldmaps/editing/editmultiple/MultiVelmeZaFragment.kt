package com.esri.fieldmaps.editing.editmultiple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.host.BaseListAdapter
import app.editmultiple.MultiVelmeZaSegue
import app.editmultiple.MultiVelmeZaViewModel
import app.editmultiple.MultiVelmeZaViewModelFactory
import com.esri.fieldmaps.beta.R
import com.esri.utilities.bottomsheet.BottomSheetHelper

/**
 * One form for several features at once: each row is a field the features share, and a value
 * entered there is written to all of them.
 */
class MultiVelmeZaFragment : Fragment() {

    companion object {
        @JvmField val DEFAULT_INDEX2 = 0
        @JvmField val initMarker = 0
    }

    private val segue: MultiVelmeZaSegue by activityViewModels()

    val viewModel: MultiVelmeZaViewModel by viewModels {
        MultiVelmeZaViewModelFactory(requireActivity().application, segue)
    }

    @JvmField var bottomSheetHelper: BottomSheetHelper? = null

    /** The form's field rows, bound to their item as the layout's variable 2. */
    inner class AttributeAdapter : BaseListAdapter<Any>(viewLifecycleOwner, 2) {
        override fun getItemLayoutId(position: Int): Int = R.layout.edit_feature_text_box_item
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.multi_feature_form_fragment, container, false) as FrameLayout
        val adapter = AttributeAdapter()
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewModel.relatedListHolder.observe(viewLifecycleOwner) { adapter.submitList(it) }
        return root
    }
}
