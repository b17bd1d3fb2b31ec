/*
 * Storage contract for the single logged-in user record: save, delete and read back a
 * UserLoginBean.
 */
package userinfo;

import com.bravanix.iceworld.bean.UserLoginBean;

public interface UserInfoStore {
    void saveUserInfo(UserLoginBean loginBean);

    void deleteUserInfo();

    UserLoginBean getUserInfo();
}
