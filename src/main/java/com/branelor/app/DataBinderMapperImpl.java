/*
 * Picks the data-binding class for sixteen app layouts and lists the mappers of the modules the
 * app depends on. A static table turns a layout resource id into a local number from 1 to 16.
 * getDataBinder switches on that number, checks the root view's tag against the one string
 * expected for that layout, and builds the matching binding class. getLayoutId goes the other way,
 * from tag string to layout id, through LayoutTags. Both tables are filled in static initializers
 * before any lookup reads them, and collectDependencies returns 56 further mappers.
 */
package com.branelor.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.binding.CheckBoxBindingImpl;
import app.binding.ConstraintBindingImpl;
import app.binding.EventsClickBinding;
import app.binding.FeedFragmentBindingImpl;
import app.binding.FeedItemBinding;
import app.binding.HomeFeedItemBinding;
import app.binding.HomeFragmentBinding2;
import app.binding.HomeMenuBinding;
import app.binding.IconItemBindingImpl;
import app.binding.LiveFeedFragmentBinding;
import app.binding.LiveFeedListItemBinding;
import app.binding.NewsItemBinding;
import app.binding.SchoolItemBinding;
import app.binding.SchoolsMenuBinding;
import app.binding.SectionsMenuBindingImpl;
import app.binding.SubscribeMenuBinding;

