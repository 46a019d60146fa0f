package app.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding3.FragmentBrowseBinding
import app.dialog.AlertDialogData
import app.dialog.ButtonType
import app.dialog.DialogRequest
import app.dialog.host.observeEvent
import app.items.MapItem2
import app.session2.SessionManager
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.launch

/**
 * A list of maps and groups in sections, filtered by the capability chips, with the screens it
 * leads to: a group's maps, a map's areas, an item's details, the download of an area. The view
 * model decides what a tap means; this fragment shows the menus and dialogs it asks for and
 * navigates.
 */
abstract class BrowseFragment<VM : BrowseViewModel> : Fragment() {
    /** Set while the filter text changes, so the list scrolls to the top once it is rebuilt. */
    @JvmField
    var queryChanged = false

    /** The rename or confirmation dialog on screen. */
    @JvmField
    var alertDialog: AlertDialog? = null

    var searchView: SearchView? = null

    val searchExpanded: Boolean
        get() = searchView?.isIconified == false

    abstract fun getViewModel(): VM

    /** The navigation action to a web map's areas. */
    open fun getMapAreasActionId(): Int = R.id.action_mapListFragment_to_mapAreasFragment

    /** The navigation action to downloading a new area of a web map. */
    open fun getDownloadActionId(): Int = R.id.downloadMapArea

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = getViewModel()
        val binding = FragmentBrowseBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        val adapter = BrowseAdapter(viewLifecycleOwner, viewModel)
        val layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.editing.setOnCheckedChangeListener(EditingCheckedListener(this, binding))
        binding.readOnly.setOnCheckedChangeListener(ReadOnlyCheckedListener(this, binding))
        // The search box: its text filters the list, which scrolls back to the top once rebuilt.
        searchView = binding.searchView
        binding.searchView.setQuery(viewModel.filterText.value, false)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.orEmpty() == viewModel.filterText.value) return true
                queryChanged = true
                viewModel.filterText.value = newText.orEmpty()
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.searchView.clearFocus()
                return true
            }
        })

        viewModel.sections.observe(viewLifecycleOwner) { sections ->
            adapter.submitList(sections.flatMap { listOf(it.header) + it.items })
            if (queryChanged) {
                queryChanged = false
                binding.recyclerView.scrollToPosition(0)
            }
        }
        viewModel.itemSelect.observeEvent(viewLifecycleOwner) { request ->
            viewModel.browseSegue.callbacks?.setSelected(request.item, request.reload)
        }
        viewModel.showItem.observeEvent(viewLifecycleOwner) { group ->
            val status: BrowseStatusViewModel by activityViewModels()
            status.status.value = group
            findNavController().navigate(R.id.groupFragment)
        }
        val showMapAreas = { mapItem: MapItem2 ->
            val state: BrowseStateViewModel by activityViewModels()
            state.state.value = mapItem
            findNavController().navigate(getMapAreasActionId())
        }
        viewModel.openItem.observeEvent(viewLifecycleOwner, showMapAreas)
        // A web map row's offline areas accessory (AccessoryTapCoroutine) shows the map's areas too.
        viewModel.showDetails.observeEvent(viewLifecycleOwner, showMapAreas)
        // An area chosen for renaming (the areas menu's Rename area) asks for its new name.
        viewModel.mutableSelectedItem.observe(viewLifecycleOwner, app.dispatch.LiveDataObserver(this, 1))
        viewModel.detailsItem.observeEvent(viewLifecycleOwner) { browseItem ->
            val details: BasemapViewModel by activityViewModels()
            details.task = browseItem
            findNavController().navigate(R.id.mapDetailsFragment)
        }
        viewModel.actionEvents.observeEvent(viewLifecycleOwner) { request ->
            val state: BrowseStateViewModel by activityViewModels()
            state.state.value = request.mapItem
            // The add-area screen reads the map from this list's view model (it finds this screen
            // as the back-stack entry below its own).
            viewModel.selectedLocalItem.value = request.mapItem
            findNavController().navigate(getDownloadActionId())
        }
        viewModel.menu.observeEvent(viewLifecycleOwner) { definition ->
            val menu = PopupMenu(requireContext(), definition.anchor)
            definition.items.forEachIndexed { index, item -> menu.menu.add(0, index, index, item.title) }
            menu.setOnMenuItemClickListener { menuItem ->
                definition.items[menuItem.itemId].action.invoke()
                true
            }
            menu.show()
        }
        viewModel.dialog.observeEvent(viewLifecycleOwner) { request -> showDialog(request) }
        viewModel.confirmDialog.observeEvent(viewLifecycleOwner) { data -> showConfirmDialog(data) }
        viewModel.tracksItemChecked.observeEvent(viewLifecycleOwner) { args ->
            val settings = SessionManager.currentUser()?.userSettings ?: return@observeEvent
            if (args.isChecked) {
                viewLifecycleOwner.lifecycleScope.launch { tracksItemChecked(settings, args.item) }
            } else {
                settings.setTrackingEnabled(false)
            }
        }
        return binding.root
    }

    /** A message, or a prompt for text when the request has a button. */
    private fun showDialog(request: DialogRequest) {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(request.title)
            .setMessage(request.message)
        if (request.positiveButtonText == null) {
            builder.setPositiveButton(android.R.string.ok) { _, _ -> request.onResult("") }
        } else {
            val input = EditText(requireContext())
            input.setText(request.text)
            input.hint = request.placeholder
            builder.setView(input)
                .setPositiveButton(request.positiveButtonText) { _, _ -> request.onResult(input.text.toString()) }
                .setNegativeButton(android.R.string.cancel, null)
        }
        alertDialog = builder.setOnDismissListener { alertDialog = null }.show()
    }

    private fun showConfirmDialog(data: AlertDialogData) {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(data.title)
            .setMessage(data.message)
            .setCancelable(data.cancelable)
            .setPositiveButton(data.positiveButtonText) { _, _ -> data.onResult(ButtonType.Positive) }
        data.negativeButtonText?.let { builder.setNegativeButton(it) { _, _ -> data.onResult(ButtonType.Negative) } }
        alertDialog = builder.setOnDismissListener { alertDialog = null }.show()
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }
}
