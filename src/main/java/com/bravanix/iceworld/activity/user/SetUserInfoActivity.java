/*
 * Shows the logged-in user's profile and lets them change the avatar, nickname, school, gender,
 * birthday, shoe size and region, plus a typed address that is offered for saving on exit.
 * initData starts two presenter loads, and onCityDataLoaded and onUserInfoLoaded each set a flag.
 * Whichever of them arrives second builds the pickers and asks for the address text, so the
 * pickers exist only after both loads. Picker callbacks write into userInfo and call
 * updateUserInfo with a numeric type; onUserInfoSaved then snapshots userInfo as savedInfo, and
 * onSaveFailed rolls userInfo back to that snapshot. The avatar goes through a permission check,
 * then the camera or gallery, the system crop screen, a decode, an upload and finally a profile
 * update.
 */
package com.bravanix.iceworld.activity.user;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.usersetting.SetUserNameActivity;
import com.bravanix.iceworld.activity.usersetting.SetUserSchoolActivity;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.userinfo.CityParseBean;
import com.bravanix.iceworld.http.response.SaveUserInfoBean;
import com.bravanix.iceworld.http.response.SetUserInfoBean;
import com.bravanix.iceworld.http.response.UploadImgBean;
import com.bravanix.iceworld.bean.UserLoginBean;
import com.bravanix.iceworld.view.ActionSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import app.presenter.UserInfoPresenter;

import app.util.PermissionChecker;
import app.util.DialogFactory;
import app.util.AppUtils2;
import app.util.UserInfoPickers;
import app.util.StatusBarUtil;
import app.util.FileUtil;
import app.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

import contract.UserInfoView;

/**
 * 设置用户信息
 */

public class SetUserInfoActivity extends PresenterBaseActivity<UserInfoPresenter> implements UserInfoView, View.OnClickListener, UserInfoPickers.PickerListener {

    /**
     * Root layout; its touch listener in initEvent pulls focus onto it, so tapping outside the
     * address field ends editing there.
     */
    @BindView(R.id.set_user_info_act)
    LinearLayout set_user_info_act;
    @BindView(R.id.set_user_info_act_iv_back_user_fmt)
    ImageView mSetUserInfoActIvBackUserFmt;
    @BindView(R.id.set_user_info_act_rlt_setIcon)
    RelativeLayout mSetUserInfoActRltSetIcon;
    /**
     * Avatar image; its tap-to-enlarge listener is installed only after an avatar loads or
     * uploads, and each time it is replaced to show the newest image.
     */
    @BindView(R.id.set_user_info_act_iv_set_icon)
    CircleImageView mSetUserInfoActIvSetIcon;
    @BindView(R.id.tv_nickname)
    TextView mSetUserInfoActTvNickname;
    @BindView(R.id.tv_set_user_phoneNumber)
    TextView mSetUserInfoActTvSetUserPhoneNumber;
    @BindView(R.id.set_user_info_act_tv_set_user_sex)
    TextView mSetUserInfoActTvSetUserSex;
    @BindView(R.id.setuserinfoacttvsetuserbirthdayname)
    TextView setuserinfoacttvsetuserbirthdayname;
    @BindView(R.id.set_user_info_act_rlt_nickname)
    RelativeLayout mSetUserInfoActRltNickname;
    @BindView(R.id.set_user_info_act_rlt_set_user_phone_number)
    RelativeLayout mSetUserInfoActRltSetUserPhoneNumber;
    @BindView(R.id.set_user_info_act_rlt_set_user_birthday)
    RelativeLayout mSetUserInfoActRltSetUserBirthday;
    @BindView(R.id.set_user_info_act_rlt_set_user_sex)
    RelativeLayout mSetUserInfoActRltSetUserSex;
    /**
     * Address row; initView disables it and onCityDataLoaded enables it, so it cannot be used
     * before the region data exists.
     */
    @BindView(R.id.set_user_info_act_rlt_set_user_address)
    LinearLayout mSetUserInfoActRltSetUserAddress;
    @BindView(R.id.set_user_info_act_tv_set_user_address)
    TextView mSetUserInfoActTvSetUserAddress;
    @BindView(R.id.set_user_info_act_tv_set_user_school)
    TextView mSetUserInfoActTvSetUserSchool;
    @BindView(R.id.set_user_info_act_rlt_setUserShoeSize)
    RelativeLayout mSetUserInfoActRltSetUserShoeSize;
    @BindView(R.id.set_user_info_act_rlt_set_user_school)
    RelativeLayout mSetUserInfoActRltSetUserSchool;
    @BindView(R.id.set_user_info_act_tv_set_user_shoe_size)
    TextView mSetUserInfoActTvSetUserShoeSize;
    /**
     * Free-text address, compared with userInfo's address by confirmSaveAddress when the screen is
     * left.
     */
    @BindView(R.id.set_user_info_act_edt_set_user_address)
    EditText mSetUserInfoActEdtSetUserAddress;
    @BindView(R.id.set_user_info_act_set_system_title_bar)
    LinearLayout mSetUserInfoActSetSystemTitleBar;
    /**
     * Full-screen avatar viewer inside photoViewContain; while that container is visible, the back
     * key only hides it.
     */
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;
    @BindView(R.id.photo_view_contain)
    RelativeLayout photoViewContain;


