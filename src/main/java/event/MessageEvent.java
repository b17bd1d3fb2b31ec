/*
 * Carries a MessageEventType result, its text and, from the second constructor, a
 * NormalItemMessageBean. getMessage returns that bean, which is null for text-only events, while
 * the text comes back from getErrorMessage.
 */
package event;

import com.bravanix.iceworld.bean.usercentre.NormalItemMessageBean;

public class MessageEvent extends BaseEvent {

    private MessageEventType eventType;
    private NormalItemMessageBean message;
    public enum  MessageEventType{
        CenterMSGONE_SUCCESS,
        CenterMSG_FALED,
        CenterMSG_ERROR,

        MESSAGE_LIST_SUCCESS,
        MESSAGE_LIST_FAILED,
        MESSAGE_LIST_ERROR,



        NORMAL_MESSAGE_LIST_ERROR,
        NORMAL_MESSAGE_LIST_SUCCESS,
        NORMAL_MESSAGE_LIST_FAILED,

        MESSAGE_READ_SUCCESS,
        MESSAGE_READ_FAILED,
        MESSAGE_READ_ERROR,
    }

    public MessageEvent(MessageEventType eventType,String name){
        super(name);
        this.eventType=eventType;
        this.name=name;
    }

    /**
     * The argument order differs from the other constructor: the bean comes before the text.
     */
    public MessageEvent(MessageEventType eventType,NormalItemMessageBean message,String name){
        super(name);
        this.eventType=eventType;
        this.message=message;
        this.name=name;
    }

    public MessageEventType getEventType() {
        return eventType;
    }

    /**
     * Returns the bean, not the text. It is null when the two-argument constructor was used.
     */
    public NormalItemMessageBean getMessage() {
        return message;
    }

    /**
     * The server's message or the error text of a failed request.
     */
    public String getErrorMessage() {
        return name;
    }
}
