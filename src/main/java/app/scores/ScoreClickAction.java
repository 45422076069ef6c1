/*
 * When invoked, casts the host to AthleticsFragmentBinding and refreshes its view model's paging
 * controller if one is bound, always returning null.
 */
package app.scores;

import app.athletics.AthleticsViewModel;
import app.athletics.databinding.AthleticsFragmentBinding;

public final class ScoreClickAction implements kotlin.jvm.functions.Function0<Object> {

    public interface Host { }

    public final Host host;

    public ScoreClickAction(Host host, int i) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Any Host that is not that binding throws ClassCastException here.
        AthleticsViewModel athleticsViewModel = ((AthleticsFragmentBinding) host).viewModel;
        if (athleticsViewModel != null) {
            athleticsViewModel.getPagingController().getRefresh().invoke();
        }

        return null;
    }

}
