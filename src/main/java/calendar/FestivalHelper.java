package calendar;

/**
 * 节日/农历信息. The course calendar creates one per grid but shows no festival text yet, so it
 * holds nothing; holidays come from the server's isHoliday flag instead.
 */
public class FestivalHelper {
}
