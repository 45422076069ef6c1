/*
 * Sends LiveData emissions to per-screen reactions. The kind is fixed at construction, owner is
 * cast to that branch's screen, dialog or view holder, and the emitted value is cast to what that
 * screen observes. Kinds 0 through 11 each have their own branch, and any other value, negatives
 * included, falls through to the message-flag dialog. Most branches are single UI updates. Kind 6
 * instead rebuilds a whole form inside a ConstraintLayout, creating views in field order and
 * anchoring each new one beneath the child added before it.
 */
package app.main.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.attachments3.AttachmentsBottomSheetDialog;
import app.badges.model.BadgeItem;
import app.binding.MenuBindingBase;
import app.binding.forms.FormsFragmentBinding;
import app.binding.staff.StaffListBinding;
import app.settings.ConfigureSeenAction;
import app.di3.Event;
import app.handlers.AlertDialogFragment;
import app.handlers.DateFormatter;
import eventmodels.EventItem;
import app.media.forms.CheckedChangeHandler;
import app.media.forms.ClickHandler;
import app.media.forms.ExpandToggleListener;
import app.media.forms.FormClickListener;
import app.media.forms.FormLayoutBuilder;
import app.media.forms.FormsSubmitListener;
import app.media.forms.PickerClickHandler;
import app.media.forms.RadioCheckedListener;
import app.media.forms.SelectedOptionsWatcher;
import app.athletics.AthleticsAdapter;
import app.models.SectionModel;
import app.models.SectionType;
import app.rooms.messagethread.MessagesThreadViewModel;
import app.rooms.messagethread.RemoveMessageFlagBottomSheetDialog;
import app.settings2.SettingsBinding;
import app.submit_assignment.databinding.AssignmentDetailsBinding;
import app.ui.binding2.ActivityBindingBase;
import form.Form;
import form.FormField;
import form.FormItem;
import pages.PagesFlowCollector;
import pages.WebPageViewModel;
import pages.adapter.PagesPagingSource;
import pages.adapter.PagesRepository;
import quiz.ui.AnswerChoiceUI;
import submission.choices.ChoiceListAdapter;

import com.branelor.app.main.activity.MainActivity;
import com.branelor.app.submit_assignment.SubmitAssignmentFragment;
import com.branelor.auth.login.ui.TermsOfUseFragment;
import com.branelor.core_ui.HaveQuestionView;
import com.branelor.media.athletics.ui.AthleticsFragment;
import com.branelor.media.events.ui.EventsFragment;
import com.branelor.media.forms.ui.FormsFragment;
import com.branelor.media.pages.ui.PagesFragment;
import com.branelor.media.settings.ui.SettingsFragment;
import com.branelor.media.staff.ui.StaffFragment;
import com.branelor.rooms.assessments.graded_view.GradedAssessmentFragment;
import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/* Shared observer; kind selects which screen's reaction runs for owner. */
public final class SwitchObserver implements Observer {
    public final int kind;
    /**
     * The screen, dialog or view holder the chosen branch acts on. Its runtime type must match
     * kind, or the cast throws ClassCastException.
     */
    public final Object owner;

