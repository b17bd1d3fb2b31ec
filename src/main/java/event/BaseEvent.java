package event;

/**
 * Common base of the EventBus events: each carries a name, which the posters fill with the
 * message text that goes with the event type (a server message, an error text, or "").
 */
public class BaseEvent {
    protected String name;

    public BaseEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