import app.di.ComponentModule;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized 60 for the 56 mappers added below. This is only an initial capacity, so adding
        // more entries still works.
        ArrayList<DataBinderMapper> result = new ArrayList<>(60);
        // Each entry is a fresh instance made on every call, and the list keeps the order in which
        // entries are added.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.api.DataBinderMapperImpl());
        result.add(new com.branelor.app.classes_menu.DataBinderMapperImpl());
        result.add(new com.branelor.app.filters.DataBinderMapperImpl());
        result.add(new com.branelor.app.submit_assignment.DataBinderMapperImpl());
        result.add(new com.branelor.assignments_list.provider.DataBinderMapperImpl());
        result.add(new com.branelor.attachments.DataBinderMapperImpl());
        result.add(new com.branelor.auth.login.DataBinderMapperImpl());
        result.add(new com.branelor.auth.provider.DataBinderMapperImpl());
        result.add(new com.branelor.badges.DataBinderMapperImpl());
        result.add(new com.branelor.calendar.provider.DataBinderMapperImpl());
        result.add(new com.branelor.calendar.ui.DataBinderMapperImpl());
        result.add(new com.branelor.chat.provider.DataBinderMapperImpl());
        result.add(new com.branelor.class_section_menu.DataBinderMapperImpl());
        result.add(new com.branelor.classwork.ui.DataBinderMapperImpl());
        result.add(new com.branelor.core.DataBinderMapperImpl());
        result.add(new com.branelor.core_ui.DataBinderMapperImpl());
        result.add(new com.branelor.db.DataBinderMapperImpl());
        result.add(new com.branelor.gallery.DataBinderMapperImpl());
        result.add(new com.branelor.image_editor.DataBinderMapperImpl());
        result.add(new com.branelor.materials.documents.provider.DataBinderMapperImpl());
        result.add(new com.branelor.materials.documents.ui.DataBinderMapperImpl());
        result.add(new com.branelor.media.athletics.provider.DataBinderMapperImpl());
        result.add(new com.branelor.media.athletics.ui.DataBinderMapperImpl());
        result.add(new com.branelor.media.dining.provider.DataBinderMapperImpl());
        result.add(new com.branelor.media.dining.ui.DataBinderMapperImpl());
        result.add(new com.branelor.media.events.provider.DataBinderMapperImpl());
        result.add(new com.branelor.media.events.ui.DataBinderMapperImpl());
        result.add(new com.branelor.media.forms.provider.DataBinderMapperImpl());
        result.add(new com.branelor.media.forms.ui.DataBinderMapperImpl());
        result.add(new com.branelor.media.forms_v2.details.DataBinderMapperImpl());
        result.add(new com.branelor.media.forms_v2.ui.DataBinderMapperImpl());
        result.add(new com.branelor.media.news.provider.DataBinderMapperImpl());
        result.add(new com.branelor.media.news.ui.DataBinderMapperImpl());
        result.add(new com.branelor.media.notifications.ui.DataBinderMapperImpl());
        result.add(new com.branelor.media.pages.provider.DataBinderMapperImpl());
        result.add(new com.branelor.media.pages.ui.DataBinderMapperImpl());
        result.add(new com.branelor.media.settings.provider.DataBinderMapperImpl());
        result.add(new com.branelor.media.settings.ui.DataBinderMapperImpl());
        result.add(new com.branelor.media.staff.provider.DataBinderMapperImpl());
        result.add(new com.branelor.media.staff.ui.DataBinderMapperImpl());
        result.add(new com.branelor.organization_provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.assessments.graded_view.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.assessments.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.assessments.submit_view.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.class_info.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.class_info.ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.classes_provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.info_provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.message_thread.ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.messages.list.ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.streams.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.streams.ui.DataBinderMapperImpl());
        result.add(new com.branelor.selection_bottom_dialog.DataBinderMapperImpl());
        result.add(new com.branelor.submit_assignment_provider.DataBinderMapperImpl());
        result.add(new com.branelor.theme.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keys are R.layout resource ids and values are the local case numbers used by the switch in
     * getDataBinder. The capacity of 16 matches the sixteen puts in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        // Local numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0
        // means a layout this mapper does not know, and every value must stay above 0 for the
        // check in getDataBinder to see it. Adding a layout needs a put here, a case with the same
        // number in the switch, and its tag in LayoutTags.
        layoutIds.put(R.layout.combined_feed_fragment, 1);
        layoutIds.put(R.layout.empty_fragment, 2);
        layoutIds.put(R.layout.events_home_feed_list_item, 3);
        layoutIds.put(R.layout.events_home_feed_see_all_item, 4);
        layoutIds.put(R.layout.home_feed_list_live_feed_item, 5);
        layoutIds.put(R.layout.home_feed_list_news_item, 6);
        layoutIds.put(R.layout.home_fragment, 7);
        layoutIds.put(R.layout.live_feed_fragment, 8);
        layoutIds.put(R.layout.live_feed_list_item, 9);
        layoutIds.put(R.layout.main_activity, 10);
        layoutIds.put(R.layout.schools_menu_fragment, 11);
        layoutIds.put(R.layout.schools_menu_item, 12);
        layoutIds.put(R.layout.schools_menu_subscribe, 13);
        layoutIds.put(R.layout.schools_menu_subscribe_item, 14);
        layoutIds.put(R.layout.sections_menu_fragment, 15);
        layoutIds.put(R.layout.sections_menu_item, 16);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id missing from the table yields 0, which skips the whole block and falls
        // through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, so a known layout whose root view has no tag
            // fails here instead of giving a null result.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, compared by calling equals on the literal.
            // A tag that is not a String, or a String with any other text, never matches and ends
            // in the IllegalArgumentException.
            switch (localizedLayoutId) {
                case 1: {
                    // For example, R.layout.combined_feed_fragment looks up 1 and lands here, and
                    // a root tagged layout/combined_feed_fragment_0 yields a new
                    // FeedFragmentBindingImpl for that view and component.
                    if ("layout/combined_feed_fragment_0".equals(tag)) {
                        return new FeedFragmentBindingImpl(bindingComponent, view);
                    }
                    // Reached only when the layout is known but its tag differs. The call fails
                    // instead of falling back to null.
                    throw new IllegalArgumentException(g_2.a("The tag for combined_feed_fragment is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/empty_fragment_0".equals(tag)) {
                        return new ConstraintBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for empty_fragment is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/events_home_feed_list_item_0".equals(tag)) {
                        return new HomeFeedItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for events_home_feed_list_item is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/events_home_feed_see_all_item_0".equals(tag)) {
                        return new EventsClickBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for events_home_feed_see_all_item is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/home_feed_list_live_feed_item_0".equals(tag)) {
                        return new FeedItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for home_feed_list_live_feed_item is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/home_feed_list_news_item_0".equals(tag)) {
                        return new NewsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for home_feed_list_news_item is invalid. Received: ", tag));
                }
                case 7: {
                    // Example: R.layout.home_fragment maps to 7 in layoutIds. A tag of
                    // layout/home_fragment_0 builds HomeFragmentBinding2, while
                    // layout/home_fragment_1 reaches the throw below.
                    if ("layout/home_fragment_0".equals(tag)) {
                        return new HomeFragmentBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for home_fragment is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/live_feed_fragment_0".equals(tag)) {
                        return new LiveFeedFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for live_feed_fragment is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/live_feed_list_item_0".equals(tag)) {
                        return new LiveFeedListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for live_feed_list_item is invalid. Received: ", tag));
                }
                case 10: {
                    // This case pairs the main_activity layout with HomeMenuBinding. The pairing
                    // is fixed only by this case, not by matching names.
                    if ("layout/main_activity_0".equals(tag)) {
                        return new HomeMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for main_activity is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/schools_menu_fragment_0".equals(tag)) {
                        return new SchoolsMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for schools_menu_fragment is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/schools_menu_item_0".equals(tag)) {
                        return new SchoolItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for schools_menu_item is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/schools_menu_subscribe_0".equals(tag)) {
                        return new SubscribeMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for schools_menu_subscribe is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/schools_menu_subscribe_item_0".equals(tag)) {
                        // The schools_menu_subscribe_item layout is bound with
                        // CheckBoxBindingImpl, so the case number is the only link between the
                        // layout and the class.
                        return new CheckBoxBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for schools_menu_subscribe_item is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/sections_menu_fragment_0".equals(tag)) {
                        return new SectionsMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for sections_menu_fragment is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/sections_menu_item_0".equals(tag)) {
                        return new IconItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for sections_menu_item is invalid. Received: ", tag));
                }
            }
        }
        // Reached for any layoutId not in layoutIds, and also for a positive number that has no
        // case in the switch.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked. This method has no switch, so a known layout with
        // a tagged first view still returns null, while a null tag throws.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, the same value given for any tag that is not in the map.
        if (tag == null) {
            return 0;
        }
        // Reads only LayoutTags.layoutIdsByTag, so the answer depends on what its static block
        // registered. This first access to LayoutTags is what runs that static block.
        final Integer tmpVal = DataBinderMapperImpl.LayoutTags.layoutIdsByTag.get(tag);
        // The null check comes before auto-unboxing, so an unknown tag gives 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutTags {
        /**
         * Holds the reverse of the check in getDataBinder: tag strings mapped to R.layout ids. Its
         * tags must equal the literals in the switch cases, or getLayoutId and getDataBinder will
         * disagree about a layout.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(16);

        static {
            // each call registers four layout tags with their layout ids
            ComponentModule.putEntries(R.layout.combined_feed_fragment, layoutIdsByTag, "layout/combined_feed_fragment_0", R.layout.empty_fragment, "layout/empty_fragment_0", R.layout.events_home_feed_list_item, "layout/events_home_feed_list_item_0", R.layout.events_home_feed_see_all_item, "layout/events_home_feed_see_all_item_0");
            // Together with the call above and the two below, these calls cover the sixteen
            // layouts of layoutIds in the same order, four per call. In each call the first layout
            // id comes before the map, and each later id comes just before its tag.
            ComponentModule.putEntries(R.layout.home_feed_list_live_feed_item, layoutIdsByTag, "layout/home_feed_list_live_feed_item_0", R.layout.home_feed_list_news_item, "layout/home_feed_list_news_item_0", R.layout.home_fragment, "layout/home_fragment_0", R.layout.live_feed_fragment, "layout/live_feed_fragment_0");
            ComponentModule.putEntries(R.layout.live_feed_list_item, layoutIdsByTag, "layout/live_feed_list_item_0", R.layout.main_activity, "layout/main_activity_0", R.layout.schools_menu_fragment, "layout/schools_menu_fragment_0", R.layout.schools_menu_item, "layout/schools_menu_item_0");
            ComponentModule.putEntries(R.layout.schools_menu_subscribe, layoutIdsByTag, "layout/schools_menu_subscribe_0", R.layout.schools_menu_subscribe_item, "layout/schools_menu_subscribe_item_0", R.layout.sections_menu_fragment, "layout/sections_menu_fragment_0", R.layout.sections_menu_item, "layout/sections_menu_item_0");
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id; nothing in this mapper turns BR ids into names.
        return null;
    }
}
