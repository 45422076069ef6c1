/*
 * Maps the seventeen form layouts of this module to their generated bindings. A resource id goes
 * through layoutIds to a local index from 1 to 17. getDataBinder switches on that index, checks
 * that the root view carries the exact tag string for the layout and constructs the matching
 * binding class. TagLookup holds the same tag strings mapped back to resource ids for getLayoutId.
 * Ids outside the table, view arrays and BR id names all yield null, and collectDependencies names
 * the other mappers to consult.
 */
package com.branelor.media.forms_v2.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding4.CheckBoxBindingImpl;
import app.binding4.ConstraintCheckBoxBindingImpl;
import app.binding4.CardCheckBoxBindingImpl;
import app.binding4.DateInputBindingImpl;
import app.binding4.RadioButtonBindingImpl;
import app.binding4.RadioButtonOptionBindingImpl;
import app.binding4.TextInputCounterBinding;
import app.binding4.AutoCompleteBinding;
import app.binding4.RecyclerBinding;
import app.binding4.EditTextCounterBinding;
import app.binding4.SliderBinding;
import app.binding4.RadioAutoCompleteBinding;
import app.binding4.QuestionRadioBinding;
import app.binding4.TextInputBinding;
import app.binding4.TimeInputBinding2;
import app.binding4.QuestionsListBinding;
import app.binding4.TimeInputBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Local index of each layout handled by this mapper
  private static final int LAYOUT_FORMEMPTYITEM = 1;
  /**
   * Indices run 1 to 17 in the same order as the puts below, and none of them is 0, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as not handled.
   */
  private static final int LAYOUT_FORMQUESTIONDATEITEM = 2;
  private static final int LAYOUT_FORMQUESTIONDATETIMEITEM = 3;
  private static final int LAYOUT_FORMQUESTIONEMAILITEM = 4;
  private static final int LAYOUT_FORMQUESTIONMULTIPLEOPTIONITEM = 5;
  private static final int LAYOUT_FORMQUESTIONMULTIPLESELECTITEM = 6;
  private static final int LAYOUT_FORMQUESTIONPHONEITEM = 7;
  private static final int LAYOUT_FORMQUESTIONSCALEOPTIONITEM = 8;
  private static final int LAYOUT_FORMQUESTIONSINGLEOPTIONITEM = 9;
  private static final int LAYOUT_FORMQUESTIONSINGLESELECTITEM = 10;
  private static final int LAYOUT_FORMQUESTIONTEXTITEM = 11;
  private static final int LAYOUT_FORMQUESTIONTIMEITEM = 12;
  private static final int LAYOUT_FORMV2DETAILSFRAGMENT = 13;
  private static final int LAYOUT_MULTIPLEOPTIONLISTITEM = 14;
  private static final int LAYOUT_MULTIPLESELECTIONITEM = 15;
  private static final int LAYOUT_SINGLEOPTIONLISTITEM = 16;
  private static final int LAYOUT_SINGLESELECTIONITEM = 17;

  /**
   * Keyed by R.layout resource id with a local index as value; the capacity of 17 matches the
   * seventeen puts in the static block, which runs once when the class is loaded, before any
   * lookup.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // Example: R.layout.form_empty_item maps to 1 and R.layout.single_selection_item to 17;
    // putting the same key twice would replace the earlier value.
    layoutIds.put(R.layout.form_empty_item, LAYOUT_FORMEMPTYITEM);
    layoutIds.put(R.layout.form_question_date_item, LAYOUT_FORMQUESTIONDATEITEM);
    layoutIds.put(R.layout.form_question_date_time_item, LAYOUT_FORMQUESTIONDATETIMEITEM);
    layoutIds.put(R.layout.form_question_email_item, LAYOUT_FORMQUESTIONEMAILITEM);
    layoutIds.put(R.layout.form_question_multiple_option_item, LAYOUT_FORMQUESTIONMULTIPLEOPTIONITEM);
    layoutIds.put(R.layout.form_question_multiple_select_item, LAYOUT_FORMQUESTIONMULTIPLESELECTITEM);
    layoutIds.put(R.layout.form_question_phone_item, LAYOUT_FORMQUESTIONPHONEITEM);
    layoutIds.put(R.layout.form_question_scale_option_item, LAYOUT_FORMQUESTIONSCALEOPTIONITEM);
    layoutIds.put(R.layout.form_question_single_option_item, LAYOUT_FORMQUESTIONSINGLEOPTIONITEM);
    layoutIds.put(R.layout.form_question_single_select_item, LAYOUT_FORMQUESTIONSINGLESELECTITEM);
    layoutIds.put(R.layout.form_question_text_item, LAYOUT_FORMQUESTIONTEXTITEM);
    layoutIds.put(R.layout.form_question_time_item, LAYOUT_FORMQUESTIONTIMEITEM);
    layoutIds.put(R.layout.form_v2_details_fragment, LAYOUT_FORMV2DETAILSFRAGMENT);
    layoutIds.put(R.layout.multiple_option_list_item, LAYOUT_MULTIPLEOPTIONLISTITEM);
    layoutIds.put(R.layout.multiple_selection_item, LAYOUT_MULTIPLESELECTIONITEM);
    layoutIds.put(R.layout.single_option_list_item, LAYOUT_SINGLEOPTIONLISTITEM);
    layoutIds.put(R.layout.single_selection_item, LAYOUT_SINGLESELECTIONITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is built afresh on each call and holds five mappers, the framework's base adapters
    // mapper first, then four app modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.core.DataBinderMapperImpl());
    result.add(new com.branelor.core_ui.DataBinderMapperImpl());
    result.add(new com.branelor.organization_provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.form_question_text_item yields 11 and reaches the
    // LAYOUT_FORMQUESTIONTEXTITEM case, while an id from another module yields 0 and goes straight
    // to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag is rejected before the switch with a RuntimeException, so the per-case
      // IllegalArgumentException only covers tags that are present but differ.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the tag layout/<layout name>_0 and constructs the class named in
        // its return. The binding class is not derived from the layout name; for example
        // form_empty_item produces a ConstraintCheckBoxBindingImpl, so the pairing lives only in
        // these cases.
        case  LAYOUT_FORMEMPTYITEM: {
          if ("layout/form_empty_item_0".equals(tag)) {
            return new ConstraintCheckBoxBindingImpl(bindingComponent, view);
          }
          // The message carries the layout name and the received tag; any mismatch, including the
          // tag of another layout from this table, ends here rather than falling through to the
          // next case.
          throw new IllegalArgumentException(g_2.a("The tag for form_empty_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONDATEITEM: {
          if ("layout/form_question_date_item_0".equals(tag)) {
            return new DateInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_date_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONDATETIMEITEM: {
          if ("layout/form_question_date_time_item_0".equals(tag)) {
            // Date-time and plain time questions use different classes: this case builds
            // TimeInputBindingImpl, while LAYOUT_FORMQUESTIONTIMEITEM below builds
            // TimeInputBinding2.
            return new TimeInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_date_time_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONEMAILITEM: {
          if ("layout/form_question_email_item_0".equals(tag)) {
            // Email and phone questions also differ: email builds TextInputCounterBinding and
            // phone builds EditTextCounterBinding.
            return new TextInputCounterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_email_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONMULTIPLEOPTIONITEM: {
          if ("layout/form_question_multiple_option_item_0".equals(tag)) {
            // Multiple option questions build AutoCompleteBinding while multiple select questions
            // build RecyclerBinding; the scale option case below builds SliderBinding.
            return new AutoCompleteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_multiple_option_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONMULTIPLESELECTITEM: {
          if ("layout/form_question_multiple_select_item_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_multiple_select_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONPHONEITEM: {
          if ("layout/form_question_phone_item_0".equals(tag)) {
            return new EditTextCounterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_phone_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONSCALEOPTIONITEM: {
          if ("layout/form_question_scale_option_item_0".equals(tag)) {
            return new SliderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_scale_option_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONSINGLEOPTIONITEM: {
          if ("layout/form_question_single_option_item_0".equals(tag)) {
            return new RadioAutoCompleteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_single_option_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONSINGLESELECTITEM: {
          if ("layout/form_question_single_select_item_0".equals(tag)) {
            return new QuestionRadioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_single_select_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONTEXTITEM: {
          if ("layout/form_question_text_item_0".equals(tag)) {
            return new TextInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_text_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMQUESTIONTIMEITEM: {
          if ("layout/form_question_time_item_0".equals(tag)) {
            return new TimeInputBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_question_time_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FORMV2DETAILSFRAGMENT: {
          if ("layout/form_v2_details_fragment_0".equals(tag)) {
            // The fragment layout shares this table with its list items, so the same tag check
            // applies to the fragment root as to each row.
            return new QuestionsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for form_v2_details_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MULTIPLEOPTIONLISTITEM: {
          if ("layout/multiple_option_list_item_0".equals(tag)) {
            return new CheckBoxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for multiple_option_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_MULTIPLESELECTIONITEM: {
          if ("layout/multiple_selection_item_0".equals(tag)) {
            return new CardCheckBoxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for multiple_selection_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SINGLEOPTIONLISTITEM: {
          if ("layout/single_option_list_item_0".equals(tag)) {
            return new RadioButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for single_option_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SINGLESELECTIONITEM: {
          if ("layout/single_selection_item_0".equals(tag)) {
            return new RadioButtonOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for single_selection_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached when the index is 0, that is when the layout id is not in layoutIds, or when an
    // index has no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is tested; when it is present the method still returns null,
      // since none of these layouts has a case that builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No BR id names are kept here, so every id maps to null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. Example: layout/form_question_text_item_0 gives
    // R.layout.form_question_text_item, and passing that id to layoutIds gives 11, so the two
    // tables round-trip.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    // The null test comes first because unboxing a missing entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagLookup {
    /**
     * Keys must equal, character for character, the strings that getDataBinder compares against;
     * if one is changed in only one place, getLayoutId and getDataBinder disagree about that
     * layout.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(17);

    static {
      // Each value uses the fully qualified R class, the same com.branelor.southeastky.R imported
      // above, so these ids are the keys of layoutIds.
      tagToLayoutId.put("layout/form_empty_item_0", com.branelor.southeastky.R.layout.form_empty_item);
      tagToLayoutId.put("layout/form_question_date_item_0", com.branelor.southeastky.R.layout.form_question_date_item);
      tagToLayoutId.put("layout/form_question_date_time_item_0", com.branelor.southeastky.R.layout.form_question_date_time_item);
      tagToLayoutId.put("layout/form_question_email_item_0", com.branelor.southeastky.R.layout.form_question_email_item);
      tagToLayoutId.put("layout/form_question_multiple_option_item_0", com.branelor.southeastky.R.layout.form_question_multiple_option_item);
      tagToLayoutId.put("layout/form_question_multiple_select_item_0", com.branelor.southeastky.R.layout.form_question_multiple_select_item);
      tagToLayoutId.put("layout/form_question_phone_item_0", com.branelor.southeastky.R.layout.form_question_phone_item);
      tagToLayoutId.put("layout/form_question_scale_option_item_0", com.branelor.southeastky.R.layout.form_question_scale_option_item);
      tagToLayoutId.put("layout/form_question_single_option_item_0", com.branelor.southeastky.R.layout.form_question_single_option_item);
      tagToLayoutId.put("layout/form_question_single_select_item_0", com.branelor.southeastky.R.layout.form_question_single_select_item);
      tagToLayoutId.put("layout/form_question_text_item_0", com.branelor.southeastky.R.layout.form_question_text_item);
      tagToLayoutId.put("layout/form_question_time_item_0", com.branelor.southeastky.R.layout.form_question_time_item);
      tagToLayoutId.put("layout/form_v2_details_fragment_0", com.branelor.southeastky.R.layout.form_v2_details_fragment);
      tagToLayoutId.put("layout/multiple_option_list_item_0", com.branelor.southeastky.R.layout.multiple_option_list_item);
      tagToLayoutId.put("layout/multiple_selection_item_0", com.branelor.southeastky.R.layout.multiple_selection_item);
      tagToLayoutId.put("layout/single_option_list_item_0", com.branelor.southeastky.R.layout.single_option_list_item);
      tagToLayoutId.put("layout/single_selection_item_0", com.branelor.southeastky.R.layout.single_selection_item);
    }
  }
}
