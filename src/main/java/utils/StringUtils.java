package utils;

/** Text helpers of the contact screens. */
public final class StringUtils {

    private StringUtils() {
    }

    /** A link as shown to people: without its scheme and "www.", each word starting with a capital. */
    public static String capitalizeWordsLink(String link) {
        if (link == null) {
            return "";
        }
        String text = link.trim().replaceFirst("^(?i)https?://", "").replaceFirst("^(?i)www\\.", "");
        StringBuilder result = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            result.append(startOfWord ? Character.toUpperCase(c) : c);
            startOfWord = Character.isWhitespace(c);
        }
        return result.toString();
    }
}
