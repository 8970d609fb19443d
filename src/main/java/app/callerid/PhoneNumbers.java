/*
 * Static helpers for phone-number strings. normalizeNumber removes formatting characters,
 * rearranges star codes and the "000" lead-in, then hands the result to stripPrefix to drop
 * service-code prefixes. containsDigit and isNumeric are independent checks that the rest of the
 * class does not use.
 */
package app.callerid;

/**
 * This class contains miscellaneous phone number operations like normalizing,
 * checking if a string is numeric or not.
 */
public final class PhoneNumbers {

    /**
     * Normalizes a phone number.
     * <p>
     * Spaces, dashes and brackets are removed. If the number contains a '*',
     * the part before the last '*' is appended to the end. A leading "000" is
     * shortened by two digits, and finally any prefix is stripped. The number
     * "+23456789(44)" will return "+2345678944".
     * </p>
     *
     * @param phone the number to normalize
     * @return the normalized number
     */
    public static String normalizeNumber(String phone) {
        if (phone == null) {
            return null;
        }

        String normalized = phone.replace(" ", "");
        normalized = normalized.replace("-", "");
        normalized = normalized.replace("(", "");
        normalized = normalized.replace(")", "");

        // Example: "12*34" has its last star at index 2, so "12" is appended and the result is
        // "12*3412". For "*31#555" the star is at index 0, so an empty string is appended and
        // stripPrefix then returns "555".
        int star = normalized.lastIndexOf("*");
        if (star != -1) {
            normalized += normalized.substring(0, star);
        }

        // Example: "0001234" loses its first two characters and becomes "01234".
        if (normalized.startsWith("000")) {
            normalized = normalized.substring(2);
        }

        // Stripping runs last, so it sees the number after formatting characters were removed and
        // the star rearrangement was done.
        return stripPrefix(normalized);
    }

    /**
     * Strips a phone number from a service code prefix.
     * <p>
     * For numbers starting with "0#", these two characters and, if present,
     * everything up to and including the next '#' are removed. For numbers
     * starting with '*' or '#', the first character and, if present, everything
     * up to and including the next '#' (or, if there is none, the next '*') are
     * removed.
     * </p>
     *
     * @param number the phone number to strip
     * @return the phone number without any prefix
     */
    public static String stripPrefix(String number) {
        // Example: "0#21#123" becomes "21#123", then everything up to the first '#' is dropped,
        // leaving "123". "0#5" has no further '#', so it becomes "5".
        if (number != null && number.startsWith("0#")) {
            number = number.substring(2);
            int pos = number.indexOf("#");
            if (pos != -1) {
                if (pos == number.length()) {
                    number = "";
                } else {
                    number = number.substring(pos + 1);
                }
            }
        } else if (number != null && (number.startsWith("*") || number.startsWith("#"))) {
            number = number.substring(1);
            // '#' takes precedence even when a '*' comes earlier: "*1*2#3" becomes "1*2#3" and is
            // cut after the '#' to "3". "#31*12" has no '#' after its first character, so the cut
            // falls after the '*' and gives "12".
            int pos = number.indexOf("#");
            if (pos == -1) {
                pos = number.indexOf("*");
            }
            if (pos != -1) {
                if (pos == number.length()) {
                    number = "";
                } else {
                    number = number.substring(pos + 1);
                }
            }
        }
        return number;
    }

    /**
     * Checks whether a string contains any digit.
     *
     * @param text the text to check
     * @return true if the string contains any digit
     */
    public static boolean containsDigit(String text) {
        // null and the empty string both give false; only the ASCII digits 0 to 9 count.
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c >= '0' && c <= '9') {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks if a string represents a number.
     * <p>
     * This check is done over the complete string in a way such that "123a"
     * will return {@code false}.
     * </p>
     *
     * @param value the value to check
     * @return true if the string is a number
     */
    public static boolean isNumeric(String value) {
        // Double.parseDouble accepts more than plain digits: "1e5", "+12", " 12 ", "NaN",
        // "Infinity" and "12d" all return true, while "12-34" returns false. A null value throws a
        // NullPointerException, which is not caught here.
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
