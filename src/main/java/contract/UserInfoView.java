/*
 * Callbacks for the profile screen as each job finishes: avatar upload, city data for the address
 * picker, the loaded profile, a modification, a saved photo, the new address text and saving the
 * profile. Both save success and save failure carry an int type.
 */
package contract;

import com.bravanix.iceworld.base.BaseView;
import com.bravanix.iceworld.http.response.SaveUserInfoBean;
import com.bravanix.iceworld.http.response.SetUserInfoBean;
import com.bravanix.iceworld.http.response.UploadImgBean;
import java.util.ArrayList;

/**
 * The user's profile: avatar, address picker, saving.
 */
public interface UserInfoView extends BaseView {
    void onAvatarUploaded(UploadImgBean imgBean);

    void onCityDataLoaded(ArrayList[] cityDatas);

    void onUserInfoLoaded(SetUserInfoBean userInfo);

    void onModifySuccess();

    void onPhotoSaved();

    void onAddressUpdated(String addressText);

    void onSaveFailed(int type);

    void onUserInfoSaved(SaveUserInfoBean bean, int type);
}
