package app.scores;

import app.athletics.AthleticsViewModel;
import app.athletics.databinding.AthleticsFragmentBinding;

public final class ScoreClickAction implements fn.a_2 {

    public interface Host { }

    public final Host host;

    public ScoreClickAction(Host host, int i) {
        this.host = host;
    }

    @Override
    public Object b() {
        AthleticsViewModel athleticsViewModel = ((AthleticsFragmentBinding) host).viewModel;
        if (athleticsViewModel != null) {
            athleticsViewModel.pagingController.source.refresh();
        }

        return null;
    }

}
