/*
 * Builds one of four objects on each get(), choosing by kind and taking both constructor arguments
 * from the two wrapped providers. Nothing is cached: every call asks first, then second, and
 * constructs a new instance, so any scoping must come from the inner providers or the caller.
 */
package app.provider3;

import submission.model.SubmissionHelper;

import submitassignment.SubmitAssignmentGateway;

import app.submitassignment.SubmissionHistoryViewModel;

import app.submitassignment.SubmissionMapper;

import staff.repository.StaffRepository;

import domain.ClassInfoMapper;

import domain.ClassInfoUseCaseImpl;

import assignment.remote.SubmitAssignmentApi;

import javax.inject.Provider;

import app.news.NewsMapper;

import app.api.NewsApi;

public final class DeferredProvider implements Provider {
    /**
     * Selects the branch in get(). The values 0, 1 and 2 have their own cases, and every other
     * value falls to the default branch.
     */
    public final int kind;
    public final Provider first;
    public final Provider second;

    public DeferredProvider(Provider first, Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    public static DeferredProvider newPair(Provider first, Provider second) {
        return new DeferredProvider(first, second, 1);
    }
    /**
     * Kind 3 matches no case, so this provider builds a SubmitAssignmentGateway from an api
     * provider and a helper provider.
     */
    public static DeferredProvider newTriple(Provider first, Provider second) {
        return new DeferredProvider(first, second, 3);
    }
    @Override public Object get() {
        // The casts fail with ClassCastException if the inner providers do not return the types
        // that the chosen kind expects.
        switch (kind) {
            case 0: {
                NewsApi api = (NewsApi) first.get();
                NewsMapper mapper = (NewsMapper) second.get();
                return new NewsRepository(api, mapper);
            }
            case 1: {
                SubmitAssignmentGateway g = (SubmitAssignmentGateway) first.get();
                SubmissionMapper m = (SubmissionMapper) second.get();
                return new SubmissionHistoryViewModel(g, m);
            }
            case 2: {
                StaffRepository r = (StaffRepository) first.get();
                ClassInfoMapper m = (ClassInfoMapper) second.get();
                return new ClassInfoUseCaseImpl(r, m);
            }
            default: {
                SubmitAssignmentApi a = (SubmitAssignmentApi) first.get();
                SubmissionHelper h = (SubmissionHelper) second.get();
                return new SubmitAssignmentGateway(a, h);
            }
        }
    }
}
