package A;

/**
 * 字符串拼接（与 Java 的 + 相同，null 拼作 "null"）
 */
public class TextUtils {

    public static String concat(String first, String second) {
        return first + second;
    }
}
