package app.util;

/**
 * Input rules for passwords and nicknames.
 */
public class PasswordValidator {

    /** 6-15 characters, letters and digits only, with at least one of each. */
    private static final String PASSWORD_RULE = "^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,15}$";
    /** 1-10 Chinese characters, letters, digits or underscores. */
    private static final String USER_NAME_RULE = "^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,10}$";

    public static boolean isValidPassword(String password) {
        return password != null && password.matches(PASSWORD_RULE);
    }

    public static boolean isValid(String password) {
        return isValidPassword(password);
    }

    public static boolean isValidUserName(String name) {
        return name != null && name.matches(USER_NAME_RULE);
    }
}
