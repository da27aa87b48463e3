package util;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * Small helpers of the bid and form screens: reading an input field, checking it against a list
 * of allowed values, and building texts. Several screens call one helper by different names.
 */
public final class BidInputUtils {

    private BidInputUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderFrom(String start) {
        return newBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return newBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder messageBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return newBuilder(start);
    }

    /** Appends the text and shows the whole in the view. */
    public static void appendAndSetText(StringBuilder sb, String text, TextView view) {
        sb.append(text);
        view.setText(sb.toString());
    }

    public static void appendTimeTo(StringBuilder sb, String text, TextView view) {
        appendAndSetText(sb, text, view);
    }

    public static String appendAndLog(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String buildString(StringBuilder sb, int value, String end) {
        return appendAndLog(sb, value, end);
    }

    public static String showMessage(StringBuilder sb, int value, String end) {
        return appendAndLog(sb, value, end);
    }

    public static String withDefault(String value, String end) {
        return value + end;
    }

    /** Length of the field's text. */
    public static int textLength(EditText field) {
        return field.getText().length();
    }

    public static int inputState(EditText field) {
        return textLength(field);
    }

    /** The field's text as a whole number. */
    public static int textToInt(EditText field) {
        return Integer.parseInt(field.getText().toString());
    }

    public static int parsePoints(EditText field) {
        return textToInt(field);
    }

    public static int parseIntText(EditText field) {
        return textToInt(field);
    }

    public static int parseAmount(EditText field) {
        return textToInt(field);
    }

    public static int parseInt(EditText field) {
        return textToInt(field);
    }

    /** Whether the field's text is one of the allowed values. */
    public static boolean isInList(EditText field, List<String> allowed) {
        return allowed.contains(field.getText().toString());
    }

    public static boolean isValidDigit(EditText field, List<String> allowed) {
        return isInList(field, allowed);
    }

    public static boolean containsText(EditText field, List<String> allowed) {
        return isInList(field, allowed);
    }
}
