/*
 * Holds the single zoomable image view of a zoom layout, assigned once by the subclass constructor
 * and exposed as a final field.
 */
package app.binding.gallery;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;

public abstract class ZoomImageBinding extends ViewDataBinding {
  public final ZoomageView zoomageView;

  public ZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomageView zoomageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomageView = zoomageView;
  }
}
