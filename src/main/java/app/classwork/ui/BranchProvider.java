/*
 * Builds one of two objects from a single delegate provider, chosen by the selector fixed at
 * construction. Selector 0 wraps an AttachmentUiMapper in a new AttachmentsUiMapperHolder, and any
 * other value wraps a NotificationsRepository in a new OrganizationPagingFactory.
 */
package app.classwork.ui;

import app.attachment.ui.AttachmentUiMapper;
import app.organization.paging.OrganizationPagingFactory;
import notifications.NotificationsRepository;

public final class BranchProvider implements javax.inject.Provider {
    public final javax.inject.Provider delegate;
    public final int selector;

    public BranchProvider(javax.inject.Provider delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Each call fetches from the delegate again and builds a new object. The cast throws if
        // the delegate's type does not fit the branch.
        switch (selector) {
            case 0: {
                AttachmentUiMapper mapper = (AttachmentUiMapper) delegate.get();
                return new AttachmentsUiMapperHolder(mapper);
            }
            default: {
                NotificationsRepository repository = (NotificationsRepository) delegate.get();
                return new OrganizationPagingFactory(repository);
            }
        }
    }
}