    public SwitchObserver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            MainActivity mainActivity = (MainActivity) this.owner;
            BadgeItem badgeItem = (BadgeItem) obj;
            final int unsetValue = MainActivity.unsetValue;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            View findViewById = ((MenuBindingBase) mainActivity.getBinding()).roomsMenuBadgeView;
            Intrinsics.checkNotNullExpressionValue(findViewById, "binding.roomsMenuBadgeView");
            // The badge becomes VISIBLE (0) only when j_2.p returns true for the badge count and
            // the device-state LiveData holds exactly Boolean.TRUE. A null or false device state
            // hides it with GONE (8).
            findViewById.setVisibility((androidx.lifecycle.j_2.p(Integer.valueOf(badgeItem.count)) && Intrinsics.areEqual(mainActivity.getMainViewModel().isDeviceStateCheckedState().getValue(), Boolean.TRUE)) ? 0 : 8);
        } else if (i == 1) {
            SubmitAssignmentFragment submitAssignmentFragment = (SubmitAssignmentFragment) this.owner;
            Event event = (Event) obj;
            int defaultIndex = SubmitAssignmentFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(submitAssignmentFragment, "this$0");
            // A null event, or content that is null or false, is ignored; only true content shows
            // the error banner.
            if (event != null) {
                Boolean bool = (Boolean) event.getContent();
                if (bool != null && bool.booleanValue()) {
                    View view = ((AssignmentDetailsBinding) submitAssignmentFragment.getBinding()).getRoot();
                    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                    String string = submitAssignmentFragment.getString(R.string.error_banner_content);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_banner_content)");
                    DateFormatter.showSnackbar(view, string, true, false);
                    // Turns the question view's button and input back on after the error banner is
                    // shown.
                    HaveQuestionView haveQuestionView = ((AssignmentDetailsBinding) submitAssignmentFragment.getBinding()).questionView;
                    haveQuestionView.binding.button.setEnabled(true);
                    haveQuestionView.binding.input.setEnabled(true);
                }
            }
        } else if (i == 2) {
            AttachmentsBottomSheetDialog attachmentsBottomSheetDialog = (AttachmentsBottomSheetDialog) this.owner;
            Boolean bool2 = (Boolean) obj;
            AttachmentsBottomSheetDialog.Companion companion = AttachmentsBottomSheetDialog.Companion;
            Intrinsics.checkNotNullParameter(attachmentsBottomSheetDialog, "this$0");
            // Any non-null Boolean, true or false alike, disables all six option buttons and
            // switches the title to the loading text; only null is skipped.
            if (bool2 != null) {
                ActivityBindingBase binding = attachmentsBottomSheetDialog.binding;
                // Each step checks the binding again; an unassigned binding throws
                // UninitializedPropertyAccessException before that step's button is touched.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.buttonFifth.setEnabled(false);
                ActivityBindingBase binding2 = attachmentsBottomSheetDialog.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.buttonFirst.setEnabled(false);
                ActivityBindingBase binding3 = attachmentsBottomSheetDialog.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.buttonSixth.setEnabled(false);
                ActivityBindingBase binding4 = attachmentsBottomSheetDialog.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.buttonSecond.setEnabled(false);
                ActivityBindingBase binding5 = attachmentsBottomSheetDialog.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.buttonFourth.setEnabled(false);
                ActivityBindingBase binding6 = attachmentsBottomSheetDialog.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.buttonThird.setEnabled(false);
                ActivityBindingBase binding7 = attachmentsBottomSheetDialog.binding;
                if (binding7 != null) {
                    binding7.titleView.setText(attachmentsBottomSheetDialog.getResources().getString(R.string.loading_text));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else if (i == 3) {
            TermsOfUseFragment termsOfUseFragment = (TermsOfUseFragment) this.owner;
            Event event2 = (Event) obj;
            Intrinsics.checkNotNullParameter(termsOfUseFragment, "this$0");
            // event2 is not null-checked, so this branch needs a non-null Event. popBackStack runs
            // only when j_2.C returns true for the event's content.
            if (androidx.lifecycle.j_2.C((Boolean) event2.getContent())) {
                androidx.navigation.fragment.NavHostFragment.findNavController(termsOfUseFragment).popBackStack();
            }
        } else if (i == 4) {
            AthleticsFragment athleticsFragment = (AthleticsFragment) this.owner;
            androidx.paging.PagedList athleticsList = (androidx.paging.PagedList) obj;
            int initialIndex = AthleticsFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(athleticsFragment, "this$0");
            AthleticsAdapter adapter = athleticsFragment.adapter;
            // Throws UninitializedPropertyAccessException if a list arrives before the fragment
            // has assigned its adapter.
            if (adapter != null) {
                adapter.submitList(athleticsList);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (i == 5) {
            EventsFragment eventsFragment = (EventsFragment) this.owner;
            EventItem eventItem = (EventItem) obj;
            Intrinsics.checkNotNullParameter(eventsFragment, "this$0");
            // requireContext throws IllegalStateException if the fragment is detached when the
            // event arrives; the start and end dates are passed on as emitted.
            DateFormatter.addToCalendar(eventsFragment.requireContext(), eventItem.getStartDate(), eventItem.getEndDate());
        } else if (i != 6) {
            if (i == 7) {
                PagesFragment pagesFragment = (PagesFragment) this.owner;
                SectionModel sectionModel = (SectionModel) obj;
                int defaultValue = PagesFragment.defaultValue;
                Intrinsics.checkNotNullParameter(pagesFragment, "this$0");
                // Other section types are ignored; for PAGES a new PagesPagingSource is built on
                // the view model's repository.
                if (sectionModel.getType() == SectionType.PAGES) {
                    WebPageViewModel viewModel = pagesFragment.getViewModel();
                    PagesRepository pagesRepository = viewModel.repository;
                    // A null repository throws NullPointerException here, before any paging source
                    // is created.
                    Objects.requireNonNull(pagesRepository);
                    kotlinx.coroutines.flow.Flow pagingHelper = new PagesPagingSource(pagesRepository).getFlow();
                    PagesFlowCollector collector = new PagesFlowCollector(viewModel, null);
                    // Collection runs in the view model's scope and is cancelled when that view
                    // model is cleared. Each PAGES emission starts its own collection with its own
                    // PagesFlowCollector.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> pagingHelper.collect(collector, continuation));
                }
            } else if (i == 8) {
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                ((SettingsBinding) settingsFragment.getBinding()).cardThird.setClickable(!bool3.booleanValue());
                ((SettingsBinding) settingsFragment.getBinding()).cardSecond.setClickable(!bool3.booleanValue());
                // The dialog is built only while configure_settings_seen is false or absent, since
                // getBoolean defaults to false. This branch only reads the key, so every emission
                // while it stays false builds another dialog.
                if (!settingsFragment.getViewModel().getSharedPreferencesManager().prefs.getBoolean("configure_settings_seen", false)) {
                    FragmentManager parentFragmentManager = settingsFragment.getParentFragmentManager();
                    String string2 = settingsFragment.getString(R.string.configure_settings);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.configure_settings)");
                    String message;
                    // The same Boolean chooses the message: true uses the push-notification opt-in
                    // text, and false formats the default organization's name into the school
                    // text. That organization's LiveData value must be non-null.
                    if (bool3.booleanValue()) {
                        message = settingsFragment.getString(R.string.opt_in_to_push_notification_groups);
                    } else {
                        Object[] objArr = {settingsFragment.getViewModel().getOrganizationRepository().getDefaultOrganization().getValue().getName()};
                        message = settingsFragment.getResources().getString(R.string.update_your_default_school_multi_org, objArr);
                    }
                    Intrinsics.checkNotNullExpressionValue(message, "if (isSingleOrg)\n       \u2026schoolsButtonTitle.value)");
                    // The dialog's listener is a ConfigureSeenAction built on this fragment.
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog.
                    ConfigureSeenAction seenAction = new ConfigureSeenAction(settingsFragment);
                    AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                    alertDialogFragment.setStyle(2, R.style.DialogTheme);
                    alertDialogFragment.listener = seenAction;
                    alertDialogFragment.title = string2;
                    alertDialogFragment.message = message;
                    alertDialogFragment.setCancelable(false);
                    // Shown on the parent fragment manager with an empty tag.
                    alertDialogFragment.show(parentFragmentManager, "");
                }
            } else if (i == 9) {
                StaffFragment staffFragment = (StaffFragment) this.owner;
                androidx.paging.PagedList staffMemberList2 = (androidx.paging.PagedList) obj;
                Intrinsics.checkNotNullParameter(staffFragment, "this$0");
                // Unlike the message list, which jumps to the top only near it, the staff list
                // jumps to row 0 after every submission.
                staffFragment.getAdapter().submitList(staffMemberList2);
                ((StaffListBinding) staffFragment.getBinding()).staffList.scrollToPosition(0);
            } else if (i == 10) {
                GradedAssessmentFragment gradedAssessmentFragment = (GradedAssessmentFragment) this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(gradedAssessmentFragment, "this$0");
                gradedAssessmentFragment.getAdapter().submitList(list);
            } else if (i == 11) {
                ChoiceListAdapter.SingleChoiceViewHolder viewHolder = (ChoiceListAdapter.SingleChoiceViewHolder) this.owner;
                AnswerChoiceUI answerChoice = (AnswerChoiceUI) obj;
                int viewType = ChoiceListAdapter.SingleChoiceViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // Sets the emitted answer choice as the holder's binding item, so each emission
                // rebinds this row.
                viewHolder.getBinding().setItem(answerChoice);
            } else {
                RemoveMessageFlagBottomSheetDialog dialog = (RemoveMessageFlagBottomSheetDialog) this.owner;
                MessagesThreadViewModel.CreateResult createResult = (MessagesThreadViewModel.CreateResult) obj;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Only CreateResult.Success dismisses the sheet; any other result leaves it open.
                if (createResult == MessagesThreadViewModel.CreateResult.Success) {
                    dialog.dismiss();
                }
            }
        } else {
            FormsFragment formsFragment = (FormsFragment) this.owner;
            Form form = (Form) obj;
            Intrinsics.checkNotNullParameter(formsFragment, "this$0");
            FormsFragmentBinding formsFragmentBinding = (FormsFragmentBinding) formsFragment.getBinding();
            // Keeps the container's first two children and removes everything after them, so a new
            // Form replaces the previous rendering instead of being appended to it. For example,
            // with 9 children, removeViews(2, 7) leaves 2.
            formsFragmentBinding.container.removeViews(2, formsFragmentBinding.container.getChildCount() - 2);
            Context requireContext = formsFragment.requireContext();
            ConstraintLayout constraintLayout = ((FormsFragmentBinding) formsFragment.getBinding()).container;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clFormsFragmentContainer");
            // The builder holds the context, the container and the form's font color.
            // submitListener gets this same builder and form before any field is added, so the
            // builder it holds ends up with every input view registered below.
            FormLayoutBuilder builder = new FormLayoutBuilder(requireContext, constraintLayout, form.fontColor);
            FormsSubmitListener submitListener = new FormsSubmitListener(formsFragment, builder, form);
            // Fields are laid out in list order, and most new views are anchored below the child
            // added before them, so the order of form.fields is the order on screen.
            for (FormField formField : form.fields) {
                switch (formField.fieldType) {
                    case DATE_FIELD:
                        // The date field uses two labels side by side, the second set to the time
                        // text; an empty first label falls back to the date text.
                        TextView dateLabel = builder.createLabel(formField, true, false);
                        dateLabel.setMaxLines(2);
                        CharSequence text = dateLabel.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "text");
                        if (text.length() == 0) {
                            dateLabel.setText(dateLabel.getResources().getString(R.string.date));
                        }
                        ConstraintSet dateSet = builder.getConstraints();
                        dateSet.clone(builder.getLayout());
                        // ConstraintSet sides are 1 LEFT, 2 RIGHT, 3 TOP, 4 BOTTOM, 6 START and 7
                        // END, and id 0 is the parent. Here the date label's top goes under the
                        // second-to-last child with spacing L, and its left goes to the parent's
                        // left.
                        dateSet.connect(dateLabel.getId(), 3, builder.getLayout().getChildAt(builder.getLayout().getChildCount() - 2).getId(), 4, builder.getSpacingL());
                        dateSet.connect(dateLabel.getId(), 1, 0, 1);
                        dateSet.applyTo(builder.getLayout());
                        TextView timeLabel = builder.createLabel(formField, true, false);
                        timeLabel.setText(timeLabel.getResources().getString(R.string.time));
                        ConstraintSet chainSet = builder.getConstraints();
                        chainSet.clone(builder.getLayout());
                        // The time label shares the date label's top and is placed between the
                        // date label's right edge and the parent's right edge.
                        chainSet.connect(timeLabel.getId(), 3, dateLabel.getId(), 3);
                        chainSet.connect(timeLabel.getId(), 1, dateLabel.getId(), 2);
                        chainSet.connect(timeLabel.getId(), 2, 0, 2);
                        // Links the two labels into a horizontal chain from the parent's left to
                        // the parent's right. The loop body runs once, for index 1, tying the date
                        // label's right and the time label's left to each other.
                        int[] chainIds = {dateLabel.getId(), timeLabel.getId()};
                        ConstraintSet.Constraint firstConstraint = chainSet.getConstraint(chainIds[0]);
                        firstConstraint.layout.horizontalWeight = 0;
                        chainSet.connect(chainIds[0], 1, 0, 1, -1);
                        for (int index = 1; index < 2; index++) {
                            int currentId = chainIds[index];
                            chainSet.connect(chainIds[index], 1, chainIds[index - 1], 2, -1);
                            chainSet.connect(chainIds[index - 1], 2, chainIds[index], 1, -1);
                        }
                        chainSet.connect(chainIds[1], 2, 0, 2, -1);
                        chainSet.applyTo(builder.getLayout());
                        // The date and time inputs are not focusable, so taps go to their click
                        // handlers instead of opening the keyboard.
                        EditText dateInput = builder.createInputField(formField, false);
                        dateInput.setHint(dateInput.getResources().getString(R.string.hint_date));
                        dateInput.setFocusable(false);
                        dateInput.setOnClickListener(new ClickHandler(dateInput, builder, 0));
                        ConstraintSet dateInputSet = builder.getConstraints();
                        dateInputSet.clone(builder.getLayout());
                        // The date input sits below the date label with spacing S and is bounded
                        // by the label's start and end.
                        dateInputSet.connect(dateInput.getId(), 3, dateLabel.getId(), 4, builder.getSpacingS());
                        dateInputSet.connect(dateInput.getId(), 6, dateLabel.getId(), 6);
                        dateInputSet.connect(dateInput.getId(), 7, dateLabel.getId(), 7);
                        dateInputSet.applyTo(builder.getLayout());
                        EditText timeInput = builder.createInputField(formField, false);
                        timeInput.setHint(timeInput.getResources().getString(R.string.hint_time));
                        timeInput.setFocusable(false);
                        timeInput.setOnClickListener(new PickerClickHandler(timeInput, builder, 0));
                        ConstraintSet timeInputSet = builder.getConstraints();
                        timeInputSet.clone(builder.getLayout());
                        // The time input's top lines up with the date input's top, and it is
                        // bounded by the time label's start and end, which gives two aligned
                        // columns.
                        timeInputSet.connect(timeInput.getId(), 3, dateInput.getId(), 3);
                        timeInputSet.connect(timeInput.getId(), 6, timeLabel.getId(), 6);
                        timeInputSet.connect(timeInput.getId(), 7, timeLabel.getId(), 7);
                        timeInputSet.applyTo(builder.getLayout());
                        break;
                    case TEXT_SEPARATOR:
                        // A separator gets only a label and registers no input view.
                        builder.createLabel(formField, true, true);
                        break;
                    case CHECKBOX_FIELD:
                        TextView checkboxLabel = builder.createLabel(formField, true, true);
                        // createOptionRow's result is read as the row's text view at index 0 and
                        // its image view at index 1; the casts depend on that order.
                        View[] optionRow = builder.createOptionRow(formField, checkboxLabel.getId());
                        TextView textView = (TextView) optionRow[0];
                        ImageView imageView = (ImageView) optionRow[1];
                        textView.setPadding(textView.getPaddingStart(), builder.getSpacingS(), textView.getPaddingEnd(), textView.getPaddingBottom());
                        // A hidden (8 = GONE) vertical container, MATCH_PARENT wide and
                        // WRAP_CONTENT tall, for the checkboxes. Like every view created here, its
                        // id is the container's child count just before it is added.
                        LinearLayout linearLayout = new LinearLayout(builder.getContext());
                        linearLayout.setId(builder.getLayout().getChildCount());
                        linearLayout.setVisibility(8);
                        linearLayout.setOrientation(1);
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        builder.getLayout().addView(linearLayout);
                        builder.constrainBelow(linearLayout.getId(), builder.getSpacingS(), textView.getId());
                        // Every watcher for this field gets the same selection list, builder, text
                        // view and field.
                        ArrayList<String> selectedOptions = new ArrayList<>();
                        for (FormItem formItem : formField.items) {
                            // Items with empty names are skipped, so items "A", an empty name and
                            // "B" give two checkboxes.
                            if (formItem.name.length() > 0) {
                                SelectedOptionsWatcher watcher = new SelectedOptionsWatcher(selectedOptions, builder, textView, formField);
                                MaterialCheckBox checkBox = new MaterialCheckBox(builder.getContext(), null, R.attr.checkBoxStyleOutline);
                                checkBox.setText(formItem.name);
                                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
                                // A bottom margin of M separates the stacked checkboxes.
                                layoutParams.setMargins(0, 0, 0, builder.getSpacingM());
                                checkBox.setLayoutParams(layoutParams);
                                checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(watcher, formItem));
                                linearLayout.addView(checkBox);
                            }
                        }
                        // One FormClickListener, built with the hidden container and the image,
                        // handles taps on the row text, the label and the image alike.
                        FormClickListener toggleListener = new FormClickListener(builder, linearLayout, imageView, 0);
                        textView.setOnClickListener(toggleListener);
                        checkboxLabel.setOnClickListener(toggleListener);
                        imageView.setOnClickListener(toggleListener);
                        // Registers the field under its name, with the row text view as its input
                        // view.
                        builder.getInputViews().add(new form2.FormField(formField.name, textView));
                        break;
                    case YES_NO_FIELD:
                        builder.createLabel(formField, true, true);
                        Context context = builder.getContext();
                        RadioGroup radioGroup = new RadioGroup(context);
                        // A vertical group holding Yes and No radio buttons. Width 0 means
                        // MATCH_CONSTRAINT in ConstraintLayout, so the group's width comes from
                        // its constraints.
                        radioGroup.setId(builder.getLayout().getChildCount());
                        radioGroup.setOrientation(1);
                        radioGroup.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
                        String string = radioGroup.getResources().getString(R.string.yes);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.yes)");
                        radioGroup.addView(builder.createRadioButton(string));
                        String string2 = radioGroup.getResources().getString(R.string.no);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.no)");
                        radioGroup.addView(builder.createRadioButton(string2));
                        builder.getLayout().addView(radioGroup);
                        // Once the group is added, the second-to-last child is the view added just
                        // before it, and the group is anchored beneath that with no spacing.
                        builder.constrainBelow(radioGroup.getId(), 0, builder.getLayout().getChildAt(builder.getLayout().getChildCount() - 2).getId());
                        builder.getInputViews().add(new form2.FormField(formField.name, radioGroup));
                        break;
                    case EMAIL_FIELD:
                    case PHONE_FIELD:
                    case INPUT_FIELD:
                    case WEBSITE_FIELD:
                        // These four types share one layout, a label followed by a single input
                        // field.
                        builder.createLabel(formField, true, true);
                        builder.createInputField(formField, true);
                        break;
                    case DROPDOWN_FIELD:
                        TextView dropdownLabel = builder.createLabel(formField, true, true);
                        // A dropdown builds the row text, a hidden radio group below it, and a
                        // gray divider below the group with spacing S.
                        View[] dropdownRow = builder.createOptionRow(formField, dropdownLabel.getId());
                        TextView textView2 = (TextView) dropdownRow[0];
                        final ImageView imageView2 = (ImageView) dropdownRow[1];
                        textView2.setPadding(0, builder.getSpacingS(), 0, 0);
                        Context context2 = builder.getContext();
                        final RadioGroup radioGroup2 = new RadioGroup(context2);
                        radioGroup2.setId(builder.getLayout().getChildCount());
                        radioGroup2.setOrientation(1);
                        radioGroup2.setVisibility(8);
                        radioGroup2.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
                        builder.getLayout().addView(radioGroup2);
                        builder.constrainBelow(radioGroup2.getId(), 0, textView2.getId());
                        Context dividerContext = builder.getContext();
                        final View divider = new View(dividerContext);
                        divider.setId(builder.getLayout().getChildCount());
                        // Full width (-1) and 2 pixels high.
                        divider.setLayoutParams(new ConstraintLayout.LayoutParams(-1, 2));
                        divider.setBackgroundColor(divider.getResources().getColor(R.color.mediumGray, null));
                        builder.getLayout().addView(divider);
                        builder.constrainBelow(divider.getId(), builder.getSpacingS(), radioGroup2.getId());
                        for (FormItem formItem2 : formField.items) {
                            if (formItem2.name.length() > 0) {
                                // One radio button per item with a non-empty name.
                                radioGroup2.addView(builder.createRadioButton(formItem2.name));
                            }
                        }
                        // One ExpandToggleListener, holding the divider, text, group and image,
                        // handles taps on the label, the image and the row text.
                        ExpandToggleListener expandListener = new ExpandToggleListener(builder, divider, textView2, radioGroup2, imageView2);
                        dropdownLabel.setOnClickListener(expandListener);
                        imageView2.setOnClickListener(expandListener);
                        textView2.setOnClickListener(expandListener);
                        builder.getInputViews().add(new form2.FormField(formField.name, radioGroup2));
                        // The radio group, not the row text, is this field's input view. Its
                        // checked changes go to a RadioCheckedListener holding the same views.
                        radioGroup2.setOnCheckedChangeListener(new RadioCheckedListener(radioGroup2, builder, textView2, formField, divider, imageView2));
                        break;
                    // Any other field type adds nothing to the layout.
                    default:
                        break;
                }
            }
            // The submit button comes after all fields. Its id is the child count before it is
            // added, so 10 children give id 10.
            MaterialButton materialButton = new MaterialButton(builder.getContext(), null);
            materialButton.setId(builder.getLayout().getChildCount());
            materialButton.setText(materialButton.getResources().getString(R.string.submit));
            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(-2, -2);
            materialButton.setPadding(builder.getSpacingXxl(), materialButton.getPaddingTop(), builder.getSpacingXxl(), materialButton.getPaddingBottom());
            materialButton.setLayoutParams(layoutParams2);
            builder.getLayout().addView(materialButton);
            // After the button is added, the second-to-last child is the last view from the
            // fields, or one of the two kept children when no field adds a view. The button is
            // placed below it with spacing L.
            builder.constrainBelow(materialButton.getId(), builder.getSpacingL(), builder.getLayout().getChildAt(builder.getLayout().getChildCount() - 2).getId());
            // The fragment keeps this button in actionButton, and clicks go to the submitListener
            // created before the fields.
            formsFragment.actionButton = materialButton;
            materialButton.setOnClickListener(submitListener);
        }
    }
}
