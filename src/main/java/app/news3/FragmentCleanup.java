/*
 * Refresh action: if the host binding has a news view model bound, invoking this runs the pager's
 * refresh callback. It always returns null.
 */
package app.news3;

import app.databinding3.NewsListBinding;
import db.NewsViewModel;

import kotlin.jvm.functions.Function0;

public final class FragmentCleanup implements Function0 {

    public final CleanupHost host;

    public FragmentCleanup(CleanupHost host, int i) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        // The host must be a NewsListBinding, or this cast throws ClassCastException.
        NewsViewModel newsViewModel = ((NewsListBinding) this.host).mViewModel;
        if (newsViewModel != null) {
            newsViewModel.getPager().getRefresh().invoke();
        }
        return null;
    }

    public interface CleanupHost {
    }
}
