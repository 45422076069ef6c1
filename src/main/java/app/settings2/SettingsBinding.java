/*
 * Declares the view references and the two bindable variables of the settings screen's data
 * binding. The concrete class fills them from the inflated layout and turns variable changes into
 * view updates. The constructor receives every mapped view but keeps only those whose text or
 * visibility is bound. The abstract setters are the way to change versionName or mViewModel so
 * that a rebind is scheduled.
 */
package app.settings2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialToolbar toolbar;
    public final MaterialCardView termsOfUseCard;
    public final MaterialCardView privacyPolicyCard;
    /**
     * Holds the view passed as tvDefaultLanguage, which the concrete binding fills with the
     * selected language's name.
     */
    public final MaterialTextView titleView;
    /**
     * Holds tvDefaultSchool, which receives the selected school's name.
     */
    public final MaterialTextView subtitleView;
    public final MaterialTextView organizationsCountView;
    /**
     * Holds tvMyOrganizationsTitle, though the concrete binding writes the view model's search
     * query into it.
     */
    public final MaterialTextView labelView;
    public final MaterialTextView pushGroupsCountView;
    public final TextView versionView;
    /**
     * The four cards map in order from cardView4 through cardView7 to cardFirst through
     * cardFourth, and all four share one visibility rule.
     */
    public final MaterialCardView cardThird;
    public final MaterialCardView cardFourth;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardSecond;
    /**
     * Read by executeBindings when it formats the version text. Writing this field directly skips
     * the dirty flag, so setVersionName is needed for the view to update.
     */
    public String versionName;
    /**
     * _localFieldCount is the number of observable slots the superclass tracks, and the concrete
     * class passes 5, one per LiveData it registers. The app bar, scroll view, icons and title
     * text views are accepted to match the argument list but are not stored.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, MaterialCardView cardView4,
                           MaterialCardView cardView5, MaterialCardView cardView6, MaterialCardView cardView7, MaterialCardView cardTerms,
                           ImageView dropElementSchoolIcon, ImageView ivDefaultOrganizationDropdown, ImageView ivLanguageDropdown,
                           ImageView ivLanguageIcon, ImageView ivMyOrganizationsDropdown, ImageView ivMyOrganizationsIcon,
                           ImageView ivPrivacyPolicyIcon, ImageView ivPushGroupsDropdown, ImageView ivPushGroupsIcon,
                           ImageView ivTermsOfUseIcon, MaterialButton button21, MaterialCardView cv_privacy_policy,
                           NestedScrollView switchList, MaterialToolbar materialToolbar, MaterialTextView tvDefaultLanguage,
                           MaterialTextView tvDefaultLanguageTitle, MaterialTextView tvDefaultSchool,
                           MaterialTextView tvDefaultSchoolTitle, TextView tvLegalLabel,
                           MaterialTextView tvMyOrganizationsCount, MaterialTextView tvMyOrganizationsTitle,
                           MaterialTextView tvPrivacyPolicyTitle, MaterialTextView tvPushGroupsCount, MaterialTextView tvPushGroupsTitle,
                           MaterialTextView tvTermsOfUseTitle, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = button21;
        this.toolbar = materialToolbar;
        this.cardThird = cardView6;
        this.cardFourth = cardView7;
        this.cardFirst = cardView4;
        this.cardSecond = cardView5;
        this.termsOfUseCard = cardTerms;
        this.privacyPolicyCard = cv_privacy_policy;
        this.titleView = tvDefaultLanguage;
        this.subtitleView = tvDefaultSchool;
        this.organizationsCountView = tvMyOrganizationsCount;
        this.labelView = tvMyOrganizationsTitle;
        this.pushGroupsCountView = tvPushGroupsCount;
        this.versionView = tvVersion;
    }

    public abstract void setVersionName(String versionName);

    public abstract void setViewModel(SettingsViewModel viewModel);

    /**
     * Same rule as versionName: assign it through setViewModel. A null model makes every
     * LiveData-derived value null on the next bind.
     */
    public SettingsViewModel mViewModel;
}
