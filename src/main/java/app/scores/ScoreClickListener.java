/*
 * Handles a click on an athletics list item by posting the item's score to one of three fields of
 * the bound view model, chosen by the action code given at construction. The owner is cast to
 * AthleticsListItemBinding when clicked, and with no view model bound the click does nothing.
 */
package app.scores;

import android.view.View;

import app.athletics.AthleticsViewModel;
import app.databinding.AthleticsListItemBinding;
import app.providers2.AthleticsScoreScheduleUI;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreClickListener implements View.OnClickListener {

    public interface Owner { }


    public final Owner owner;
    /**
     * 1 posts to mutableDetailItem, 2 to mutableSelectedItemState, 3 to mutableFormsV2State; any
     * other value makes every click a no-op.
     */
    public final int action;

    public ScoreClickListener(Owner owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // A wrong owner type fails here with ClassCastException on the first click, not at
        // construction.
        AthleticsListItemBinding athleticsListItemBinding = (AthleticsListItemBinding) owner;
        Objects.requireNonNull(athleticsListItemBinding);
        switch(action) {
            case 1: {
                    AthleticsScoreScheduleUI athleticScore = athleticsListItemBinding.athleticScore;
                    AthleticsViewModel viewModel = athleticsListItemBinding.viewModel;
                    if (viewModel != null) {
                        Objects.requireNonNull(viewModel);
                        // Throws if the binding holds no score, before anything is posted.
                        Intrinsics.checkNotNullParameter(athleticScore, "athleticScore");
                        viewModel.mutableDetailItem.postValue(athleticScore);
                    }
                }
                break;
            case 2: {
                    AthleticsScoreScheduleUI athleticScore = athleticsListItemBinding.athleticScore;
                    AthleticsViewModel viewModel = athleticsListItemBinding.viewModel;
                    if (viewModel != null) {
                        Objects.requireNonNull(viewModel);
                        // Same steps as case 1; only the target field differs.
                        Intrinsics.checkNotNullParameter(athleticScore, "athleticScore");
                        viewModel.mutableSelectedItemState.postValue(athleticScore);
                    }
                }
                break;
            case 3: {
                    AthleticsScoreScheduleUI athleticScore = athleticsListItemBinding.athleticScore;
                    AthleticsViewModel viewModel = athleticsListItemBinding.viewModel;
                    if (viewModel != null) {
                        Objects.requireNonNull(viewModel);
                        // Same steps again, posting to the forms field instead.
                        Intrinsics.checkNotNullParameter(athleticScore, "athleticScore");
                        viewModel.mutableFormsV2State.postValue(athleticScore);
                    }
                }
                break;
        }
    }

}
