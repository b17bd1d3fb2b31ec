/*
 * Provides null checks and a null-safe equality test. Every exception thrown here passes through
 * addSanitizedTrace, which cuts this class's own frames so the stack trace starts at the calling
 * code.
 */
package app.internal;


import java.util.Arrays;

public class Intrinsics {
    // 去掉堆栈中 className 及其之前的调用帧
    static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;
        // Stays -1 when no frame matches, so copying from index 0 keeps the whole trace; otherwise
        // the last matching frame wins. For example, frames [Intrinsics, Intrinsics, Caller.run,
        // Main.main] give 1, which keeps [Caller.run, Main.main].
        int lastIntrinsic = -1;
        for (int i = 0; i < size; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size));
        return throwable;
    }

    private static void throwParameterNull(String parameterName) {
        // Index 3 steps over getStackTrace, throwParameterNull and checkNotNullParameter to name
        // the method that called checkNotNullParameter, which holds only for that exact call path.
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        String className = element.getClassName();
        String methodName = element.getMethodName();
        throw addSanitizedTrace(new IllegalArgumentException(
                "Parameter specified as non-null is null: "
                        + "method " + className + "." + methodName
                        + ", parameter " + parameterName));
    }

    private Intrinsics() {

    }

    /**
     * 判断是否相同
     */
    public static boolean areEqual(Object a, Object a2) {
        // Two nulls are equal, and a null first argument never reaches equals.
        return a == null ? a2 == null : a.equals(a2);
    }

    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw addSanitizedTrace(new IllegalStateException(message + " must not be null"));
        }
    }

    public static void checkNotNullParameter(Object object, String parameterName) {
        if (object == null) {
            throwParameterNull(parameterName);
        }
    }

    private static <T extends Throwable> T addSanitizedTrace(T throwable) {
        return sanitizeStackTrace(throwable, Intrinsics.class.getName());
    }

    public static void throwUnsupported() {
        throw addSanitizedTrace(new UnsupportedOperationException());
    }

}
