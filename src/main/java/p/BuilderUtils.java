package p;

/** Builds the UPI payment fields of Add Cash. */
public final class BuilderUtils {

    private BuilderUtils() {
    }

    public static String append(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
