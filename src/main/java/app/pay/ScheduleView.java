/*
 * Declares account requests for a token, a check code, registration, login by code and a password
 * change; each takes a mobile number and most also take an area.
 */
package app.pay;

public interface ScheduleView extends Initializable {

     void requestPasswordChange(String area, String mobile, String loginPwd, String checkCode);

     void requestLoginByCode(String mobile, String code, String area, String logintype);

     void requestRegistration(String mobile, String password, String area, String checkCode);

     void requestCheckCode(String mobile, String type, String area, String token);

     void requestToken(String mobile, String type);
}
