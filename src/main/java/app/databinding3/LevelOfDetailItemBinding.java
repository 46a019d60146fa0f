package app.databinding3;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import app.dialog.host.Event;
import app.viewmodel.LevelOfDetailItemViewModel;
import kotlin.Unit;

/**
 * Binding of layout/level_of_detail_item.xml: one level row of the level-of-detail picker. It shows the level's title,
 * checked while the level is selected, and a tap on the row sends the item's scroll event (the item's view model
 * makes the level the area's level).
 */
public class LevelOfDetailItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public LevelOfDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    public final android.widget.CheckedTextView title;
    public LevelOfDetailItemViewModel item;
    private boolean dirty;

    protected LevelOfDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(1, root, bindingComponent);
        title = (android.widget.CheckedTextView) bindings[1];
        title.setTag(null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        root.setOnClickListener(v -> {
            if (item != null) item.scrollEvent.setValue(new Event<>(Unit.INSTANCE));
        });
    }

    public static LevelOfDetailItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LevelOfDetailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.level_of_detail_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The picker's adapter passes the row's item type (2) as the variable id.
        if (variableId != 2) return false;
        item = (LevelOfDetailItemViewModel) variable;
        updateLiveDataRegistration(0, item == null ? null : item.selected);
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return dirty = localFieldId == 0;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (item == null) return;
        title.setText(item.title);
        title.setChecked(Boolean.TRUE.equals(item.selected.getValue()));
    }
}
