/*
 * Shows a FloorDetailsViewModel's level and facility names on a card, and collapses the floor
 * panel when the card's button is tapped. Observed LiveData changes and view-model swaps set dirty
 * bits, and requestRebind() schedules executeBindings(). That pass re-reads only the LiveData
 * whose masks match and pushes the strings into levelView and facilityView. The constructor takes
 * its views from mapBindings() and queues the first full pass through invalidateAll().
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.dialog.host.EventKt;
import app.floors.FloorPanelState;
import callback.ClickListener;
import melriria.details.FloorDetailsViewModel;

/**
 * Binds a FloorDetailsViewModel to a status card. The bits are 0x1 levelName, 0x2 facilityName,
 * 0x4 new view model and 0x8 full rebind (set by invalidateAll()).
 */
public final class StatusCardBinding extends StatusBaseBinding implements ClickListener.ClickCallback {
	/**
	 * Created once with source id 1 and attached to actionButton only on a full rebind; onClick()
	 * ignores the id.
	 */
	public final ClickListener clickListener;
	public long dirtyFlags;
	
	public StatusCardBinding(final androidx.databinding.DataBindingComponent f2, final View view) {
		this(f2, view, ViewDataBinding.mapBindings(f2, view, 4, null, null));
	}

	private StatusCardBinding(final androidx.databinding.DataBindingComponent f2, final View view, final Object[] s) {
		super(f2, view, (MaterialTextView) s[2], (MaterialButton) s[3], (MaterialTextView) s[1]);
		// -1 marks every bit, but invalidateAll() at the end replaces it with 0x8 alone.
		this.dirtyFlags = -1L;
		this.levelView.setTag(null);
		this.actionButton.setTag(null);
		((ConstraintLayout) s[0]).setTag(null);
		this.facilityView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.clickListener = new ClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void setViewModel(final FloorDetailsViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		this.notifyPropertyChanged(4);
		this.requestRebind();
	}
	
	@Override
	public final void onClick(final View view, final int sourceId) {
		final FloorDetailsViewModel viewModel = this.viewModel;
		// Without a view model a tap does nothing. Otherwise the panel state is set to Collapsed
		// before pendingResult is triggered.
		if (viewModel != null) {
			viewModel.repository.visibilityState.setValue(FloorPanelState.Collapsed);
			EventKt.trigger(viewModel.pendingResult);
		}
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking a copy and clearing under the lock keeps changes that arrive during this pass
			// pending for the next one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final FloorDetailsViewModel viewModel = this.viewModel;
		String s = null;
		String s3 = null;
		if ((0xFL & dirtyFlags) != 0x0L) {
			// 0xD means levelName, a new view model or a rebind. For example, a levelName change
			// alone gives 0x1, which passes this test and fails 0xE, so only levelView is
			// rewritten.
			if ((dirtyFlags & 0xDL) != 0x0L) {
				LiveData liveData;
				if (viewModel != null) {
					liveData = viewModel.levelName;
				}
				else {
					liveData = null;
				}
				// Slot 0 follows levelName. Registering null when the view model is null drops the
				// old observer and leaves a null text.
				this.updateLiveDataRegistration(0, liveData);
				String s4;
				if (liveData != null) {
					s4 = (String) liveData.getValue();
				}
				else {
					s4 = null;
				}
				s = s4;
			}
			if ((dirtyFlags & 0xEL) != 0x0L) {
				LiveData liveData2;
				if (viewModel != null) {
					liveData2 = viewModel.facilityName;
				}
				else {
					liveData2 = null;
				}
				this.updateLiveDataRegistration(1, liveData2);
				String s5;
				if (liveData2 != null) {
					s5 = (String) liveData2.getValue();
				}
				else {
					s5 = null;
				}
				s3 = s5;
			}
		}
		if ((dirtyFlags & 0xDL) != 0x0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, s);
		}
		if ((dirtyFlags & 0x8L) != 0x0L) {
			this.actionButton.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0xEL) != 0x0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facilityView, s3);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			final long dirtyFlags = this.dirtyFlags;
			return dirtyFlags != 0L;
		}
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8L;
		}
		this.requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(final int n, final int n2, final Object o) {
		boolean b2 = false;
		switch (n) {
			default: {
				return false;
			}
			case 1: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 0x2L;
						b2 = true;
					}
				}
				return b2;
			}
			case 0: {
				if (n2 == 0) {
					synchronized (this) {
						this.dirtyFlags |= 0x1L;
						b2 = true;
					}
				}
				return b2;
			}
		}
	}
	
	@Override
	public final boolean setVariable(final int n, final Object o) {
		if (4 != n) {
			return false;
		}
		this.setViewModel((FloorDetailsViewModel) o);
		return true;
	}
}
