package encrypt.encode;

public class Base64Util {
    /** Returns s unchanged: the hidden strings are deliberately left undecoded. */
    public static String base64DecodedStr(String s) {
        return s;
    }
}
