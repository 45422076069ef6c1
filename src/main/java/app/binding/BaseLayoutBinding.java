/*
 * Abstract ViewDataBinding base that offers subclasses four constructor shapes, from a bare one up
 * to one that takes a whole header, banner and message layout. Each constructor forwards the
 * binding component, the root view and the number of observed local fields to ViewDataBinding and
 * keeps no state of its own. ConstraintBindingImpl uses the three-argument form with a count of
 * zero.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.WaitProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseLayoutBinding extends ViewDataBinding {








  /**
   * This is the plain form for layouts with no bound child views. The field count tells
   * ViewDataBinding how many observable fields it must be ready to track, so a subclass that
   * observes nothing passes zero.
   */
  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount


  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WaitProgress mainBody









  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAction, ProgressBar progressBar










  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout banner, MaterialTextView btnMyStudentOne,
      ImageView pastoralCareBanner, ImageView pastoralCareIcon, MaterialTextView pastoralCareMessageBody,
      MaterialTextView pastoralCareMessageTitle, MaterialTextView pastoralCareSentByDate,
      MaterialTextView pastoralCareSentByName, MaterialTextView pastoralCareSentByRole,
      MaterialTextView settingsButton, MaterialTextView settingsSubtitle,
      MaterialToolbar toolbar, MaterialTextView tvForgotPassword,
      MaterialTextView tvHeader, MaterialTextView tvSubHeader











  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
