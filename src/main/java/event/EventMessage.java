package event;

/**
 * A plain notice sent over the BusProvider, such as "CHANGE_STORE_CITY". Receivers read the name
 * as action or as type; both hold the string it was made with.
 */
public class EventMessage {
    public String action;
    public String type;

    public EventMessage(String action) {
        this.action = action;
        this.type = action;
    }
}
