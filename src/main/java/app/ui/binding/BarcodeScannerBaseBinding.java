/*
 * Base of the barcode scanner screen's binding. A subclass finds the views in the inflated layout
 * and hands them to the constructor, which keeps each one in a final field. setViewModel is left
 * to the subclass, which attaches the scanner's view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import barcode.scan.BarcodeScannerViewModel;
import com.esri.utilities.barcodescanner.ViewfinderView;

/**
 * Holds the barcode scanner views: camera preview, close and flash buttons, viewfinder and root.
 * Two observed LiveData slots: flashLight at 0 and showFlashlight at 1 in BarcodeScannerBinding.
 */
public abstract class BarcodeScannerBaseBinding extends ViewDataBinding {
  /**
   * The constructor does not set this, so it stays null until a subclass's setViewModel stores
   * one.
   */
  public BarcodeScannerViewModel viewModel;

  public final PreviewView cameraView;

  public final AppCompatImageButton closeButton;

  public final AppCompatImageButton flashButton;

  public final ViewfinderView viewfinderView;

  public final ConstraintLayout rootLayout;

  public BarcodeScannerBaseBinding(Object bindingComponent, View root, PreviewView cameraView,
      AppCompatImageButton closeButton, AppCompatImageButton flashButton,
      ViewfinderView viewfinderView, ConstraintLayout rootLayout) {
    // The 2 is the count of observed slots that the class comment lists.
    super(2, root, bindingComponent);
    this.cameraView = cameraView;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.viewfinderView = viewfinderView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(BarcodeScannerViewModel viewModel);
}
