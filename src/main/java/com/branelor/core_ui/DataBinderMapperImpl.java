/*
 * Binds ten shared UI layouts to their binding classes, among them dialogs, a switch, a progress
 * button and a web view fragment. A layout id goes through layoutIds to an index from 1 to 10. The
 * root view's tag must then equal "layout/<name>_0" for that index, and the switch builds the
 * matching binding. getLayoutId maps such tags back through TagLookup. branelor_switch is the one
 * layout that also accepts several root views: the View[] overload builds a TextPairBinding from
 * the whole array, and the single-view path wraps its view in a one-element array for the same
 * constructor.
 */
package com.branelor.core_ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.binding2.AddDocumentBinding;
import app.binding2.DownloadProgressBinding;
import app.binding2.InsertLinkBinding;
import app.binding2.LinkInputBinding;
import app.binding2.QuestionInputBinding;
import app.binding2.GotItBinding;
import app.binding2.ProgressBinding;
import app.binding2.TextPairBinding;
import app.binding2.TitleBinding;
import app.binding2.WebViewFragmentBinding;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indexes 1 to 10 follow the order below and pick a case in getDataBinder; ids not listed read
     * back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);

    static {
        layoutIds.put(R.layout.branelor_switch, 1);
        layoutIds.put(R.layout.download_progress_button, 2);
        layoutIds.put(R.layout.fragment_add_document_dialog, 3);
        layoutIds.put(R.layout.fragment_insert_link_dialog, 4);
        layoutIds.put(R.layout.fragment_insert_url_dialog, 5);
        layoutIds.put(R.layout.have_question_view, 6);
        layoutIds.put(R.layout.item_bread_crumb, 7);
        layoutIds.put(R.layout.onboarding_dialog, 8);
        layoutIds.put(R.layout.progress_indicator_dialog, 9);
        layoutIds.put(R.layout.webview_fragment, 10);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list of three mappers on each call, in the order added.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.branelor.core.DataBinderMapperImpl());
        mappers.add(new com.branelor.theme.DataBinderMapperImpl());
        return mappers;
    }

    public static class TagLookup {
        /**
         * Keys are the exact tags the binder compares against, and values are the same layout ids
         * stored in layoutIds, so the two tables must change together.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(10);

        static {
            tagToLayoutId.put("layout/branelor_switch_0", R.layout.branelor_switch);
            tagToLayoutId.put("layout/download_progress_button_0", R.layout.download_progress_button);
            tagToLayoutId.put("layout/fragment_add_document_dialog_0", R.layout.fragment_add_document_dialog);
            tagToLayoutId.put("layout/fragment_insert_link_dialog_0", R.layout.fragment_insert_link_dialog);
            tagToLayoutId.put("layout/fragment_insert_url_dialog_0", R.layout.fragment_insert_url_dialog);
            tagToLayoutId.put("layout/have_question_view_0", R.layout.have_question_view);
            tagToLayoutId.put("layout/item_bread_crumb_0", R.layout.item_bread_crumb);
            tagToLayoutId.put("layout/onboarding_dialog_0", R.layout.onboarding_dialog);
            tagToLayoutId.put("layout/progress_indicator_dialog_0", R.layout.progress_indicator_dialog);
            tagToLayoutId.put("layout/webview_fragment_0", R.layout.webview_fragment);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int index = layoutIds.get(layoutId);
        // Layout ids this class does not hold give index 0 and a null result before the tag is
        // read.
        if (index <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no tag is an error, not a miss.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts one exact tag and otherwise throws IllegalArgumentException naming its
        // layout. For example, layoutId have_question_view gives index 6, and only the tag
        // "layout/have_question_view_0" yields a QuestionInputBinding.
        switch (index) {
            case 1:
                if ("layout/branelor_switch_0".equals(tag)) {
                    // TextPairBinding takes a View array, so the single root is wrapped in a
                    // one-element array, matching what the multi-view overload passes.
                    return new TextPairBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(g_2.a("The tag for branelor_switch is invalid. Received: ", tag));
            case 2:
                if ("layout/download_progress_button_0".equals(tag)) {
                    return new DownloadProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for download_progress_button is invalid. Received: ", tag));
            case 3:
                if ("layout/fragment_add_document_dialog_0".equals(tag)) {
                    return new AddDocumentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for fragment_add_document_dialog is invalid. Received: ", tag));
            case 4:
                if ("layout/fragment_insert_link_dialog_0".equals(tag)) {
                    return new InsertLinkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for fragment_insert_link_dialog is invalid. Received: ", tag));
            case 5:
                if ("layout/fragment_insert_url_dialog_0".equals(tag)) {
                    return new LinkInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for fragment_insert_url_dialog is invalid. Received: ", tag));
            case 6:
                if ("layout/have_question_view_0".equals(tag)) {
                    return new QuestionInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for have_question_view is invalid. Received: ", tag));
            case 7:
                if ("layout/item_bread_crumb_0".equals(tag)) {
                    return new TitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for item_bread_crumb is invalid. Received: ", tag));
            case 8:
                if ("layout/onboarding_dialog_0".equals(tag)) {
                    return new GotItBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for onboarding_dialog is invalid. Received: ", tag));
            case 9:
                if ("layout/progress_indicator_dialog_0".equals(tag)) {
                    return new ProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for progress_indicator_dialog is invalid. Received: ", tag));
            case 10:
                if ("layout/webview_fragment_0".equals(tag)) {
                    return new WebViewFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(g_2.a("The tag for webview_fragment is invalid. Received: ", tag));
            // Any index outside 1 to 10 returns null.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays go straight to the final return of null.
        if (!(views == null || views.length == 0)) {
            int index = layoutIds.get(layoutId);
            if (index <= 0) {
                return null;
            }
            // Only the first view's tag is checked, and it decides the layout for the whole array.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (index == 1) {
                if ("layout/branelor_switch_0".equals(tag)) {
                    return new TextPairBinding(bindingComponent, views);
                }
                throw new IllegalArgumentException(g_2.a("The tag for branelor_switch is invalid. Received: ", tag));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // Null or unknown tags give 0; "layout/webview_fragment_0" gives
        // R.layout.webview_fragment.
        if (tag == null || (layoutId = TagLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id is translated; every id maps to null.
    return null;
  }

}
