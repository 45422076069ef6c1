package app.observer;

/** Something shown on screen, started while its lifecycle owner is started (see {@link VisibilityObserver}). */
public class VisibilityHost {
    public boolean isStarted;
}
