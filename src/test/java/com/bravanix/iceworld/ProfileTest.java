/*
 * Drives the profile screen under Robolectric against the test server and checks that each edit
 * reaches the member record the server keeps. Each test first calls login, which also saves the
 * local account row and marks the app state normal. It then calls openProfile, which waits until
 * the address line is filled before the screen is used. Edits go through editOnScreen for the text
 * screens, pick for the option dialogs and cropPicked for the gallery-and-crop avatar path. holds
 * and couponsOf poll and read the server's records through the member field that login sets.
 */
package com.bravanix.iceworld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.bravanix.iceworld.activity.login.LoginActivity;
import com.bravanix.iceworld.activity.user.SetUserInfoActivity;
import com.bravanix.iceworld.activity.usersetting.SetUserNameActivity;
import com.bravanix.iceworld.activity.usersetting.SetUserSchoolActivity;
import com.bravanix.iceworld.base.AppStatusManager;
import com.bravanix.iceworld.bean.UserLoginBean;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import userinfo.LitePalUserInfoStore;

/** Editing my profile: the text fields, the pickers, the avatar upload and the coupon on first completion. */
public class ProfileTest extends AppTest {
    /**
     * Server-side record of the logged-in member, read live by holds and the assertions; it is
     * null until login runs, so every test calls login first.
     */
    private JsonObject member;

    @Before
    public void rinkChosen() {
        // Every test starts with rink "2" chosen, before any login.
        chooseStore("2", "上海虹桥店");
    }

    /** Logged in as LoginActivity leaves it, with the account row it keeps in the local store. */
    private JsonObject login(String mobile) {
        member = loginAs(mobile);
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        UserLoginBean row = new UserLoginBean();
        row.mobile = mobile;
        // The area is copied from the server record so that the local row agrees with what the
        // server holds for this mobile.
        row.area = Store.str(member, "area");
        new LitePalUserInfoStore().saveUserInfo(row);
        return member;
    }


    private static SetUserInfoActivity openProfile(String nickname) {
        // setup() runs the create, start and resume steps, so the screen starts loading the
        // profile at once.
        SetUserInfoActivity profile = Robolectric.buildActivity(SetUserInfoActivity.class, new Intent(app(), SetUserInfoActivity.class)).setup().get();
        // loaded once the address text, which needs both the profile and the address list, is shown
        assertTrue(Looping.until(() -> text(profile, R.id.set_user_info_act_tv_set_user_address).contains("-"), 5000));
        // Guards against the wrong account's profile being shown, since later checks read a
        // different record.
        assertEquals(nickname, text(profile, R.id.tv_nickname));
        return profile;
    }

