/*
 * Builds the markup element editor in code inside the inflated layout. The label and notes fields
 * write each change into MarkupElementEditViewModel, and the color button opens a popup row with
 * one swatch per MarkupColor. The view model is made from the MarkupEditSegue that the
 * edit-details getters resolve, so reading editViewModel resolves segue first. A dismiss event
 * from the view model closes any open popup and pops the navigation back stack.
 */
package com.esri.fieldmaps.markup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.dialog.host.observeEvent
import app.markup2.MarkupColor
import app.markup2.MarkupElement
import com.esri.fieldmaps.beta.R
import markup.ClearLabelClickHandler
import markup.CloseClickHandler
import markup.ColorUseClickHandler
import markup.EditDetailsActivityStoreGetter
import markup.EditDetailsFactoryGetter
import markup.EditDetailsViewModelStoreGetter
import markup.MarkupEditSegue
import markup.MarkupElementEditViewModel
import markup.MarkupViewModelFactory
import markup.PopupDismissListener

/**
 * Edits one markup element: its label and notes, its color (picked from a popup of swatches),
 * and closes when the element is done. The element comes through the [MarkupEditSegue] the
 * markup tool fills in the activity's store.
 */
class MarkupElementEditDetailsFragment : Fragment() {
    /** The open color popup, cleared when it is dismissed. */
    @JvmField
    var popupWindow: PopupWindow? = null

    /** The window's soft input mode saved while the notes are edited, restored afterwards. */
    @JvmField
    var savedSoftInputMode: Int? = null

    /** The notes field, set when the view is created. */
    lateinit var notesTextInputEditText: EditText

    /** Ties this screen to the bottom sheet it is shown in, once created. */
    @JvmField
    var bottomSheetHelper: com.esri.utilities.bottomsheet.BottomSheetHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made in onCreate, before any view exists, from the fragment's lifecycle and the
        // bottom-sheet navigation controller.
        bottomSheetHelper = com.esri.utilities.bottomsheet.BottomSheetHelper(
            lifecycle, app.ui.util.FragmentExtensions.findBottomSheetNavController(this), null
        )
    }

    @Suppress("UNCHECKED_CAST")
    private val segue by lazy {
        // Taking value inside lazy makes the segue on first use, with the three getters serving as
        // store, extras and factory producers.
        createViewModelLazy(
            MarkupEditSegue::class,
            EditDetailsViewModelStoreGetter(this) as () -> ViewModelStore,
            EditDetailsActivityStoreGetter(this) as () -> CreationExtras,
            EditDetailsFactoryGetter(this) as () -> ViewModelProvider.Factory
        ).value
    }

    private val editViewModel by lazy {
        // The factory gets the application and the segue, and the view model is kept in this
        // fragment's own store, keyed by its class.
        ViewModelProvider(this, MarkupViewModelFactory(requireActivity().application, segue))[MarkupElementEditViewModel::class.java]
    }

    /**
     * Public access to editViewModel; the first call anywhere creates it.
     */
    fun getViewModel(): MarkupElementEditViewModel = editViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated layout is only a container, and the editor's views are added to it below.
        val root = inflater.inflate(R.layout.markup_element_edit_details_fragment, container, false) as ViewGroup
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val label = EditText(context).apply {
            hint = getString(R.string.new_label_hint)
            // The text is set before the watcher is added, so filling the field does not write
            // back into the view model.
            setText(editViewModel.label.value)
            addTextChangedListener(ValueWatcher { editViewModel.label.value = it })
        }
        val clear = Button(context).apply {
            text = "×"
            // The handler runs first, then the field is emptied, and the watcher then sets label
            // to an empty string.
            setOnClickListener { ClearLabelClickHandler(this@MarkupElementEditDetailsFragment).invoke(it); label.setText("") }
        }
        val notes = EditText(context).apply {
            hint = getString(R.string.markup_element_notes_hint)
            setText(editViewModel.notes.value)
            addTextChangedListener(ValueWatcher { editViewModel.notes.value = it })
        }
        val color = Button(context).apply {
            // Starts with the element's current color, and a pick in the popup repaints it.
            setBackgroundColor(editViewModel.element.color.argb)
            setOnClickListener { showColors(it, editViewModel.element) }
        }
        val close = Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener { CloseClickHandler(this@MarkupElementEditDetailsFragment).invoke(it) }
        }
        notesTextInputEditText = notes
        // The order of this list is the order on screen, top to bottom.
        listOf(label, clear, notes, color, close).forEach { column.addView(it) }
        root.addView(column)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so events stop once the view is destroyed. The popup
        // is dismissed before popping so it does not stay over the next screen.
        editViewModel.dismissEvents.observeEvent(viewLifecycleOwner) {
            popupWindow?.dismiss()
            findNavController().popBackStack()
        }
    }

    private fun showColors(anchor: View, element: MarkupElement) {
        val context = requireContext()
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // The last argument makes the popup focusable, and it is sized to its row of swatches.
        val popup = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        MarkupColor.entries.forEach { markupColor ->
            row.addView(Button(context).apply {
                setBackgroundColor(markupColor.argb)
                // Applies the color through the handler, repaints the anchor button to match, then
                // closes the popup.
                setOnClickListener {
                    ColorUseClickHandler(this@MarkupElementEditDetailsFragment, element, markupColor).invoke(it)
                    anchor.setBackgroundColor(markupColor.argb)
                    popup.dismiss()
                }
            })
        }
        popup.setOnDismissListener(PopupDismissListener(this))
        popupWindow = popup
        popup.showAsDropDown(anchor)
    }

    override fun onDestroyView() {
        // Closes a popup still showing, since its anchor view is going away.
        popupWindow?.dismiss()
        super.onDestroyView()
    }

    /**
     * Hands only the final text to onChanged, with a null Editable passed on as an empty string.
     */
    private class ValueWatcher(private val onChanged: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
    }

    companion object {
        /** Read by the screen's click handlers (a decompiler leftover of the class's static init). */
        @JvmField
        val initMarker = 0
        /** Read by the focus listener (a decompiler leftover like initMarker). */
        @JvmField
        val DEFAULT_STATE = 0
    }
}
