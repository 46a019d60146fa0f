package com.esri.fieldmaps.editing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.ToolbarControlsBinding
import app.editing.AttachmentResultHandler
import app.editing.BaseEditFragment
import app.editing.EditFeatureViewModel
import app.editing.EditorStateViewModel
import app.editing.EditorViewModelFactory
import app.editing.VelmeZaAdapter
import app.editing.photoResultCleanup
import app.dialog.host.observeEvent
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.launch
import velmeza.AttributeListItem
import java.io.File

/**
 * The form of the feature being collected or edited, shown in the bottom sheet: the edit toolbar,
 * the form's fields and the attachments. The feature and its edit come from the activity's
 * [EditorStateViewModel].
 */
class EditFeatureFragment : BaseEditFragment<EditFeatureViewModel>() {

    companion object {
        @JvmField val ZERO_CODE = 0
        @JvmField val companionMarker = 0
    }

    private val editorState: EditorStateViewModel by activityViewModels()

    private val mainViewModel: com.esri.fieldmaps.MainViewModel by activityViewModels()

    val editViewModel: EditFeatureViewModel by viewModels {
        // The form edits what the map screen started: a picked template's new feature or an edited one.
        if (editorState.featureEditor == null) {
            val edit = mainViewModel.currentFeatureEditor.value as? app.editing.FeatureEditTask
            editorState.featureEditor = edit
            editorState.mapState = mainViewModel.featureEditRequest
            editorState.attachmentHandler = edit?.featureEditor?.popupManager?.popup?.let { popupui.PopupHistory(it, null) }
        }
        EditorViewModelFactory(editorState, requireActivity().application)
    }

    @JvmField var binding: ToolbarControlsBinding? = null

    /** The attachment menu while it is shown. */
    @JvmField var popupMenu: PopupMenu? = null

    /** Name (in the app's files) of the photo the camera is taking. */
    @JvmField var photoFileName: String? = null

    lateinit var chooseFileActivityLauncher: ActivityResultLauncher<Intent>
    lateinit var takePhotoActivityLauncher: ActivityResultLauncher<Intent>
    lateinit var recordVideoActivityLauncher: ActivityResultLauncher<Intent>