    /** Taps a row that opens an edit screen, types into it, taps its save button and hands its answer back. */
    private static void editOnScreen(SetUserInfoActivity profile, int row, Class<?> screen, int input, int save, String typed) throws Exception {
        tap(profile.findViewById(row));
        // The row starts its edit screen for a result, so the intent is taken from the result
        // queue and not from plain started activities.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        Activity edit = Looping.open(started.intent);
        ((EditText) edit.findViewById(input)).setText(typed);
        tap(edit.findViewById(save));
        // The result is handed back only when the edit screen closed itself; a rejected input
        // leaves it open and the profile screen gets nothing.
        if (edit.isFinishing()) {
            shadowOf(profile).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
    }

    /** Picks the photo from the gallery on the avatar row; the cropper it then opens. */
    private static ShadowActivity.IntentForResult cropPicked(SetUserInfoActivity profile, File photo) {
        tap(profile.findViewById(R.id.set_user_info_act_rlt_setIcon));
        // The avatar row opens a chooser dialog, and the gallery option is found by its label.
        tap(Looping.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中获取"));
        ShadowActivity.IntentForResult pickIntent = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());
        // Answering the pick with the photo's file URI is what makes the screen start the cropper,
        // which the next queued intent must be.
        shadowOf(profile).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        return crop;
    }

    /** Picks in the option picker's dialogs (one per level) and confirms each. */
    private static void pick(int... choices) {
        for (int choice : choices) {
            // Each level opens a new dialog, so the latest one is read again on every pass.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(dialog).clickOnItem(choice);
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            // The condition never holds and the result is ignored, so the call is used only to
            // wait before the next level's dialog is read.
            Looping.until(() -> false, 0);
        }
    }

    private boolean holds(String field, String value) {
        // Polls the server record for up to 5 s and returns false on timeout, leaving the failure
        // to the caller's assert.
        return Looping.until(() -> value.equals(Store.str(member, field)), 5000);
    }

    /** The member's coupons of the completion kind (coupon definitions with limitType "complete"). */
    private static int couponsOf(JsonObject member) {
        // Counts coupons whose userId is this member's id and whose coupon definition, looked up
        // by couponId, has limitType "complete"; coupons of any other kind are not counted.
        return server.store.find("coupons", c -> Store.str(member, "id").equals(Store.str(c, "userId"))
                && "complete".equals(Store.str(server.store.byId("couponDefs", Store.str(c, "couponId")), "limitType"))).size();
    }

    @Test
    public void theFieldsEditedOnTheirScreensAndPickersAreKeptByTheServer() throws Exception {
        login("13800000002");
        SetUserInfoActivity profile = openProfile("冰上飞");
        // The stored gender "m" is shown as 男, and the mobile is shown with its middle four digits
        // masked.
        assertEquals("男", text(profile, R.id.set_user_info_act_tv_set_user_sex));
        assertEquals("上海市-上海市-浦东新区", text(profile, R.id.set_user_info_act_tv_set_user_address));
        assertEquals("138****0002", text(profile, R.id.tv_set_user_phoneNumber));

        editOnScreen(profile, R.id.set_user_info_act_rlt_nickname, SetUserNameActivity.class,
                R.id.set_user_name_act_edt_input, R.id.tv_update, "小飞侠");
        // The nickname is checked on the server first and then on screen, where it appears only
        // after the edit screen's result is handed back.
        assertTrue(holds("nickname", "小飞侠"));
        assertTrue(Looping.until(() -> "小飞侠".equals(text(profile, R.id.tv_nickname)), 2000));
        editOnScreen(profile, R.id.set_user_info_act_rlt_set_user_school, SetUserSchoolActivity.class,
                R.id.set_school_act_edt_input, R.id.set_school_act_tv_sure_name, "上海市实验学校");
        assertTrue(holds("school", "上海市实验学校"));

        tap(profile.findViewById(R.id.set_user_info_act_rlt_set_user_sex));
        // Option 2 in the gender list is stored as "f" and shown as 女.
        pick(2);
        assertTrue(holds("gender", "f"));
        assertEquals("女", text(profile, R.id.set_user_info_act_tv_set_user_sex));

        tap(profile.findViewById(R.id.set_user_info_act_rlt_set_user_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is May and the server keeps "2010-05-20".
        date.updateDate(2010, 4, 20);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(holds("birthday", "2010-05-20"));

        tap(profile.findViewById(R.id.set_user_info_act_rlt_set_user_address));
        // One index per level: fifth province, second city, third district give 广东省-深圳市-南山区, and
        // all three ids are saved together.
        pick(4, 1, 2);
        assertTrue(holds("areaId", "440305"));
        assertEquals("440000", Store.str(member, "provinceId"));
        assertEquals("440300", Store.str(member, "cityId"));
        assertEquals("广东省-深圳市-南山区", text(profile, R.id.set_user_info_act_tv_set_user_address));

        tap(profile.findViewById(R.id.set_user_info_act_rlt_setUserShoeSize));
        // The index is the size minus 23, so 17 picks size 40.
        pick(40 - 23);
        assertTrue(holds("shoeSize", "40"));

        // still no avatar: the profile is not complete, so no coupon
        assertEquals("false", Store.str(member, "profileCompleted"));
        assertEquals(0, couponsOf(member));
        // Each saved edit answers with the same toast, so the latest one is still this message.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUploadedAvatarIsStoredAndTheFirstCompletionGivesOneCoupon() throws Exception {
        login("13800000002");
        // With school and shoe size filled in on the server, the avatar upload below is the save
        // this test expects to complete the profile.
        member.addProperty("school", "上海市实验学校");
        member.addProperty("shoeSize", 38);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SetUserInfoActivity profile = openProfile("冰上飞");
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/ice.jpg");
        photo.getParentFile().mkdirs();
        // The picked photo must exist on external storage, which is why the storage and camera
        // permissions are granted first.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});

        // a crop cancelled after the cropper made its (still empty) output uploads nothing
        ShadowActivity.IntentForResult crop = cropPicked(profile, photo);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The cropper's output file exists but is empty when the crop is cancelled, and no toast
        // or avatar may follow.
        Files.write(new File(output.getPath()).toPath(), new byte[0]);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_CANCELED, new Intent());
        Looping.until(() -> false, 500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", Store.str(member, "avatar"));

        // from the gallery: the picked photo goes to the cropper, whose output is uploaded
        crop = cropPicked(profile, photo);
        output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Distinct bytes let the upload be matched byte for byte with what the server stored.
        byte[] cropped = "cropped avatar".getBytes("UTF-8");
        Files.write(new File(output.getPath()).toPath(), cropped);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        assertTrue(Looping.until(() -> !Store.str(member, "avatar").isEmpty(), 5000));
        String avatar = Store.str(member, "avatar");
        assertTrue(avatar.startsWith(server.baseUrl() + "fileapi/files/"));
        // The avatar is a full URL under the server's file path; stripping the base URL gives the
        // key the store keeps the file under.
        assertArrayEquals(cropped, server.store.file(avatar.substring(server.baseUrl().length())));

        // that save completed the profile: the server gives the completion coupon and the screen closes
        assertTrue(Looping.until(() -> couponsOf(member) == 1, 5000));
        assertEquals("true", Store.str(member, "profileCompleted"));
        assertTrue(Looping.until(profile::isFinishing, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // a later change gives no second coupon
        SetUserInfoActivity again = openProfile("冰上飞");
        tap(again.findViewById(R.id.set_user_info_act_rlt_set_user_sex));
        pick(0);
        // Option 0 in the gender list is stored as "s".
        assertTrue(holds("gender", "s"));
        Looping.until(() -> false, 300);
        // The short wait gives a wrongly issued second coupon time to appear before the count is
        // checked.
        assertEquals(1, couponsOf(member));
        // Unlike the completing save, a later save leaves the screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void aPickedChangeTheServerRefusesGoesBackOnScreen() {
        login("13800000002");
        SetUserInfoActivity profile = openProfile("冰上飞");
        // Blanking the server's token makes the next save refused, which sends the app to the
        // login screen.
        member.addProperty("token", "");
        tap(profile.findViewById(R.id.set_user_info_act_rlt_set_user_sex));
        pick(2);
        assertEquals(LoginActivity.class.getName(), Looping.nextStarted(5000).getComponent().getClassName());
        // After the refusal the picked value is undone on screen and the server keeps "m".
        assertEquals("男", text(profile, R.id.set_user_info_act_tv_set_user_sex));
        assertEquals("m", Store.str(member, "gender"));
    }

    @Test
    public void aNicknameOutsideTheRuleIsNotSent() throws Exception {
        login("13800000002");
        SetUserInfoActivity profile = openProfile("冰上飞");
        tap(profile.findViewById(R.id.set_user_info_act_rlt_nickname));
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        Activity edit = Looping.open(started.intent);
        // The edit screen opens with the current nickname already filled in.
        assertEquals("冰上飞", text(edit, R.id.set_user_name_act_edt_input));
        ((EditText) edit.findViewById(R.id.set_user_name_act_edt_input)).setText("冰上 飞!");
        tap(edit.findViewById(R.id.tv_update));
        assertEquals("您输入的昵称格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("冰上飞", Store.str(member, "nickname"));
    }

    @Test
    public void leavingWithAChangedAddressAsksToSaveItUnlessItIsTooShort() {
        login("13800000002");
        // the back button before the profile has come just closes the screen
        SetUserInfoActivity loading = Robolectric.buildActivity(SetUserInfoActivity.class, new Intent(app(), SetUserInfoActivity.class)).create().get();
        loading.findViewById(R.id.set_user_info_act_iv_back_user_fmt).performClick();
        assertTrue(loading.isFinishing());

        SetUserInfoActivity profile = openProfile("冰上飞");
        EditText address = profile.findViewById(R.id.set_user_info_act_edt_set_user_address);

        // Four characters is below the five-character minimum, so leaving asks to keep editing
        // rather than to save.
        address.setText("世纪大道");
        tap(profile.findViewById(R.id.set_user_info_act_iv_back_user_fmt));
        Dialog tooShort = ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts(tooShort.getWindow().getDecorView()).contains("地址不能少于5个字，是否继续编辑？"));
        // Choosing to continue editing keeps the screen open.
        tap(Looping.withText(tooShort.getWindow().getDecorView(), "继续"));
        assertFalse(profile.isFinishing());

        // Eight characters meets the minimum, so leaving now offers to save the address.
        address.setText("世纪大道100号");
        tap(profile.findViewById(R.id.set_user_info_act_iv_back_user_fmt));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts(confirm.getWindow().getDecorView()).contains("是否保存修改后的地址？"));
        tap(Looping.withText(confirm.getWindow().getDecorView(), "保存"));
        assertTrue(holds("address", "世纪大道100号"));
        // Saving the address on the way out then closes the screen.
        assertTrue(Looping.until(profile::isFinishing, 5000));
    }
}
