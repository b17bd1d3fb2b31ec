/*
 * Stores the login record with LitePal so that at most one UserLoginBean row exists. Saving first
 * deletes every stored row, and reading returns the first row.
 */
package userinfo;

import com.bravanix.iceworld.bean.UserLoginBean;

import java.util.List;

import org.litepal.crud.DataSupport;

public class LitePalUserInfoStore implements UserInfoStore {

    @Override
    public void saveUserInfo(UserLoginBean loginBean) {
        List<UserLoginBean> all = DataSupport.findAll(UserLoginBean.class);
        if (all != null && all.size() > 0) {
            DataSupport.deleteAll(UserLoginBean.class);
        }
        // clearSavedState makes save insert a new row, even if this bean was saved before and has
        // since been deleted.
        loginBean.clearSavedState();
        boolean result = loginBean.save();
        System.out.println(result);
    }

    @Override
    public void deleteUserInfo() {
        DataSupport.deleteAll(UserLoginBean.class);
    }

    @Override
    public UserLoginBean getUserInfo() {
        return DataSupport.findFirst(UserLoginBean.class);
    }
}
