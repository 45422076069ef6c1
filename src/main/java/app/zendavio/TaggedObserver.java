/*
 * Applies LiveData updates to one of ten screens, chosen by kind: the target is cast to that
 * screen, and the observed value is cast to the type that screen expects. The case then updates an
 * adapter, a view model or the toolbar, or starts an action. Ids 0 to 8 have their own case, and
 * any other kind is handled as a message-thread state change. Several cases read fields such as an
 * adapter or a permission helper and throw an uninitialized-property error if the observer fires
 * before they are set. The shared locals declared first are used only by the documents-title case.
 */
package app.zendavio;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.j_2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.core.os.BundleKt;

import app.providers2.AthleticsScoreScheduleUI;

import app.classes.model.ClassModel;

import com.branelor.app.home.ui.HomeFragment;
import com.branelor.image_editor.ImageEditorActivity;
import com.branelor.materials.documents.ui.DocumentsFragment;
import com.branelor.media.athletics.ui.AthleticsFragment;
import com.branelor.media.forms_v2.provider.domain.models.FormV2;
import com.branelor.media.news.ui.NewsFragment;
import com.branelor.media.staff.ui.details.StaffDetailBottomSheet;
import com.branelor.rooms.message_thread.ui.MessagesThreadFragment;
import com.branelor.rooms.message_thread.ui.models.ThreadUI;
import com.branelor.southeastky.R;

import app.handlers.DateFormatter;

import app.binding.ViewModelBinding;

import app.documents.ui.DocumentsListViewModel;
import app.di3.Event;
import app.models.SchoolsModel;

import app.imageeditor.ImageEdit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import messagethread.AttachmentsMenuClickListener;
import app.rooms.messagethread.MessagesThreadViewModel;

import moremenu.MenuState;
import menu.MenuFragment;

import db.NewsViewModel;

import app.permissions.PermissionHandler;


import app.binding3.ThreadDetailBaseBinding;

import app.menu.schools.SchoolsMenuFragment;

import app.models.FilterModel;
import app.models.SectionModel;
import app.models.SectionType;