    /**
     * Dialog for an address shorter than five characters; kept in a field so its own button
     * listeners can dismiss it.
     */
    private Dialog exitDialog;
    private Dialog saveAddressDialog;
    /**
     * Sheet created on a long press of the viewer; onPhotoSaved acts only while it is non-null.
     */
    private ActionSheetDialog actionSheet;
    private PermissionChecker permissionHelper = new PermissionChecker(this);
    /**
     * The four pickers stay null until initPickers runs, and onClick checks for null, so taps
     * before both loads finish do nothing.
     */
    private TimePickerView birthdayPicker;
    private OptionsPickerView addressPicker;
    private OptionsPickerView genderPicker;
    private OptionsPickerView shoeSizePicker;

    /**
     * Nested name lists that run parallel to cityList: for each province, its cities, and for each
     * city, its counties, all at matching indices.
     */
    private ArrayList<ArrayList<ArrayList<String>>> countyNameLists;
    private ArrayList<CityParseBean> cityList;
    private ArrayList<ArrayList<String>> cityNameLists;

    /**
     * Fixed order set in initPickers; the gender picker's selected index is looked up in this
     * list.
     */
    private List<String> genders;
    /**
     * Shoe sizes 23 to 100; a picker index maps to a size through this list.
     */
    private ArrayList<Integer> shoeSizes;
    private String shoeSizeText;
    private String genderText;
    private String birthdayText;
    private String addressText;
    private String nickname;
    private String schoolName;
    /**
     * File path resolved from a gallery pick; null when the Uri cannot be resolved to a path.
     */
    private String imagePath;
    /**
     * Image the crop screen reads from; set by takePhoto or handleImageData before startCrop runs.
     */
    private Uri imageUri;
    /**
     * File Uri the crop screen writes to; request code 3 decodes the result from it.
     */
    Uri cropOutputUri;

