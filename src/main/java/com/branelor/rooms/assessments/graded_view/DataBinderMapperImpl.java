/*
 * Resolves the three assessment-result layouts to binding classes. A layout id becomes a local
 * code 1 to 3 through layoutCodes. The root view's tag must then equal "layout/<name>_0" before
 * the binding is built. LayoutTags maps from tag back to layout id, so a layout must appear in
 * both tables to resolve both ways.
 */
package com.branelor.rooms.assessments.graded_view;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.branelor.southeastky.R;

import assessment.AnswerItemBindingImpl;
import assessment.QuestionItemBindingImpl;
import assessment.ResultsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values are the local codes that pick a switch case in getDataBinder, and each must equal its
   * case label.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static  {
    layoutCodes.put(R.layout.choice_question_result_list_item, 1);
    layoutCodes.put(R.layout.graded_assessment_fragment, 2);
    layoutCodes.put(R.layout.text_question_result_list_item, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.assessments.provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table reads as 0, which skips the block and falls through to the final
    // null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.graded_assessment_fragment gives code 2, and the tag
      // "layout/graded_assessment_fragment_0" yields a ResultsBindingImpl. Any other non-null tag
      // throws IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag of any type is compared, and a non-String
          // tag fails the test.
          if ("layout/choice_question_result_list_item_0".equals(tag)) {
            return new AnswerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for choice_question_result_list_item is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/graded_assessment_fragment_0".equals(tag)) {
            return new ResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for graded_assessment_fragment is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/text_question_result_list_item_0".equals(tag)) {
            return new QuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for text_question_result_list_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for ids missing from layoutCodes, because every case 1 to 3 returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] supplies the tag. After that check, the method returns null for every layout
    // id.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup is by exact string. For example, "layout/text_question_result_list_item_0" gives
    // R.layout.text_question_result_list_item.
    Integer tmpVal = LayoutTags.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTags {
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(3);

    static {
      tagLayoutIds.put("layout/choice_question_result_list_item_0", R.layout.choice_question_result_list_item);
      tagLayoutIds.put("layout/graded_assessment_fragment_0", R.layout.graded_assessment_fragment);
      tagLayoutIds.put("layout/text_question_result_list_item_0", R.layout.text_question_result_list_item);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
