/*
 * Provider whose get returns a new AttachmentUiMapper each call; InstanceHolder keeps one shared
 * factory.
 */
package app.attachment.ui;

public final class BindingFactory implements javax.inject.Provider<Object> {
	@Override
	public Object get() {
		return new AttachmentUiMapper();
	}

	public static final class InstanceHolder {
		public static final BindingFactory instance = new BindingFactory();
	}
}
