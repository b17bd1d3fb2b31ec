package app.pay;

/**
 * Every callback takes plain strings, so callers must format values before calling.
 */
public interface ScheduleView extends Initializable {

     void showBooking(String time, String status, String pic, String activity);

     void showCancel(String text, String pic, String duration, String capacity);

     void showSchedule(String message, String status, String pic, String image);

     void showRefund(String text, String iceCard, String iceCoin, String courseBeginTime);

     void showError(String eventype, String method);
}