    override fun getViewModel(): EditFeatureViewModel = editViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoFileName = savedInstanceState?.getString("photoFileName")
        chooseFileActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), AttachmentResultHandler(this)
        )
        // A recorded video is attached under a numbered name (camera.CallbackDispatcher's kind 5: attachVideo).
        recordVideoActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), camera.CallbackDispatcher(this, 5)::onActivityResult)
        takePhotoActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The name is cleared first, so a second result for the same photo does nothing.
            val name = photoFileName
            if (result.resultCode == Activity.RESULT_OK && name != null) {
                photoFileName = null
                val file = File(requireContext().applicationContext.filesDir, name)
                if (file.exists()) {
                    lifecycleScope.launch { photoResultCleanup(this@EditFeatureFragment, file) }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoFileName", photoFileName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ToolbarControlsBinding>(inflater, R.layout.edit_feature_fragment, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(editViewModel)
        val adapter = VelmeZaAdapter(viewLifecycleOwner)
        binding.contentList.adapter = adapter
        editViewModel.visibleItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height_default))
        // The map's toolbar shows the form's Submit and close while it is open.
        mainViewModel.currentEdit.value = app.editing.EditFeatureMenuProvider(editViewModel)
        observeViewModel()
        // Back (the menu provider's cancelEvent) cancels the edit as the toolbar's X does.
        editViewModel.cancelEvent.observeEvent(viewLifecycleOwner) { mainViewModel.currentEdit.value?.onNavigationClick() }
        // The attachments row's requests: camera, video, audio recorder (RecordAudioFragment), file picker.
        editViewModel.takePhotoEvent.observeEvent(viewLifecycleOwner) { takePhoto() }
        editViewModel.recordVideoEvent.observeEvent(viewLifecycleOwner) { recordVideo() }
        editViewModel.recordAudioEvent.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(R.id.editFeatureFragment_to_recordAudioFragment_action)
        }
        editViewModel.pickFileEvent.observeEvent(viewLifecycleOwner) { chooseFile() }
        // The recorder's kept file (its path, empty when discarded) is attached, then deleted.
        androidx.lifecycle.ViewModelProvider(requireActivity())[app.editing.FeatureMessageViewModel::class.java].messages.observeEvent(viewLifecycleOwner) { path ->
            val attachments = editViewModel.attachmentsItem
            if (attachments != null && !path.isNullOrEmpty()) {
                val file = File(path)
                lifecycleScope.launch { app.editing.attachAudioFileContinuation(attachments, file.inputStream(), file.name, "audio/mp4", file) }
            }
        }
        // The toolbar's more menu and an attachment's options menu; the more menu's collection settings item opens its dialog.
        editViewModel.popupMenuEvent.observeEvent(viewLifecycleOwner) { popupMenu = app.util.AppUtils.showPopupMenuFor(this, it) }
        editViewModel.attachmentActionsEvent.observeEvent(viewLifecycleOwner) { popupMenu = app.util.AppUtils.showPopupMenuFor(this, it) }
        // An attachment's Rename asks for the new name; the attachments item renames it.
        editViewModel.attachmentsItem?.renameRequestEventView?.observeEvent(viewLifecycleOwner) { item ->
            editViewModel.renameAttachment(item) { attachment, name -> lifecycleScope.launch { editViewModel.attachmentsItem?.renameAttachment(attachment, name) } }
        }
        editViewModel.textInputDialogEvent.observeEvent(viewLifecycleOwner) { data ->
            app.ui.util.FragmentExtensions.showTextInputDialog(this, data.title, data.okLabel, data.text, data.hint,
                { text: Any? -> data.onComplete(text.toString()) }, {}, null, null, true)
        }
        // A field the submit's warning names ("view" instead of submitting) is scrolled to and focused.
        editViewModel.focusFieldEvent.observeEvent(viewLifecycleOwner) { applyEditedValue(it, true) }
        editViewModel.resetSelectionEvent.observeEvent(viewLifecycleOwner) {
            // The settings screen's factory takes the form's collection settings from the activity's shared view model.
            androidx.lifecycle.ViewModelProvider(requireActivity())[app.profile.ProfileSharedViewModel::class.java].settings = editViewModel.collectionSettings
            findNavController().navigate(R.id.action_editFeatureFragment_to_collectionSettingsDialogFragment)
        }
    }

    override fun onDestroyView() {
        popupMenu?.dismiss()
        popupMenu = null
        binding = null
        super.onDestroyView()
    }

    /** A text row's scan request: the scanner hands its result to the row through BarcodeScanResultViewModel. */
    override fun showBarcodeScanner() {
        com.esri.utilities.barcodescanner.BarcodeScannerFragment().show(childFragmentManager, null)
    }

    /**
     * BaseEditFragment calls this once a date row's field is in the activity's FormItemViewModel
     * (the date picker's segue): it opens the field's editor, the date picker.
     */
    override fun showFeatureTemplates() {
        findNavController().navigate(R.id.datePickerFragment)
    }

    /**
     * BaseEditFragment calls this once a coded-value row's field and result handler are in the
     * activity's PopupSelectionViewModel: it opens the value picker.
     */
    override fun showAttachments() {
        findNavController().navigate(R.id.popupValuePickerFragment)
    }

    /** Scrolls the form to the field named [value]; [isFinal] also gives it the focus. */
    override fun applyEditedValue(value: String, isFinal: Boolean) {
        val list = binding?.contentList ?: return
        val position = editViewModel.visibleItems.value?.indexOfFirst { (it as? AttributeListItem)?.item?.key == value } ?: -1
        if (position < 0) return
        list.smoothScrollToPosition(position)
        if (!isFinal) return
        val holder = list.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            holder.itemView.requestFocus()
            return
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                recyclerView.removeOnScrollListener(this)
                recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
            }
        })
    }

    /** Lets the user pick files of any type to attach. */
    fun chooseFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        chooseFileActivityLauncher.launch(intent)
    }

    /** Takes a photo with the camera app into a file of the app's own, attached when it comes back. */
    fun takePhoto() {
        val context = requireContext()
        val name = "photo_" + System.currentTimeMillis() + ".jpg"
        val file = File(context.applicationContext.filesDir, name)
        val uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider), file)
        photoFileName = name
        takePhotoActivityLauncher.launch(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        )
    }

    /** Records a video with the camera app; the recorded video is attached. */
    fun recordVideo() {
        recordVideoActivityLauncher.launch(Intent(MediaStore.ACTION_VIDEO_CAPTURE))
    }

    /** Attaches the content a picker gave. */
    fun copyUriToAttachment(context: Context, uri: Uri, type: String) {
        editViewModel.attachmentsItem?.attachFile(uri)
    }
}
