/*
 * Abstract binding for the home feed event list item. It keeps the root ConstraintLayout and five
 * text views, plus an event item and a home view model that subclasses set and bind. inflate
 * builds the layout through the default binding component and returns it cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.feed.HomeViewModel;
import com.branelor.southeastky.R;
import eventmodels.EventItem;

public abstract class DetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout rootLayout;

  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  public final TextView labelFourth;

  public final TextView labelFifth;

  public EventItem mPrimaryModel;

  public HomeViewModel mSecondaryModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView feedPrimaryInfo, TextView feedSecondaryInfo,
      TextView feedSubHeading, TextView feedTimeTo, TextView labelTheme, View labelThemeSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    // The labels take the views in argument order: first is the primary info text, second the
    // secondary info, third the sub-heading, fourth the time text and fifth the theme label.
    this.rootLayout = root;
    this.labelFirst = feedPrimaryInfo;
    this.labelSecond = feedSecondaryInfo;
    this.labelThird = feedSubHeading;
    this.labelFourth = feedTimeTo;
    this.labelFifth = labelTheme;
  }

  public EventItem getPrimaryModel() {
    return mPrimaryModel;
  }

  public HomeViewModel getSecondaryModel() {
    return mSecondaryModel;
  }

  public abstract void setPrimaryModel(EventItem primaryModel);

  public abstract void setSecondaryModel(HomeViewModel secondaryModel);

  public static DetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root group only supplies layout parameters and the inflated
    // view stays detached.
    return (DetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.events_home_feed_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
