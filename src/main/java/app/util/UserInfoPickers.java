/*
 * Builds four pickers in the constructor (birthday, shoe size, gender and region), each
 * preselected from the user's saved values, and exposes them through getters for the caller to
 * show. Every confirm callback forwards to the single listener field, so setListener must be
 * called before any picker is confirmed, or the callback hits a null listener. Option pickers
 * report only positions; the caller maps them back through the same lists it passed in.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.userinfo.CityParseBean;
import com.bravanix.iceworld.http.response.SetUserInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserInfoPickers {

    private Activity activity;
    private OptionsPickerView cityPicker;
    private TimePickerView timePicker;
    private OptionsPickerView genderPicker;
    private OptionsPickerView shoeSizePicker;

    /**
     * Public and also settable through setListener; every picker callback reads it at confirm
     * time, not at build time.
     */
    public PickerListener listener;

    public UserInfoPickers(
        Activity activity,
        SetUserInfoBean userInfo,
        List<String> genderValues,
        ArrayList<Integer> shoeSizeValues,
        ArrayList<CityParseBean> citiesData,
        ArrayList<ArrayList<String>> cityClass,
        ArrayList<ArrayList<ArrayList<String>>> areaClass) {
        // Must be assigned before the init calls, because every builder reads activity for
        // resources and context.
        this.activity = activity;
        initBirthdayPicker(userInfo.getBirthday());
        initShoeSizePicker(userInfo.getShoeSize(), shoeSizeValues);
        initGenderPicker(userInfo.getGender(), genderValues);
        initCityPicker(
            citiesData, cityClass, areaClass,
            userInfo.getProvince(), userInfo.getCity(), userInfo.getArea());
    }

    private void initCityPicker(
        ArrayList<CityParseBean> citiesData,
        ArrayList<ArrayList<String>> cityClass,
        ArrayList<ArrayList<ArrayList<String>>> areaClass,
        String province, String city, String area) {
        // Each index stays 0 when no code matches, so the first entry at that level is
        // preselected.
        int provinceIndex = 0;
        int cityIndex = 0;
        int areaIndex = 0;
        // Cities are searched only inside the matching province, and counties only inside the
        // matching city. The loops do not break, so on duplicate codes the last match wins. For
        // example, a province at 3, a city at 1 and a county at 4 preselect (3, 1, 4).
        for (int i = 0; i < citiesData.size(); i++) {
            if (citiesData.get(i).getCode().equals(province)) {
                for (int j = 0; j < citiesData.get(i).getCity().size(); j++) {
                    if(citiesData.get(i).getCity().get(j).getCode().equals(city)){
                        for (int k = 0; k < citiesData.get(i).getCity().get(j).getCounty().size(); k++) {
                            if (citiesData.get(i).getCity().get(j).getCounty().get(k).getCode().equals(area)) {
                                areaIndex = k;
                            }
                        }
                        cityIndex = j;
                    }
                }
                provinceIndex = i;
            }
        }
        OptionsPickerView startCityPicker  = new OptionsPickerView.Builder(activity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        listener.onCitySelected(options1, options2, options3, v);
                    }
                })
                .setOutSideCancelable(false)
                .setSubmitColor(activity.getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setContentTextSize(22)
                .setCancelColor(activity.getResources().getColor(R.color.darkgray))
                .setBackgroundId(0xffffff)
                .setDecorView(null)
                .setTextColorCenter(activity.getResources().getColor(R.color.darkgray))//设置选中项的颜色
                .setDividerColor(activity.getResources().getColor(R.color.lightgray))
                .setTitleBgColor(activity.getResources().getColor(R.color.gray))
                .setLineSpacingMultiplier(2f)
                .setTitleText("")
                .setOutSideCancelable(false)
                .setSelectOptions(provinceIndex, cityIndex, areaIndex)
                .build();

        // cityClass and areaClass must be indexed in parallel with citiesData, so the wheel
        // positions line up with the indices computed above.
        startCityPicker.setPicker(citiesData, cityClass, areaClass);
        cityPicker = startCityPicker;
    }

    // 初始化日期选择弹窗
    private void initBirthdayPicker(String birthday) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the allowed range runs from the first
        // day of 1900 to today.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        String nowTime = String.valueOf(endDate.get(Calendar.YEAR) + "-" + (endDate.get(Calendar.MONTH) + 1) + "-" + endDate.get(Calendar.DAY_OF_MONTH));

        // A missing birthday preselects today's date.
        birthday = birthday == null ? nowTime : birthday;

        // parseDate returns the current time for text it cannot parse, so bad data also preselects
        // today.
        Date startBirthday = parseDate(birthday);
        selectedDate.setTime(startBirthday);
        TimePickerView startTimePicker  = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onTimeSelected(date, v);
            }
        })
                .isCenterLabel(false)
                .setSubmitColor(activity.getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setContentSize(22)
                .setDate(selectedDate)
                .setCancelColor(activity.getResources().getColor(R.color.darkgray))
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xffffff)
                .setDecorView(null)
                .setTextColorCenter(activity.getResources().getColor(R.color.darkgray))//设置选中项的颜色
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("", "", "", "", "", "")
                .setDividerColor(activity.getResources().getColor(R.color.lightgray))
                .setTitleBgColor(activity.getResources().getColor(R.color.gray))
                .isCenterLabel(true)
                .setLineSpacingMultiplier(1.8f)
                .setTitleText("")
                .setOutSideCancelable(false)
                .build();
        timePicker = startTimePicker;
    }

    // 初始化性别选择弹窗
    private void initGenderPicker(String gender, List<String> genderValues) {
        // Maps the stored codes "s", "f" and "m" to labels. Anything else, including null, becomes
        // "暂无选择". A label missing from genderValues falls back to position 0.
        if ("s".equals(gender)) {
            gender = "保密";
        } else if ("f".equals(gender)) {
            gender = "女";
        } else if ("m".equals(gender)) {
            gender = "男";
        } else {
            gender = "暂无选择";
        }
        int genderIndex = genderValues.indexOf(gender) == -1 ? 0 : genderValues.indexOf(gender);
        genderPicker  = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                listener.onGenderSelected(options1, options2, options3, v);
            }
        })
                .isCenterLabel(false)
                .setSelectOptions(genderIndex)
                .setTextColorCenter(22)
                .setSubmitColor(activity.getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.darkgray))
                .setBackgroundId(0xffffff)
                .setDecorView(null)
                .setTextColorCenter(activity.getResources().getColor(R.color.darkgray))//设置选中项的颜色
                .setDividerColor(activity.getResources().getColor(R.color.lightgray))
                .setTitleBgColor(activity.getResources().getColor(R.color.gray))
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2f)
                .setTitleText("")
                .setOutSideCancelable(false)
                .build();

        genderPicker.setPicker(genderValues);
    }

    // 初始化鞋码选择弹窗
    private void initShoeSizePicker(int shoeSize, ArrayList<Integer> shoeSizeValues) {
        // shoeSize is boxed to Integer and indexOf compares with equals, so the match is by value.
        // For example, 40 in [35..45] gives index 5, and a missing size gives 0.
        int shoeIndex = shoeSizeValues.indexOf(shoeSize) == -1 ? 0 : shoeSizeValues.indexOf(shoeSize);
        shoeSizePicker  = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                listener.onShoeSizeSelected(options1, options2, options3, v);
            }
        })
                .isCenterLabel(false)
                .setSelectOptions(shoeIndex)
                .setSubmitColor(activity.getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setTextColorCenter(22)
                .setCancelColor(activity.getResources().getColor(R.color.darkgray))
                .setBackgroundId(0xffffff)
                .setDecorView(null)
                .setTextColorCenter(activity.getResources().getColor(R.color.darkgray))//设置选中项的颜色
                .setDividerColor(activity.getResources().getColor(R.color.lightgray))
                .setTitleBgColor(activity.getResources().getColor(R.color.gray))
                .isCenterLabel(true)
                .setLineSpacingMultiplier(1.8f)
                .setTitleText("")
                .setOutSideCancelable(false)
                .build();
        shoeSizePicker.setPicker(shoeSizeValues);
    }

    /**
     * Uses a new format on each call with the pattern yyyy-MM-dd. Any exception, including null
     * input, yields the current date instead of failing.
     */
    private Date parseDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date result;
        try {
            result = format.parse(date);
        } catch (Exception ex) {
            result = new Date();
        }
        return result;
    }

    public OptionsPickerView getCityPicker() {
        return cityPicker;
    }

    public TimePickerView getTimePicker() {
        return timePicker;
    }

    public OptionsPickerView getGenderPicker() {
        return genderPicker;
    }

    public OptionsPickerView getShoeSizePicker() {
        return shoeSizePicker;
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    /**
     * Option callbacks receive positions into the lists given to the constructor; the time
     * callback receives the chosen Date.
     */
    public interface PickerListener {
        public void onCitySelected(
                int options1, int option2, int options3, View v);
        public void onTimeSelected(Date date, View v);
        public void onGenderSelected(int options1, int options2, int options3, View v);
        public void onShoeSizeSelected(int options1, int options2, int options3, View v);
    }
}
