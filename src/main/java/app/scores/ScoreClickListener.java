package app.scores;

import android.view.View;

import app.athletics.AthleticsViewModel;
import app.athletics.databinding.AthleticsListItemBinding;
import app.athletics.databinding.AthleticsListItemBinding2;
import app.providers2.AthleticsScoreSchedule;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreClickListener implements View.OnClickListener {

    public interface Owner { }


    public final Owner owner;
    public final int action;

    public ScoreClickListener(Owner owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        AthleticsListItemBinding athleticsListItemBinding = (AthleticsListItemBinding2) owner;
        Objects.requireNonNull(athleticsListItemBinding);
        switch(action) {
            case 1: {
                    AthleticsScoreSchedule athleticScore = athleticsListItemBinding.athleticScore;
                    AthleticsViewModel viewModel = athleticsListItemBinding.viewModel;
                    if (viewModel != null) {
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(athleticScore, "athleticScore");
                        viewModel.mutableDetailItem.j(athleticScore);
                    }
                }
                break;
            case 2: {
                    AthleticsScoreSchedule athleticScore = athleticsListItemBinding.athleticScore;
                    AthleticsViewModel viewModel = athleticsListItemBinding.viewModel;
                    if (viewModel != null) {
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(athleticScore, "athleticScore");
                        viewModel.mutableSelectedItem.j(athleticScore);
                    }
                }
                break;
            case 3: {
                    AthleticsScoreSchedule athleticScore = athleticsListItemBinding.athleticScore;
                    AthleticsViewModel viewModel = athleticsListItemBinding.viewModel;
                    if (viewModel != null) {
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(athleticScore, "athleticScore");
                        viewModel.mutableFormItem.j(athleticScore);
                    }
                }
                break;
        }
    }

}
