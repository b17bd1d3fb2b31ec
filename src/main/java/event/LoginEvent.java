/*
 * Carries a LoginEventType result and its text, with no payload. The text is passed to the base
 * class and also kept in the inherited name field, where getMessage reads it.
 */
package event;

public class LoginEvent extends BaseEvent {

    /**
     * Success, failed and error constants come in groups for each request. LOGIN_SUCCESS through
     * LOGOUT and the two FINISH constants stand alone.
     */
    public enum LoginEventType{
        LOGIN_CODE_SUCCESS,
        LOGIN_CODE_FALED,
        LOGIN_CODE_ERROR,
        SEND_CODE_SUCCESS,
        SEND_CODE_FAILED,
        SEND_CODE_ERROR,
        SEND_SIX_CODE_R_S,//注册成功
        SEND_SIX_CODE_F_S,//其他状态成功
        SEND_SIX_CODE_P_S,
        SEND_SIX_CODE_F,// 请求失败
        SEND_SIX_CODE_E,// 请求错误

        /*---登录检测密码---*/
        LOGIN_PASS_SUCCESS,
        LOGIN_PASS_FAILED,
        LOGIN_PASS_ERROR,

        LOGIN_PASS_CODE_SUCCESS,
        LOGIN_PASS_CODE_FAILED,
        LOGIN_PASS_CODE_ERROR,


        LOGIN_REG_SUCCESS,//注册成功登录
        LOGIN_REG_FAILED,
        LOGIN_REG_ERROR,

        LOGIN_PWD_SUCCESS,//密码登录
        LOGIN_PWD_FAILED,
        LOGIN_PWD_ERROR,



        LOGIN_SUCCESS,
        LOGIN_NO_SUCH_USER,
        LOGIN_AUTH_FAILED,
        LOGIN_FAILED_UNKNOWN_REASON,
        LOGOUT,
        /**
         * 注册登录成功之后finish 登录注册流程，返回
         */
        FINISH_LOGIN_ACTIVITY,
        FINISH_REG_ACTIVITY,
    }

    /**
     * Set once in the constructor, and no setter exists.
     */
    private LoginEventType eventType;

    public LoginEvent(LoginEventType eventType, String name) {
        super(name);
        this.eventType = eventType;
        this.name = name;
    }

    public LoginEventType getEventType() {
        return eventType;
    }

    /**
     * The text that goes with the result: the server's message, or an error text.
     */
    public String getMessage() {
        return name;
    }
}
