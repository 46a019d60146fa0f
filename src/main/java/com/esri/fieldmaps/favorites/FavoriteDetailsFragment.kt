package com.esri.fieldmaps.favorites

import app.search2.ActionSheetItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.beta.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import app.dialog.host.BindingListAdapter
import app.dialog.host.observeEvent
import app.databinding4.ItemListBinding
import editsupport.EditAction
import app.editmultiple.MultiVelmeZaViewModelFactory
import app.favorites.MapActionItem
import app.favorites.FavoriteActionsViewModel
import app.favorites.FavoriteDetailsViewModel
import app.map.UnitFormatter
import kotlinx.coroutines.launch
import locationactions.LocationAction
import com.esri.fieldmaps.MainViewModel
import app.ui.util.FragmentExtensions
import app.session2.SessionManager
import androidx.databinding.DataBindingUtil
import app.favorites.RemoveFavoriteFunction
import app.favorites.CopyFavoriteToClipboard
import app.favorites.selectFavoriteItem
import app.model.FavoriteItem
import app.util.AppUtils

class FavoriteDetailsFragment : Fragment() {

    /**
     * This is evaluated when the fragment is constructed. It throws IllegalArgumentException if
     * there is no current user.
     */
    private val user = requireNotNull(SessionManager.currentUser()).userSettings

    /** Using the activity scope to access the shared view model. */
    private val viewModel: MainViewModel by activityViewModels()

    /** Scoped to this fragment; built from the activity-scoped actions view model. */
    internal val sharedViewModel: FavoriteDetailsViewModel by viewModels {
        // This is resolved only when the factory runs. It is activity-scoped, so it outlives this
        // fragment.
        val actionsViewModel: FavoriteActionsViewModel by activityViewModels()
        MultiVelmeZaViewModelFactory(requireActivity().application, actionsViewModel)
    }

    /** The instance of a [BottomSheetHelper] which is used to configure the bottom sheet. */
    @JvmField
    var bottomSheetHelper: BottomSheetHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Create a BottomSheetHelper bound to this fragment's lifecycle with the sheet peek height.
        val bottomSheetNavController = FragmentExtensions.findBottomSheetNavController(this)
        // getDimension returns pixels as a float, and toInt truncates it. For example, 120.6
        // becomes 120.
        val sheetPeekHeightId = resources.getDimension(R.dimen.favorites_details_fragment_peek_height).toInt()
        bottomSheetHelper = BottomSheetHelper(
            lifecycle,
            bottomSheetNavController,
            sheetPeekHeightId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<ItemListBinding>(inflater, R.layout.favorites_details_fragment, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setItem(sharedViewModel)
        }
        val context = requireContext()

        // Exit bottom sheet.
        bottomSheetHelper?.controller?.collapseSheet()

        binding.actionButton.setOnClickListener {
            viewModel.destination.value = BottomNavigationDestination.BrowseDestination()
        }

        binding.headerLayout.setOnClickListener {
            viewModel.detailsSelected.value = true
        }

        // This runs in the view model's scope, so the lookup survives view destruction. A new
        // lookup is started on every onCreateView.
        sharedViewModel.viewModelScope.launch {
            // Look up the favorite's address with the map's locator.
            sharedViewModel.favoriteItem.reverseGeocode(sharedViewModel.mapFragment.locatorTask)
        }

        sharedViewModel.favoriteItem.applyGeocodedAddress { point: Point ->
            // Format the geometry information.
            UnitFormatter.formatGeometryNoPoint(point, sharedViewModel.mapFragment.mapView2?.spatialReference, user, context)
        }

        // Create action sheet items.
        val actionItems = mutableListOf<ActionSheetItem>()

        // Editing needs to be enabled on the map.
        val editEnabled = sharedViewModel.mapFragment.editEnabled.value == true
        if (editEnabled) {
            // Collection is allowed unless the map's collection settings turn it off.
            val allowEdit = sharedViewModel.mapFragment.mapSettingsHolder.mapSettings?.collection?.enabled ?: true
            if (allowEdit) {
                // Create an edit action.
                actionItems.add(
                    EditAction(
                        sharedViewModel.favoriteItem.graphic,
                        sharedViewModel.mapFragment,
                        context
                    ).createItem(context)
                )
            }
        }

        actionItems.add(
            LocationAction(
                context,
                sharedViewModel.favoriteItem.location.value!!,
                {
                    viewModel.destination.value = BottomNavigationDestination.BrowseDestination()
                }
            ).createItem(context)
        )

        actionItems.add(
            MapActionItem(
                viewModel.compassNavigationViewModel,
                sharedViewModel.favoriteItem.graphic.geometry, context
            ).create(context)
        )
        actionItems.add(
            MapActionItem(
                sharedViewModel.favoriteItem,
                { removed: FavoriteItem ->
                    RemoveFavoriteFunction(this@FavoriteDetailsFragment).invoke(removed)
                    viewModel.selectedElement.value = null
                }, context
            ).create(context)
        )

        // Create the actions adapter.
        with(binding.itemList) {
            val actionsAdapter = ActionsAdapter()
            adapter = actionsAdapter
            actionsAdapter.submitList(actionItems)
        }

        viewModel.selectedElement.observe(viewLifecycleOwner) {
            // A null selection means the summary is not reloaded.
            if (it != null) loadFeatureDetails(context)
        }
        viewModel.detailsSelected.observe(viewLifecycleOwner) {
            it?.let {
                // Load details when the current displayed geoElement is selected.
                if (it) loadFeatureDetails(context)
            }
        }
        viewModel.destination.observe(viewLifecycleOwner) {
            // The destination's click handler runs only while an element is selected.
            viewModel.selectedElement.value?.run {
                it?.getOnclick(context, this)
            }
        }
        // Update current graphic viewModel.
        viewLifecycleOwner.lifecycleScope.launch {
            // Set this as the selected feature.
            sharedViewModel.favoriteItem.graphic.isSelected = true
            // The attribute mirrors isSelected and is reset to 0 in onPause.
            sharedViewModel.favoriteItem.graphic.attributes["IsSelected"] = 1
            // Set the current selected geoElement value.
            viewModel.selectedElement.value = sharedViewModel.favoriteItem.graphic
        }
        // Zoom to the favorite once the sheet is up.
        viewLifecycleOwner.lifecycleScope.launch { selectFavoriteItem(this@FavoriteDetailsFragment) }
        // Observe the copy data events.
        sharedViewModel.copyDataEvent.observeEvent(viewLifecycleOwner) {
            it?.let { copyData -> CopyFavoriteToClipboard(this).invoke(copyData) }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The favorite is shown again, so the flag that onPause cleared is set again.
        sharedViewModel.favoriteItem.graphic.attributes["IsSelected"] = 1
    }

    override fun onPause() {
        super.onPause()

        // Clear the selection flag on the favorite's graphic and reset the current selected geoElement.
        sharedViewModel.favoriteItem.graphic.attributes["IsSelected"] = 0
        // The selection is cleared only after the header was tapped. Otherwise it stays for the
        // next screen.
        if (viewModel.detailsSelected.value == true) {
            viewModel.selectedElement.value = null
        }
    }

    fun loadFeatureDetails(context: Context) {
        sharedViewModel.favoriteItem.summary.value = viewModel.createSummary(
            context,
            sharedViewModel.favoriteItem.graphic.geometry
        )
    }

    /**
     * The RecyclerView adapter for listing the actions.
     */
    inner class ActionsAdapter : BindingListAdapter<ActionSheetItem>(viewLifecycleOwner, 4) {
        override fun getLayoutRes(position: Int) = R.layout.app_integration_list_item
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
