package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.feed.HomeViewModel;
import timeline.EventItem;

public abstract class DetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout root;

  public final TextView feedPrimaryInfo;

  public final TextView feedSecondaryInfo;

  public final TextView feedSubHeading;

  public final TextView feedTimeTo;

  public final TextView labelTheme;

  public EventItem mPrimaryModel;

  public HomeViewModel mSecondaryModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView feedPrimaryInfo, TextView feedSecondaryInfo,
      TextView feedSubHeading, TextView feedTimeTo, TextView labelTheme, View labelThemeSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.feedPrimaryInfo = feedPrimaryInfo;
    this.feedSecondaryInfo = feedSecondaryInfo;
    this.feedSubHeading = feedSubHeading;
    this.feedTimeTo = feedTimeTo;
    this.labelTheme = labelTheme;
  }

  public abstract void setPrimaryModel(EventItem primaryModel);

  public abstract void setSecondaryModel(HomeViewModel secondaryModel);
}
