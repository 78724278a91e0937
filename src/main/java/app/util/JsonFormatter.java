/*
 * Pretty-prints JSON text in one pass over its characters, tracking nesting depth and whether the
 * cursor is inside a string literal. Whitespace and byte-order marks outside strings are dropped,
 * and layout is re-emitted as newlines and tab indentation after brackets and commas. The
 * one-argument form turns on both layout options; input is not validated, so malformed text passes
 * through with the same spacing rules.
 */
package app.util;

public class JsonFormatter {
    public static String formatJson(String json) {
        return formatJson(json, true, true);
    }

    /**
     * blankComma adds newlines and tab indentation after commas and around brackets. blankColon
     * adds a space after colons, and after commas when blankComma is off. With both on, {"a":1}
     * becomes "{", a newline, a tab, "a": 1, a newline and "}".
     */
    public static String formatJson(String json, boolean blankComma, boolean blankColon) {
        if (json == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int level = 0;
        boolean inQuotes = false;
        for (int i = 0; i < json.length(); ++i) {

            char ch = json.charAt(i);

            // Only tab, newline and space count as whitespace; a carriage return reaches the
            // default branch and is kept.
            if (ch == '\t' || ch == '\n' || ch == ' ') {
                if (inQuotes) {
                    sb.append(ch);
                }
                continue;
            }
            switch (ch) {
                case '"':
                    // A quote inside a string preceded by an odd number of backslashes counts as
                    // escaped and does not end the string.
                    if (!inQuotes || precedingBackslashes(json, i) % 2 == 0) {
                        inQuotes = !inQuotes;
                    }
                    sb.append(ch);
                    break;
                case ',':
                    sb.append(ch);
                    if (!inQuotes) {
                        if (blankComma) {
                            sb.append("\n");
                            for (int k = 0; k < level; k++) {
                                sb.append("\t");
                            }
                        } else if (blankColon) {
                            sb.append(' ');
                        }
                    }
                    break;
                case ':':
                    sb.append(ch);
                    if (!inQuotes && blankColon) {
                        sb.append(' ');
                    }
                    break;
                case ']':
                case '}':
                    if (inQuotes) {
                        sb.append(ch);
                    } else {
                        // Depth changes only when blankComma is on; with it off, level stays 0 and
                        // no indentation is written.
                        if (blankComma) {
                            level--;
                            sb.append("\n");
                            for (int k = 0; k < level; k++) {
                                sb.append("\t");
                            }
                        }
                        sb.append(ch);
                    }
                    break;
                case '[':
                case '{':
                    sb.append(ch);
                    if (!inQuotes && blankComma) {
                        sb.append("\n");
                        level++;
                        for (int k = 0; k < level; k++) {
                            sb.append("\t");
                        }
                    }
                    break;
                // A byte-order mark is kept only inside a string and dropped elsewhere.
                case '\uFEFF':
                    if (inQuotes) {
                        sb.append(ch);
                    }
                    break;
                default:
                    sb.append(ch);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Counts the unbroken run of backslashes directly before index i, stopping at the start of the
     * string.
     */
    private static int precedingBackslashes(String s, int i) {
        int n = 0;
        while (i - n - 1 >= 0 && s.charAt(i - n - 1) == '\\') {
            n++;
        }
        return n;
    }

}
