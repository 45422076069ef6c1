/*
 * Resolves the thirteen layouts of the assessment-submission screens (question forms, choice items
 * and dialogs) to their binding classes. getDataBinder turns a layout resource id into a local
 * code 1 to 13 through layoutCodes. It checks that the root view's tag equals the matching
 * "layout/<name>_0" string and then constructs that binding. getLayoutId goes the other way
 * through LayoutTags. Both tables are filled in static initializers, so they are complete before
 * any instance method runs. Layouts from other modules are left to the mappers returned by
 * collectDependencies.
 */
package com.branelor.rooms.assessments.submit_view;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.branelor.southeastky.R;

import app.databinding4.CheckBoxBindingImpl;
import app.databinding4.CheckBoxItemBindingImpl;
import app.databinding4.DropdownQuestionBindingImpl;
import app.databinding4.DropdownQuestionListBindingImpl;
import app.databinding4.ExitButtonsBindingImpl;
import app.databinding4.OptionCheckBoxBindingImpl;
import app.databinding4.QuestionItemBindingImpl;
import app.databinding4.QuestionsScreenBindingImpl;
import app.databinding4.QuizProgressBindingImpl;
import app.databinding4.SaveResumeBinding;
import app.databinding4.SelectedCountTextBindingImpl;
import app.databinding4.SubmitQuestionFormBindingImpl;
import app.databinding4.SubmitQuestionFormV2BindingImpl;

import app.di.ComponentModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes follow the alphabetical order of the layout names, and each must equal its case label in
   * getDataBinder. If one is renumbered without its case, that layout builds another layout's
   * binding or falls through to null.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(13);

  static  {
    layoutCodes.put(R.layout.dropdown_choice_item, 1);
    layoutCodes.put(R.layout.dropdown_header_item, 2);
    layoutCodes.put(R.layout.multi_choice_simple_item, 3);
    layoutCodes.put(R.layout.question_long_answer, 4);
    layoutCodes.put(R.layout.question_multi_choice_answer, 5);
    layoutCodes.put(R.layout.question_short_answer, 6);
    layoutCodes.put(R.layout.question_single_choice_answer, 7);
    layoutCodes.put(R.layout.save_and_exit_dialog, 8);
    layoutCodes.put(R.layout.single_choice_simple_item, 9);
    layoutCodes.put(R.layout.submit_assessment_dialog, 10);
    layoutCodes.put(R.layout.submit_assessment_fragment, 11);
    layoutCodes.put(R.layout.submit_question_header, 12);
    layoutCodes.put(R.layout.unable_to_save_dialog, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers. The assessments provider mapper listed here in turn
    // lists the api mapper, which this list does not name.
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
    // An unknown id reads as 0 from the SparseIntArray and skips the whole block.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names differ from layout names, so this switch sets the pairing. For
      // example, code 11 with the tag "layout/submit_assessment_fragment_0" builds
      // QuestionsScreenBindingImpl, and code 12 builds QuestionItemBindingImpl for
      // submit_question_header.
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, "_0" suffix included. Any other tag makes the case throw
          // rather than return null.
          if ("layout/dropdown_choice_item_0".equals(tag)) {
            return new OptionCheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for dropdown_choice_item is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/dropdown_header_item_0".equals(tag)) {
            return new SelectedCountTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for dropdown_header_item is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/multi_choice_simple_item_0".equals(tag)) {
            return new CheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for multi_choice_simple_item is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/question_long_answer_0".equals(tag)) {
            return new SubmitQuestionFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for question_long_answer is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/question_multi_choice_answer_0".equals(tag)) {
            return new DropdownQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for question_multi_choice_answer is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/question_short_answer_0".equals(tag)) {
            return new SubmitQuestionFormV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for question_short_answer is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/question_single_choice_answer_0".equals(tag)) {
            return new DropdownQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for question_single_choice_answer is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/save_and_exit_dialog_0".equals(tag)) {
            return new SaveResumeBinding(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for save_and_exit_dialog is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/single_choice_simple_item_0".equals(tag)) {
            return new CheckBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for single_choice_simple_item is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/submit_assessment_dialog_0".equals(tag)) {
            return new QuizProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for submit_assessment_dialog is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/submit_assessment_fragment_0".equals(tag)) {
            return new QuestionsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for submit_assessment_fragment is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/submit_question_header_0".equals(tag)) {
            return new QuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for submit_question_header is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/unable_to_save_dialog_0".equals(tag)) {
            return new ExitButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for unable_to_save_dialog is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutCodes has no entry for the id, because each code 1 to 13 returns or
    // throws in its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] supplies the tag. After the check, the method returns null whatever the
    // layout.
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
    // Exact-string lookup, once the static block has registered the tag. For example,
    // "layout/question_short_answer_0" maps to R.layout.question_short_answer, and an unknown tag
    // gives 0.
    Integer tmpVal = LayoutTags.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTags {
    /**
     * Capacity 13 matches the thirteen layouts in layoutCodes. The tag strings passed below are
     * the same ones getDataBinder compares against.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(13);

    static {
      // Each helper call registers four tag/layout pairs.
      ComponentModule.putEntries(R.layout.dropdown_choice_item,tagLayoutIds,"layout/dropdown_choice_item_0",R.layout.dropdown_header_item,"layout/dropdown_header_item_0",R.layout.multi_choice_simple_item,"layout/multi_choice_simple_item_0",R.layout.question_long_answer,"layout/question_long_answer_0");
      // As written, each layout id sits directly before its tag string. The first id comes before
      // the map argument, and its tag follows the map. Keeping each id beside its own tag is what
      // ties a layout to its string.
      ComponentModule.putEntries(R.layout.question_multi_choice_answer,tagLayoutIds,"layout/question_multi_choice_answer_0",R.layout.question_short_answer,"layout/question_short_answer_0",R.layout.question_single_choice_answer,"layout/question_single_choice_answer_0",R.layout.save_and_exit_dialog,"layout/save_and_exit_dialog_0");
      ComponentModule.putEntries(R.layout.single_choice_simple_item,tagLayoutIds,"layout/single_choice_simple_item_0",R.layout.submit_assessment_dialog,"layout/submit_assessment_dialog_0",R.layout.submit_assessment_fragment,"layout/submit_assessment_fragment_0",R.layout.submit_question_header,"layout/submit_question_header_0");
      // The thirteenth layout is added directly, since the helper calls above take layouts in
      // groups of four and thirteen leaves one over.
      tagLayoutIds.put("layout/unable_to_save_dialog_0", R.layout.unable_to_save_dialog);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
