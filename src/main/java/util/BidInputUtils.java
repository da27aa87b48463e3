package util;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * Small helpers of the bid and form screens: reading an input field, checking it against a list
 * of allowed values, and building texts.
 */
public final class BidInputUtils {

    private BidInputUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends the text and shows the whole in the view. */
    public static void appendAndSetText(StringBuilder sb, String text, TextView view) {
        sb.append(text);
        view.setText(sb.toString());
    }

    /** Length of the field's text. */
    public static int textLength(EditText field) {
        return field.getText().length();
    }

    /** The field's text as a whole number. */
    public static int textToInt(EditText field) {
        return Integer.parseInt(field.getText().toString());
    }

    /** Whether the field's text is one of the allowed values. */
    public static boolean isInList(EditText field, List<String> allowed) {
        return allowed.contains(field.getText().toString());
    }
}
