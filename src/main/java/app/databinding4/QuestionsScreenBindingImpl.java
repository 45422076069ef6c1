/*
 * Binds the questions screen to a SubmitAssessmentViewModel. Three LiveData values from the view
 * model drive the submit button's visibility and enabled state and the loading indicator, while
 * the title variable drives the toolbar. Setters and LiveData change callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings clears the mask under the lock, re-registers
 * observers for the LiveData it reads, and updates only the views tied to the dirty bits.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.submit.SubmitAssessmentViewModel;
import app.di3.Event;
import app.rooms.threads.SelectionClickListener;
import com.branelor.core_ui.customviews.WaitProgress;
import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.ui.binding3.ViewBindings;
import quiz.ui.QuestionUI;

import java.util.List;

public class QuestionsScreenBindingImpl extends QuestionsScreenBinding implements SelectionClickListener.SelectionHost {
   public final View.OnClickListener backClickListener;
   public long dirtyFlags;
   public final View.OnClickListener submitClickListener;
   public final MaterialButton submitButton;
   public static final SparseIntArray viewIds;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      ids.put(R.id.appBarLayout, 4);
      viewIds.put(R.id.nestedScrollView, 5);
      viewIds.put(R.id.rv_questions, 6);
   }

   public QuestionsScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
   }

   private QuestionsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 3 reserves one observer slot per LiveData: 0 answers, 1 loading, 2
      // canSubmit. View slot 1 is the toolbar, 2 the submit button and 3 the loading view, and
      // slots 4 to 6 come from viewIds.
      super(bindingComponent, root, 3, (AppBarLayout)bindings[4], (NestedScrollView)bindings[5], (WaitProgress)bindings[3], (RecyclerView)bindings[6], (MaterialToolbar)bindings[1]);
      this.dirtyFlags = -1L;
      ((FrameLayout)bindings[0]).setTag((Object)null);
      MaterialButton boundSubmitButton = (MaterialButton)bindings[2];
      this.submitButton = boundSubmitButton;
      boundSubmitButton.setTag((Object)null);
      this.loadingView.setTag((Object)null);
      this.toolbar.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Listener id 1 is attached to the toolbar navigation and id 2 to the submit button in
      // executeBindings, both with this binding as host.
      this.backClickListener = new SelectionClickListener(this, 1);
      this.submitClickListener = new SelectionClickListener(this, 2);
      this.invalidateAll();
   }

   /**
    * fieldId 0 means the LiveData value itself changed. Returning true tells the caller the
    * binding needs a rebind, and any other id is ignored.
    */
   private boolean onChangeViewModelAnswersLiveData(LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Same pattern as the answers handler, but it marks bit 4 for the canSubmit input.
    */
   private boolean onChangeViewModelCanSubmitLiveData(LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Same pattern, marking bit 2 for the loading LiveData.
    */
   private boolean onChangeViewModelLoading(LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      } else {
         return false;
      }
   }

   // Dirty flag bits: 1 = answers, 2 = loading, 4 = canSubmit, 8 = title, 16 = viewModel, 32 = full rebind.
   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String currentTitle = this.title;
      SubmitAssessmentViewModel currentViewModel = this.viewModel;
      // Bits 8 (title) and 32 (full rebind) refresh the toolbar title.
      long titleDirty = 0x28L & flags;
      boolean hasAnswers;
      Boolean loading;
      boolean canSubmit;
      // 0x37 covers every bit except title: answers, loading, canSubmit, viewModel and full
      // rebind.
      if ((0x37L & flags) != 0L) {
         // A new view model (16) or a full rebind (32) re-reads all three LiveData, as does each
         // value's own change bit. For example, flags 0x10 reads answers, loading and canSubmit.
         if ((flags & 0x31L) != 0L) {
            LiveData<List<QuestionUI>> answersData;
            if (currentViewModel != null) {
               answersData = currentViewModel.getAnswersLiveData();
            } else {
               answersData = null;
            }
            // Registering slot 0 with the current LiveData moves the observer to the new view
            // model's data, or drops it when the data is null. Later value changes then arrive
            // through onFieldChange.
            this.updateLiveDataRegistration(0, answersData);
            List<QuestionUI> answers;
            if (answersData != null) {
               answers = answersData.getValue();
            } else {
               answers = null;
            }
            // The submit button is hidden only for an empty list. A null view model or null list
            // counts as having answers, so the button is shown.
            hasAnswers = !(answers != null ? answers.isEmpty() : false);
         } else {
            hasAnswers = false;
         }

         if ((flags & 0x32L) != 0L) {
            LiveData<Event<Boolean>> loadingData;
            if (currentViewModel != null) {
               loadingData = currentViewModel.getLoading();
            } else {
               loadingData = null;
            }
            this.updateLiveDataRegistration(1, loadingData);
            Event<Boolean> loadingEvent;
            if (loadingData != null) {
               loadingEvent = loadingData.getValue();
            } else {
               loadingEvent = null;
            }
            if (loadingEvent != null) {
               // The loading flag is the Event's content. A missing view model, LiveData value or
               // event leaves it null.
               loading = (Boolean)loadingEvent.getContent();
            } else {
               loading = null;
            }
         } else {
            loading = null;
         }

         if ((flags & 0x34L) != 0L) {
            LiveData<Boolean> canSubmitData;
            if (currentViewModel != null) {
               canSubmitData = currentViewModel.getCanSubmitLiveData();
            } else {
               canSubmitData = null;
            }
            this.updateLiveDataRegistration(2, canSubmitData);
            // A null view model, LiveData or value unboxes to false, which disables submit.
            canSubmit = ViewDataBinding.safeUnbox(canSubmitData != null ? canSubmitData.getValue() : null);
         } else {
            canSubmit = false;
         }
      } else {
         hasAnswers = false;
         canSubmit = false;
         loading = null;
      }

      // Only canSubmit (4), viewModel (16) or full rebind (32) change the enabled state.
      if ((0x34L & flags) != 0L) {
         this.submitButton.setEnabled(canSubmit);
      }

      if ((flags & 0x31L) != 0L) {
         ViewBindings.setVisible(this.submitButton, hasAnswers);
      }

      // Listeners are attached only on a full rebind, which the constructor triggers through
      // invalidateAll, not on every value change.
      if ((0x20L & flags) != 0L) {
         this.submitButton.setOnClickListener(this.submitClickListener);
         this.toolbar.setNavigationOnClickListener(this.backClickListener);
      }

      if ((flags & 0x32L) != 0L) {
         // Can pass null when no loading value exists; ViewBindings.setVisible receives the boxed
         // Boolean as it is.
         ViewBindings.setVisible(this.loadingView, loading);
      }

      if (titleDirty != 0L) {
         this.toolbar.setTitle(currentTitle);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 32 alone passes every mask in executeBindings, so one pass rebinds all views and
         // re-registers all three observers.
         this.dirtyFlags = 32L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Dispatches by the observer slot given to updateLiveDataRegistration; any other slot
      // reports no change.
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelAnswersLiveData((LiveData)object, fieldId);
      case 1:
         return this.onChangeViewModelLoading((LiveData)object, fieldId);
      case 2:
         return this.onChangeViewModelCanSubmitLiveData((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setTitle(String title) {
      this.title = title;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(40);
      this.requestRebind();
   }

   @Override
   public void setViewModel(SubmitAssessmentViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }
      this.notifyPropertyChanged(45);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