    /**
     * Last source the user chose, true for camera; request code 4 uses it to repeat that choice.
     */
    private boolean takePhotoFlag;
    /**
     * Set by onCityDataLoaded and onUserInfoLoaded respectively; whichever of the two callbacks
     * runs second sees the other flag set and finishes the setup.
     */
    private boolean dataLoaded = false;
    private boolean userInfoLoaded = false;
    File imageFile, cropFile;
    private ArrayList<CityParseBean> cityData;
    /**
     * Working profile that the pickers edit in place before each save.
     */
    private SetUserInfoBean userInfo;
    // The profile as the server last accepted it; a rejected save goes back to it.
    private SetUserInfoBean savedInfo;
    /**
     * Bitmap decoded from the crop output; it is shown only after the upload succeeds.
     */
    private Bitmap avatarBitmap;
    /**
     * URL that the save-to-gallery action uses; empty until an avatar has loaded or been uploaded.
     */
    private String avatarUrl = "";

    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private Dialog permissionDialog;
    private static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Order matters: for request 101, onRequestPermissionsResult reads indices 0 and 1 as storage
     * and index 2 as camera.
     */
    private static String[] CAMERA_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * 弹出权限说明对话框，确认后申请权限
     *
     * @param message     提示信息
     * @param requestCode 请求码
     * @param permissions 要申请的权限
     */
    private void requestPermissionWithDialog(String message, final int requestCode, final String[] permissions) {
        // The system permission request is made only after the user taps the dialog's single
        // button, and requestCode is passed on so onRequestPermissionsResult can tell the three
        // flows apart.
        permissionDialog = DialogFactory.createSingleButtonDialog(this, message + "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                ActivityCompat.requestPermissions(SetUserInfoActivity.this, permissions, requestCode);
            }
        });
        permissionDialog.show();
    }

    /**
     * 处理权限申请结果的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles the request codes 5, 101 and 102 that this class passes to
        // requestPermissionWithDialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 5 comes from the save-image sheet, which asks only for WRITE_EXTERNAL_STORAGE, so
        // only index 0 is read; on a grant the save starts and onPhotoSaved closes the progress
        // dialog.
        if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showDialog();
                mPresenter.saveAvatarToGallery(avatarUrl);
            } else {
                ToastUtils.showToast("你没有开启存储权限，请到设置中开启");
            }
        } else if (requestCode == 101) {
            // Storage is checked before the camera, so a grant pattern of granted, granted, denied
            // shows the camera message, while any storage denial shows the storage message.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("你没有开启存储权限，请到设置中开启");
            } else if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("你没有开启相机权限，请到设置中开启");
            } else {
                takePhoto();
            }
        } else if (requestCode == 102) {
            // Code 102 asked for both storage permissions, and picking goes ahead only when both
            // are granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                pickPhoto();
            } else {
                ToastUtils.showToast("你没有开启存储权限，请到设置中开启");
            }
        }
    }

    /**
     * 开始裁剪图片
     */
    private void startCrop() {
        // Creates a new crop output file each time; the same cropFile is uploaded once request
        // code 3 returns.
        FileUtil fileUtil = new FileUtil();
        cropFile = fileUtil.createCropFile();
        Intent intent = new Intent("com.android.camera.action.CROP");
        // On N and later, imageUri can be a FileProvider content Uri, so the crop app needs read
        // permission on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cropOutputUri = Uri.fromFile(cropFile);
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        // The 1:1 aspect ratio and the 200 by 200 output give a small square avatar.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        // With return-data false the cropped image is not put in the result intent; request code 3
        // reads it from cropOutputUri instead.
        intent.putExtra("return-data", false);
        intent.putExtra("circleCrop", true);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 3);
    }

    /**
     * 查询uri对应的文件路径
     */
    private String queryFilePath(Uri externalContentUri, String selection) {
        // Returns the DATA column of the first row, or null when the query gives no cursor or no
        // rows; the cursor is closed in both cases.
        String imagePath = null;
        Cursor cursor = getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return imagePath;
    }

    /**
     * 返回日期的年月日
     */
    private String formatDate(Date date) {
        // Gives a hyphen-separated, zero-padded year-month-day string, the form stored as the
        // birthday.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 根据不同的手机版本处理图片
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageData(Intent intent) {
        // Reset first so that a Uri which cannot be resolved leaves imagePath null, which
        // onActivityResult checks.
        imagePath = null;
        // A cancelled pick comes back with a null intent or no data, and in that case no crop is
        // started.
        if (intent != null && intent.getData() != null) {
            imageUri = intent.getData();
            if (DocumentsContract.isDocumentUri(this, imageUri)) {
                String docId = DocumentsContract.getDocumentId(imageUri);
                if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                    // A media document id has the form type:number, so for example "image:42"
                    // gives id "42" and the selection "_id=42".
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = queryFilePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.downloads.documents".equals(imageUri.getAuthority())) {
                    // A downloads document id is parsed as a long and appended to the public
                    // downloads Uri before the DATA column is queried.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = queryFilePath(contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
                imagePath = queryFilePath(imageUri, null);
            } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
                // On N and later, a plain file Uri is wrapped again as a FileProvider Uri, because
                // passing file Uris to other apps throws there.
                imagePath = imageUri.getPath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File file = new File(imagePath);
                    imageUri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", file);
                }
            }
            // Cropping runs even when imagePath stays null, since the crop screen reads imageUri
            // and not the path.
            startCrop();
        }
    }

    /**
     * 初始化相应选择器
     */
    private void initPickers() {
        //初始化鞋码选项
        shoeSizes = new ArrayList<>();
        // Index 0 maps to size 23 and index 77 maps to size 100.
        for (int i = 23; i < 101; i++) {
            shoeSizes.add(i);
        }

        //初始化性别选项
        genders = Arrays.asList("保密", "男", "女");

        // Needs both userInfo and the three city lists, which is why it runs only after both loads
        // have finished.
        UserInfoPickers pickers = new UserInfoPickers(this, userInfo, genders, shoeSizes, cityList, cityNameLists, countyNameLists);
        // Picker selections come back through onGenderSelected, onTimeSelected, onCitySelected and
        // onShoeSizeSelected.
        pickers.setListener(this);
        genderPicker = pickers.getGenderPicker(); //获取性别选择器
        birthdayPicker = pickers.getTimePicker(); //获取日期选择器
        addressPicker = pickers.getCityPicker(); //获取地址选择器
        shoeSizePicker = pickers.getShoeSizePicker(); //获取鞋码选择器
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The camera writes to a new capture file; on N and later it gets a FileProvider Uri, and
        // on older versions a plain file Uri.
        FileUtil fileUtil = new FileUtil();
        File captureFile = fileUtil.createCaptureFile();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".provider", captureFile);
        } else {
            imageUri = Uri.fromFile(captureFile);
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The full-size photo goes to imageUri, which request code 2 then passes to startCrop
        // unchanged.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 2);
    }

    /**
     * 确定是否要保存用户地址
     */
    private void confirmSaveAddress() {
        // Prompts only when the typed address is non-empty, differs from userInfo's address and
        // userInfo exists; in every other case the screen simply closes.
        String address = mSetUserInfoActEdtSetUserAddress.getText().toString();
        if (userInfo != null && !address.equals(userInfo.getAddress()) && address.length() != 0) {
            // A four-character address triggers the warning: "继续" keeps the screen open so editing
            // can go on, and "取消" closes it without saving.
            if (address.length() < 5) {
                exitDialog = DialogFactory.createTwoButtonDialog(getString(R.string.save_address_too_short), this,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exitDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exitDialog.dismiss();
                                finish();
                            }
                        }, "继续", "取消");
                exitDialog.show();
            } else {
                saveAddressDialog = DialogFactory.createTwoButtonDialog(getString(R.string.save_address_confirm), this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the text again at tap time; saving with type 2 leads to finish in
                        // both onUserInfoSaved and onSaveFailed.
                        String address = mSetUserInfoActEdtSetUserAddress.getText().toString();
                        userInfo.setAddress(address);
                        mPresenter.updateUserInfo(userInfo, 2);
                        saveAddressDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, "保存", "不保存");
                saveAddressDialog.show();
            }
        } else {
            finish();
        }
    }

    /**
     * 从相册中获取图片
     */
    private void pickPhoto() {
        // Result arrives as request code 1 and goes through handleImageData.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    public void onGenderSelected(int options1, int options2, int options3, View v) {
        // options1 is an index into genders, so 0 means "保密", 1 "男" and 2 "女".
        genderText = genders.get(options1);
        if (userInfo != null) {
            if ("男".equals(genderText)) {
                // The codes m, f and s written here are the same ones onUserInfoLoaded and
                // onSaveFailed turn back into labels; type 6 identifies this save.
                userInfo.setGender("m");
            } else if ("女".equals(genderText)) {
                userInfo.setGender("f");
            } else if ("保密".equals(genderText)) {
                userInfo.setGender("s");
            }
            mPresenter.updateUserInfo(userInfo, 6);
        }
        mSetUserInfoActTvSetUserSex.setText(genderText);
    }

    @Override
    public void onAvatarUploaded(UploadImgBean imgBean) {
        // The new URL goes into both userInfo and avatarUrl, so saving to the gallery uses it; the
        // image shown is the locally decoded crop, not a download.
        if (userInfo != null) {
            userInfo.setAvatar(imgBean.getPictureUrl());
            mSetUserInfoActIvSetIcon.setImageBitmap(avatarBitmap);
            avatarUrl = imgBean.getPictureUrl();
            mSetUserInfoActIvSetIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoViewContain.setVisibility(View.VISIBLE);
                    mPhotoView.setImageBitmap(avatarBitmap);
                    mPhotoView.setScale(1.0f);
                }
            });
            // Type 7 records the new avatar in the profile; the progress dialog below closes
            // whether or not userInfo exists.
            mPresenter.updateUserInfo(userInfo, 7);
        }
        dismissDialog();
    }

    @Override
    public void onTimeSelected(Date date, View v) {
        // Sets the label and the stored birthday from the same format, then saves with type 3.
        setuserinfoacttvsetuserbirthdayname.setText(formatDate(date));
        birthdayText = formatDate(date);
        if (userInfo != null) {
            userInfo.setBirthday(birthdayText);
            mPresenter.updateUserInfo(userInfo, 3);
        }
    }

    @Override
    public void onCitySelected(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String address = cityList.get(options1).getPickerViewText() + "-" +
                cityList.get(options1).getCity().get(options2).getName() + "-" +
                cityList.get(options1).getCity().get(options2).getCounty().get(options3).getName();
        mSetUserInfoActTvSetUserAddress.setText(address);
        addressText = address;
        if (userInfo != null) {
            // The province, city and county codes are saved with type 9; the label is set before
            // the save and is not reverted if the save fails.
            userInfo.setProvinceId(cityList.get(options1).getCode());
            userInfo.setCityId(cityList.get(options1).getCity().get(options2).getCode());
            userInfo.setAreaId(cityList.get(options1).getCity().get(options2).getCounty().get(options3).getCode());
            mPresenter.updateUserInfo(userInfo, 9);
        }
    }

    @Override
    public void onCityDataLoaded(ArrayList[] cityDatas) {
        // Array slot 0 holds the province beans, slot 1 the city names and slot 2 the county
        // names.
        cityData = cityDatas[0];
        cityList = cityDatas[0];
        cityNameLists = cityDatas[1];
        countyNameLists = cityDatas[2];
        mSetUserInfoActRltSetUserAddress.setEnabled(true);
        dataLoaded = true;
        // If the profile has already arrived, this callback is the second of the two loads and
        // finishes the setup itself.
        if (userInfoLoaded) {
            initPickers();
            mPresenter.loadAddressText(cityData, userInfo.getProvince(), userInfo.getCity(), userInfo.getArea());
        }
    }

    @Override
    public void onUserInfoLoaded(final SetUserInfoBean userInfo) {
        this.userInfo = userInfo;
        // A separate copy, so that picker edits made in place on userInfo do not change the
        // rollback point.
        savedInfo = SetUserInfoBean.copy(userInfo);
        // Any code other than s, f or m, including null, shows "暂无选择".
        if ("s".equals(userInfo.getGender())) {
            mSetUserInfoActTvSetUserSex.setText("保密");
        } else if ("f".equals(userInfo.getGender())) {
            mSetUserInfoActTvSetUserSex.setText("女");
        } else if ("m".equals(userInfo.getGender())) {
            mSetUserInfoActTvSetUserSex.setText("男");
        } else {
            mSetUserInfoActTvSetUserSex.setText("暂无选择");
        }
        mSetUserInfoActTvNickname.setText(userInfo.getNickname());
        setuserinfoacttvsetuserbirthdayname.setText(userInfo.getBirthday() == null ? "" : userInfo.getBirthday());
        mSetUserInfoActTvSetUserSchool.setText(userInfo.getSchool() == null ? "" : userInfo.getSchool());
        mSetUserInfoActEdtSetUserAddress.setText(userInfo.getAddress() != null ? userInfo.getAddress() : "");
        mSetUserInfoActTvSetUserShoeSize.setText(String.valueOf(userInfo.getShoeSize()));
        // Set before the avatar request starts; the picker setup below depends on it, not on the
        // image.
        userInfoLoaded = true;
        //加载头像
        Glide.with(AppUtils2.getAppContext())
                .load(userInfo.getAvatar())
                .error(R.mipmap.default_avatar)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Skips the work when the bound avatar view field is null, since this
                        // callback runs after the load finishes.
                        if (mSetUserInfoActIvSetIcon == null) {
                            return;
                        }
                        // The URL and the enlarge listener are set only once the image is ready.
                        avatarUrl = userInfo.getAvatar();
                        mSetUserInfoActIvSetIcon.setImageDrawable(resource);
                        mSetUserInfoActIvSetIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                photoViewContain.setVisibility(View.VISIBLE);
                                mPhotoView.setImageDrawable(resource);
                                mPhotoView.setScale(1.0f);
                            }
                        });

                    }
                });

        // Mirrors the check in onCityDataLoaded, so the setup runs exactly when the second of the
        // two loads lands.
        if (dataLoaded) {
            initPickers();
            mPresenter.loadAddressText(cityData, userInfo.getProvince(), userInfo.getCity(), userInfo.getArea());
        }
    }

    @Override
    public void onModifySuccess() {
        // Closes the progress dialog and the screen after a successful modification.
        ToastUtils.showToast("修改成功");
        dismissDialog();
        finish();
    }

    @Override
    public void onPhotoSaved() {
        // Runs only when the save came from the long-press sheet, and closes both the progress
        // dialog and that sheet.
        if (actionSheet != null) {
            dismissDialog();
            actionSheet.dismiss();
            ToastUtils.showToast("保存图片成功");
        }
    }

    @Override
    public void onAddressUpdated(String addressText) {
        // Result of loadAddressText; closes the progress dialog that initData opened.
        dismissDialog();
        mSetUserInfoActTvSetUserAddress.setText(addressText);
    }

    @Override
    public void onSaveFailed(int type) {
        // A failed address save closes the screen, but the rollback below still runs.
        if (type == 2) { //保存地址失败，退出当前界面
            ToastUtils.showToast("保存失败，请重新操作后再试。");
            finish();
        }
        dismissDialog();
        if (userInfo == null) {
            return;
        }
        // The pickers change userInfo before they save, so it goes back to the last accepted
        // profile, and every text field is redrawn from it.
        userInfo = SetUserInfoBean.copy(savedInfo);
        if ("s".equals(userInfo.getGender())) {
            mSetUserInfoActTvSetUserSex.setText("保密");
        } else if ("f".equals(userInfo.getGender())) {
            mSetUserInfoActTvSetUserSex.setText("女");
        } else if ("m".equals(userInfo.getGender())) {
            mSetUserInfoActTvSetUserSex.setText("男");
        } else {
            mSetUserInfoActTvSetUserSex.setText("暂无选择");
        }
        mSetUserInfoActTvNickname.setText(userInfo.getNickname());
        setuserinfoacttvsetuserbirthdayname.setText(userInfo.getBirthday() == null ? "" : userInfo.getBirthday());
        mSetUserInfoActTvSetUserSchool.setText(userInfo.getSchool() == null ? "" : userInfo.getSchool());
        mSetUserInfoActEdtSetUserAddress.setText(userInfo.getAddress() != null ? userInfo.getAddress() : "");
        // Redraws the same text fields as onUserInfoLoaded; the avatar and the region label are
        // not redrawn here.
        mSetUserInfoActTvSetUserShoeSize.setText(String.valueOf(userInfo.getShoeSize()));

    }

    @Override
    public void onUserInfoSaved(SaveUserInfoBean bean, int type) {
        // Type 2 closes the screen, but the toast, the card check and the snapshot below still
        // run.
        if (type == 2) { //保存地址成功，退出当前界面
            finish();
        }
        ToastUtils.showToast("修改成功");
        // isFirst is compared as the string "true"; only then is sendCard called with the returned
        // store id.
        if ("true".equals(bean.getIsFirst())) {
            mPresenter.sendCard(bean.getStoreId());
        }
        dismissDialog();
        //修改昵称
        if (type == 1) {
            userInfo.setNickname(nickname);
            mSetUserInfoActTvNickname.setText(nickname);
            //修改学校
        } else if (type == 5) {
            userInfo.setSchool(schoolName);
            mSetUserInfoActTvSetUserSchool.setText(schoolName);
        }
        // Every success moves the rollback point, so a later failure restores the last accepted
        // profile.
        savedInfo = SetUserInfoBean.copy(userInfo);
    }

    @Override
    protected void initData() {
        // The two loads start together and can finish in either order, which is what the two flags
        // handle; the progress dialog closes in onAddressUpdated.
        showDialog();
        mPresenter.loadCityData();
        mPresenter.loadUserInfo();
    }

    @Override
    protected void initEvent() {
        // Every row shares onClick, which tells them apart by view id.
        mSetUserInfoActEdtSetUserAddress.setOnClickListener(this);
        mSetUserInfoActRltSetIcon.setOnClickListener(this);
        mSetUserInfoActRltNickname.setOnClickListener(this);
        mSetUserInfoActIvBackUserFmt.setOnClickListener(this);
        mSetUserInfoActRltSetUserPhoneNumber.setOnClickListener(this);
        mSetUserInfoActRltSetUserBirthday.setOnClickListener(this);
        mSetUserInfoActRltSetUserSchool.setOnClickListener(this);
        mSetUserInfoActRltSetUserSex.setOnClickListener(this);
        mSetUserInfoActRltSetUserAddress.setOnClickListener(this);
        mSetUserInfoActRltSetUserShoeSize.setOnClickListener(this);
        // Returning false leaves the touch to be handled normally after focus has moved away from
        // the address field.
        set_user_info_act.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                set_user_info_act.setFocusable(true);//改变LinearLayout的焦点
                set_user_info_act.setFocusableInTouchMode(true);
                set_user_info_act.requestFocus();
                return false;
            }
        });
        // A tap closes the viewer and resets its zoom, so it opens unzoomed next time.
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoViewContain.setVisibility(View.GONE);
                mPhotoView.setScale(1.0f);
            }
        });
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                actionSheet = new ActionSheetDialog(SetUserInfoActivity.this);
                actionSheet.addItems("保存图片");
                actionSheet.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 is the only item; without the write permission, request code
                        // 5 is sent and the save resumes in onRequestPermissionsResult.
                        if (position == 0) {
                            if (ContextCompat.checkSelfPermission(SetUserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                requestPermissionWithDialog(getString(R.string.permission_rationale_store), 5, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            } else {
                                showDialog();
                                mPresenter.saveAvatarToGallery(avatarUrl);

                            }
                        } else {
                            actionSheet.dismiss();
                        }
                    }
                });
                actionSheet.show();
                return true;
            }
        });
    }

    @Override
    protected void initView() {
        // Takes the first stored login record and shows its phone number masked.
        mSetUserInfoActRltSetUserAddress.setEnabled(false);
        UserLoginBean userLoginBean = DataSupport.findFirst(UserLoginBean.class);
        mSetUserInfoActTvSetUserPhoneNumber.setText(AppUtils2.maskPhoneNumber(userLoginBean.getMobile()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Codes 1, 2 and 3 are the gallery, camera and crop steps, and code 100 is shared by the
        // nickname and school screens.
        switch (requestCode) {
            case 1: //从相册选取图片
                // The result code is not checked here; a cancelled pick returns no data, and
                // handleImageData then starts no crop.
                handleImageData(data);
                Log.d("图片地址", "imageUri =" + imageUri);
                // imageFile is updated only when a path could be resolved.
                if (imagePath != null) {
                    imageFile = new File(imagePath);
                }
                break;
            case 2: //调用相机拍摄
                // imageUri still points to the capture file set by takePhoto.
                if (resultCode == RESULT_OK) {
                    startCrop();
                }
                break;
            case 3:
                // A cancelled crop leaves nothing to upload.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Cleared first so a failed decode leaves no old bitmap to show after the upload.
                avatarBitmap = null;
                try {
                    // If opening or decoding throws, the exception is printed and neither the
                    // progress dialog nor the upload happens.
                    avatarBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(cropOutputUri));
                    showDialog();
                    mPresenter.uploadAvatar(cropFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // A result code of 1 reports missing permissions; any other code repeats the last
                // chosen source according to takePhotoFlag.
                if (resultCode == 1) {
                    Toast.makeText(this, "缺少读取或相机权限，请到应用设置中进行设置。", Toast.LENGTH_SHORT).show();
                } else if (takePhotoFlag) {
                    takePhoto();
                } else {
                    pickPhoto();
                }
                break;
            case 100:
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                // The child screens are told apart by result code: 300 carries a nickname and 350
                // carries a school name.
                if (bundle != null && resultCode == 300) {
                    nickname = data.getExtras().getString("nick_name");
                    // An unchanged nickname is not sent; a changed one is sent on a copy, so
                    // userInfo changes only in onUserInfoSaved with type 1.
                    if (userInfo != null && !userInfo.getNickname().equals(nickname)) {
                        SetUserInfoBean infoBean = SetUserInfoBean.copy(userInfo);
                        infoBean.setNickname(nickname);
                        mPresenter.updateUserInfo(infoBean, 1);
                        showDialog();
                    }
                } else if (bundle != null && resultCode == 350) {
                    schoolName = data.getExtras().getString("update_school_name");
                    if (userInfo != null) {
                        // A null or unchanged school name is ignored; otherwise it is saved with
                        // type 5.
                        if (schoolName != null && !schoolName.equals(userInfo.getSchool())) {
                            SetUserInfoBean infoBean = SetUserInfoBean.copy(userInfo);
                            infoBean.setSchool(schoolName);
                            mPresenter.updateUserInfo(infoBean, 5);
                            showDialog();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_user_info_act_rlt_setIcon:
                final ActionSheetDialog sheetDialog = new ActionSheetDialog(this);
                sheetDialog.addItems("拍照", "从相册中获取");
                sheetDialog.show();
                sheetDialog.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                // takePhotoFlag below is set whether the photo starts now or only
                                // after the permission dialog.
                                if (permissionHelper.lacksAnyPermission(CAMERA_PERMISSIONS)) {
                                    requestPermissionWithDialog(getString(R.string.permission_rationale_camera), 101, CAMERA_PERMISSIONS);
                                } else {
                                    takePhoto();
                                }
                                takePhotoFlag = true;
                                sheetDialog.dismiss();
                                break;
                            case 1:
                                if (permissionHelper.lacksAnyPermission(STORAGE_PERMISSIONS)) {
                                    requestPermissionWithDialog(getString(R.string.permission_rationale_read), 102, STORAGE_PERMISSIONS);
                                } else {
                                    pickPhoto();
                                }
                                takePhotoFlag = false;
                                sheetDialog.dismiss();
                                break;
                        }
                    }
                });
                break;
            case R.id.set_user_info_act_iv_back_user_fmt:
                // The back arrow goes through the same address check as the back key.
                confirmSaveAddress();
                break;
            case R.id.set_user_info_act_rlt_nickname:
                // Opens the nickname screen with the current nickname; its result returns under
                // request code 100.
                Intent toChange = new Intent(this, SetUserNameActivity.class);
                if (userInfo != null) {
                    toChange.putExtra("USER_NAME", userInfo.getNickname());
                }
                startActivityForResult(toChange, 100);
                break;
            case R.id.set_user_info_act_rlt_set_user_birthday:
                // The birthday, gender, address and shoe-size pickers open only once initPickers
                // has created them.
                if (birthdayPicker != null) {
                    birthdayPicker.show();
                }
                break;
            case R.id.set_user_info_act_rlt_set_user_school:
                Intent intent = new Intent(this, SetUserSchoolActivity.class);
                if (userInfo != null) {
                    intent.putExtra("SCHOOL_NAME", userInfo.getSchool());
                }
                startActivityForResult(intent, 100);
                break;
            case R.id.set_user_info_act_rlt_set_user_sex:
                if (genderPicker != null) {
                    genderPicker.show();
                }
                break;
            case R.id.set_user_info_act_rlt_set_user_address:
                if (addressPicker != null) {
                    addressPicker.show();
                }
                break;
            case R.id.set_user_info_act_rlt_setUserShoeSize:
                if (shoeSizePicker != null) {
                    shoeSizePicker.show();
                }
                break;

        }
    }

    //按返回键询问用户是否要保存地址
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key presses are handled on release, and each press does only one thing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The first press closes an open avatar viewer.
            if (photoViewContain.getVisibility() == View.VISIBLE) {
                photoViewContain.setVisibility(View.GONE);
                return false;
            }
            // Otherwise, if the address field has focus, the press only ends editing.
            if (mSetUserInfoActEdtSetUserAddress.hasFocus()) {
                mSetUserInfoActEdtSetUserAddress.clearFocus(); //textview的焦点显示改为在编辑框外点空白处消失
                return false;
            } else if (!mSetUserInfoActEdtSetUserAddress.hasFocus() && userInfo != null) {
                confirmSaveAddress();
                return false;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onShoeSizeSelected(int options1, int options2, int options3, View v) {
        // The index is turned into a size through shoeSizes, so index 17 gives 23 + 17 = 40, which
        // is stored as an integer and saved with type 8.
        shoeSizeText = shoeSizes.get(options1) + "";
        if (userInfo != null) {
            userInfo.setShoeSize(Integer.valueOf(shoeSizeText));
            mPresenter.updateUserInfo(userInfo, 8);
        }
        mSetUserInfoActTvSetUserShoeSize.setText(shoeSizeText);
    }

    @Override
    protected int getViewId() {
        // Layout that the bound views above come from.
        return R.layout.activity_setuserinfo;
    }

    @Override
    protected void setStatusBar() {
        // Pads the title bar so it sits below the status bar.
        StatusBarUtil.setStatusBarPadding(this, mSetUserInfoActSetSystemTitleBar);
    }

    @Override
    protected void toInJect() {
        // Asks the activity component to inject this screen.
        getActivityComponent().injectSetUserInfo(this);
    }
}
