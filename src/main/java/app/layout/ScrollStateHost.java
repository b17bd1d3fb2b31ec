package app.layout;

/**
 * A layout whose own scrolling can be handed over to a CoordinatorLayout inside it.
 */
public interface ScrollStateHost {

    ScrollController getScrollController();

    interface ScrollController {
        /**
         * Turns the host's own (nested) scrolling on or off.
         */
        void setScrollEnabled(boolean enabled);
    }
}