import staff.StaffDetailViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class TaggedObserver implements Observer {
	public final int kind;
	public final Object target;

	public TaggedObserver(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onChanged(Object any) {
		int kindValue = kind;
		String text = null;
		String emptyText = "";
		int i = 1;
		switch (kindValue) {
			case 0:
				ZendaVioFragment fragment1 = (ZendaVioFragment) target;
				List list1a = (List) any;
				int id1 = ZendaVioFragment.INITIAL_POSITION;
				Intrinsics.checkNotNullParameter(fragment1, "this$0");
				// The list is submitted as it is; ListAdapter diffs it against the current list on
				// a background thread before updating rows.
				ListAdapter adapter2a = fragment1.adapter;
				if (adapter2a != null) {
					adapter2a.submitList(list1a);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}
				break;
			case 1:
				HomeFragment fragment1_1 = (HomeFragment) target;
				SchoolsModel state2 = (SchoolsModel) any;
				Intrinsics.checkNotNullParameter(fragment1_1, "this$0");
				// The observed schools value is not read; any emission just pushes Unit into the
				// reload trigger, so every change fires the trigger again.
				fragment1_1.getHomeViewModel().getReloadTrigger().setValue(Unit.INSTANCE);
				break;
			case 2:
				SchoolsMenuFragment fragment2 = (SchoolsMenuFragment) target;
				Boolean flag2 = (Boolean) any;
				Intrinsics.checkNotNullParameter(fragment2, "this$0");
				Intrinsics.checkNotNullExpressionValue(flag2, "it");
				if (flag2) {
					// The tap hint animates only while the flag is true and the stored
					// "subscribe_to_schools_button_tapped" preference is false, with false used
					// when it is absent.
					if (!fragment2.getViewModel().getSharedPreferencesManager().prefs.getBoolean("subscribe_to_schools_button_tapped", false)) {
						// With no animator yet, the start is posted to the image button's message
						// queue so it runs on a later pass of the main thread instead of
						// immediately.
						if (fragment2.getTapAnimator() == null) {
							((ViewModelBinding) fragment2.getBinding()).imageButton.post(fragment2::startTapAnimation);
						} else {
							fragment2.startTapAnimation();
						}
					}
				} else {
					fragment2.hideTapHint();
				}
				break;
			case 3:
				MenuFragment fragment3 = (MenuFragment) target;
				MenuState modal1 = (MenuState) any;
				Intrinsics.checkNotNullParameter(fragment3, "this$0");
				// A null menu state leaves the adapter untouched.
				if (modal1 != null) {
					Intrinsics.checkNotNullParameter(SectionType.SETTINGS, "type");
					List sections1;
					// When forms are disabled, every FORMSV2 section is dropped; the filtered or
					// original list is then copied into a mutable list so form entries can be
					// appended.
					if (!modal1.formsEnabled) {
						Iterable sections2 = modal1.menu.getSections();
						ArrayList list3 = new ArrayList<>();
						for (Object section4 : sections2) {
							if (((SectionModel) section4).getType() != SectionType.FORMSV2) {
								list3.add(section4);
							}
						}
						sections1 = list3;
					} else {
						sections1 = modal1.menu.getSections();
					}
					List list5 = CollectionsKt.toMutableList((java.util.Collection) sections1);
					Iterable obj6 = modal1.forms;
					// Form entries are appended only when j_2.u returns false for the forms
					// collection.
					boolean z7 = !j_2.u((java.util.Collection) obj6);
					if (z7) {
						Intrinsics.checkNotNull(obj6);
						for (FormV2 v2 : (Iterable<FormV2>) obj6) {
							// Each form becomes a FORMSV2_DETAIL section whose id is the form id
							// parsed as a long, so a non-numeric id throws NumberFormatException;
							// a null name becomes the text "null" through String.valueOf.
							long sectionId9 = Long.parseLong(v2.getId());
							SectionModel section4 = new SectionModel(sectionId9, String.valueOf(v2.getName()), "forms_v2", CollectionsKt.emptyList(), CollectionsKt.emptyList(), "", SectionType.FORMSV2_DETAIL, 0, 0L);
							((ArrayList) list5).add(section4);
						}
					}
					ListAdapter adapter8 = fragment3.adapter;
					if (adapter8 != null) {
						adapter8.submitList(list5);
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
				}
				break;
			case 4:
				ImageEditorActivity activity = (ImageEditorActivity) target;
				ImageEdit it4 = (ImageEdit) any;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.loadToCropFromThumbnail(it4);
				break;
			case 5:
				DocumentsFragment fragment5 = (DocumentsFragment) target;
				SectionModel sectionModel1a = (SectionModel) any;
				Intrinsics.checkNotNullParameter(fragment5, "this$0");
				Unit unit2;
				// A section counts as documents only when its type is DOCUMENTS; the title is then
				// the organization name, or empty when the organization or its name is null. For
				// any other type unit2 stays null and the title falls back to the class name from
				// the class result event, again empty when missing. For example, a non-documents
				// section whose event holds a class named "Math" sets the title to "Math".
				if (((sectionModel1a.getType() != SectionType.DOCUMENTS ? 0 : i) == 0 ? null : sectionModel1a) != null) {
					DocumentsListViewModel viewModel3 = (DocumentsListViewModel) fragment5.provideViewModel();
					SchoolsModel organization4 = viewModel3.getOrganizationState().getValue();
					String name5;
					if (organization4 == null || (name5 = organization4.getName()) == null) {
						name5 = "";
					}
					viewModel3.getMutableTitle().setValue(name5);
					unit2 = Unit.INSTANCE;
				} else {
					unit2 = null;
				}
				if (unit2 == null) {
					DocumentsListViewModel viewModel6 = (DocumentsListViewModel) fragment5.provideViewModel();
					Event<ClassModel> value7 = viewModel6.getClassResult().getValue();
					if (value7 != null) {
						ClassModel classModel8 = value7.getContent();
						if (classModel8 != null) {
							text = classModel8.getClassName();
						}
					}
					viewModel6.getMutableTitle().setValue(text != null ? text : emptyText);
				}
				break;
			case 6:
				Fragment fragment6 = (AthleticsFragment) target;
				AthleticsScoreScheduleUI schedule1 = (AthleticsScoreScheduleUI) any;
				int id6 = AthleticsFragment.INITIAL_INDEX;
				Intrinsics.checkNotNullParameter(fragment6, "this$0");
				// Builds the shared text as month and day, then either "home vs. away" or the
				// title, then the time, with " | address" added only when the address is
				// non-empty; for example month M, day 3, home A, away B, time 7 PM and address Gym
				// give "M 3\nA vs. B\n7 PM | Gym".
				StringBuilder sb2 = new StringBuilder();
				sb2.append(schedule1.getMonth());
				sb2.append(" ");
				sb2.append(schedule1.getDay());
				sb2.append("\n");
				if (schedule1.isVersus()) {
					sb2.append(schedule1.getHomeTeam());
					sb2.append(" vs. ");
					sb2.append(schedule1.getAwayTeam());
					sb2.append("\n");
				} else {
					sb2.append(schedule1.getTitle());
					sb2.append("\n");
				}
				sb2.append(schedule1.getTime());
				if (!(schedule1.getAddress() == null || schedule1.getAddress().length() == 0)) {
					sb2.append(" | ");
					sb2.append(schedule1.getAddress());
				}
				DateFormatter.shareText(fragment6.requireContext(), sb2.toString());
				break;
			case 7:
				NewsFragment fragment7 = (NewsFragment) target;
				SectionModel section21 = (SectionModel) any;
				Intrinsics.checkNotNullParameter(fragment7, "this$0");
				// Other section types are ignored; for news sections the filter list is replaced
				// by the section's filters, and only then is the selection cleared with
				// selectFilter(null).
				if (section21.getType() == SectionType.NEWS) {
					NewsViewModel newsViewModel = fragment7.getNewsViewModel();
					List<FilterModel> sectionFilters = section21.getSectionFilters();
					Objects.requireNonNull(newsViewModel);
					Intrinsics.checkNotNullParameter(sectionFilters, "array");
					newsViewModel.getFilterList().setValue(sectionFilters);
					fragment7.getNewsViewModel().selectFilter(null);
				}
				break;
			case 8:
				StaffDetailBottomSheet fragment8 = (StaffDetailBottomSheet) target;
				Intent intent1 = (Intent) any;
				Intrinsics.checkNotNullParameter(fragment8, "this$0");
				if (intent1 != null) {
					// A null intent is ignored. A call intent is started only with CALL_PHONE
					// granted, and only then cleared; without the permission it stays in the view
					// model while the permission is requested with code 154.
					if (Intrinsics.areEqual(intent1.getAction(), "android.intent.action.CALL")) {
						PermissionHandler permissionsManager24 = fragment8.getDialogHelper();
						if (permissionsManager24 != null) {
							if (permissionsManager24.hasPermission(fragment8.requireContext(), "android.permission.CALL_PHONE")) {
								fragment8.startActivity(intent1);
								fragment8.getViewModel().clearIntent();
							} else {
								PermissionHandler permissionsManager25 = fragment8.getDialogHelper();
								if (permissionsManager25 != null) {
									permissionsManager25.requestPermission(fragment8, 154, "android.permission.CALL_PHONE");
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("permissionsManager");
									throw null;
								}
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("permissionsManager");
							throw null;
						}
					} else {
						// A view intent opens the in-app web view with the "url" extra, or an
						// empty URL when that extra is missing, and an empty title; any other
						// action is started as it is, and both paths clear the intent afterwards.
						if (Intrinsics.areEqual(intent1.getAction(), "android.intent.action.VIEW")) {
							NavController navController26 = NavHostFragment.findNavController(fragment8);
							String url27 = intent1.getStringExtra("url");
							if (url27 == null) {
								url27 = "";
							}
							navController26.navigate(R.id.webview_fragment_nav_graph, BundleKt.bundleOf(new Pair<>("url", url27), new Pair<>("title", "")), null, null);
						} else {
							fragment8.startActivity(intent1);
						}
						fragment8.getViewModel().clearIntent();
					}
				}
				break;
			default:
				MessagesThreadFragment fragment9 = (MessagesThreadFragment) target;
				MessagesThreadViewModel.ThreadState threadState28 = (MessagesThreadViewModel.ThreadState) any;
				Intrinsics.checkNotNullParameter(fragment9, "this$0");
				// Only the ExistingThread state fills the header and adds the attachments menu;
				// every other state clears the toolbar menu.
				if (threadState28 == MessagesThreadViewModel.ThreadState.ExistingThread) {
					TextView threadName29 = ((ThreadDetailBaseBinding) fragment9.getBinding()).titleText;
					ThreadUI details30 = fragment9.getViewModel().getSelectedThread().getValue();
					threadName29.setText(details30 != null ? details30.threadName() : null);
					TextView threadParticipants31 = ((ThreadDetailBaseBinding) fragment9.getBinding()).headerText;
					ThreadUI details32 = fragment9.getViewModel().getSelectedThread().getValue();
					// The participant role is used as a string resource id; when the thread is
					// missing or j_2.p rejects the role, R.string.student_type is used instead.
					Integer participantRole33 = details32 != null ? Integer.valueOf(details32.participantRole()) : null;
					if (!j_2.p(participantRole33)) {
						participantRole33 = null;
					}
					Integer participantRole34 = Integer.valueOf(R.string.student_type);
					String participantRoleName35 = fragment9.getResources().getText(participantRole33 == null ? participantRole34 : participantRole33).toString();
					ThreadUI details36 = fragment9.getViewModel().getSelectedThread().getValue();
					List<String> wards37 = null;
					String commaLimit38 = details36 != null ? details36.getWards() : null;
					if (commaLimit38 != null) {
						String delimiter40 = ",";
						// The wards string is split on commas without trimming, so "A, B" yields
						// "A" and " B".
						wards37 = StringsKt.split(commaLimit38, new String[]{delimiter40}, false, 0);
					}
					// Only guardian threads show wards in place of the role name, and only when
					// j_2.z of the ward count is above 2.
					if (Intrinsics.areEqual(participantRoleName35, fragment9.getString(R.string.guardian_type))) {
						Integer size41 = wards37 != null ? Integer.valueOf(wards37.size()) : null;
						if (j_2.z(size41) > 2) {
							List wards42 = null;
							List mutableList43 = null;
							List wards46 = null;
							Integer size45 = null;
							if (wards37 != null) {
								// Keeps the first two wards and appends a "+N" entry for the rest;
								// if j_2.z gives 4 for wards A,B,C,D, the header reads "A, B, +2".
								// A limit of -1 means joinToString never truncates, so the "..."
								// marker does not appear.
								int i44 = 0;
								int i47 = 2;
								wards46 = wards37.subList(i44, i47);
							}
							if (wards46 != null) {
								mutableList43 = CollectionsKt.toMutableList((java.util.Collection) wards46);
							}
							if (mutableList43 != null) {
								StringBuilder sb48 = new StringBuilder();
								sb48.append("+");
								Integer valueOf49 = wards37 != null ? Integer.valueOf(wards37.size()) : size45;
								sb48.append(j_2.z(valueOf49) - 2);
								String text50 = sb48.toString();
								mutableList43.add(text50);
							}
							if (mutableList43 != null) {
								wards42 = mutableList43;
							} else {
								wards42 = EmptyList.INSTANCE;
							}
							String str51 = CollectionsKt.joinToString(wards42, ", ", "", "", -1, "...", null);
							participantRoleName35 = str51;
						}
					}
					threadParticipants31.setText(participantRoleName35);
					((ThreadDetailBaseBinding) fragment9.getBinding()).toolbar.inflateMenu(R.menu.messages_attachments_menu);
					// The item is looked up in the menu inflated just above, and its listener is
					// bound to this fragment and the selected thread's id, which is null when no
					// thread is selected.
					MenuItem menuItem52 = ((ThreadDetailBaseBinding) fragment9.getBinding()).toolbar.getMenu().findItem(R.id.attachments_menu);
					ThreadUI details53 = fragment9.getViewModel().getSelectedThread().getValue();
					menuItem52.setOnMenuItemClickListener(new AttachmentsMenuClickListener(fragment9, details53 != null ? details53.getId() : null));
				} else {
					((ThreadDetailBaseBinding) fragment9.getBinding()).toolbar.getMenu().clear();
				}
				break;
		}
	}
}
