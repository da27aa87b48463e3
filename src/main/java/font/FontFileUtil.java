package font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Helpers for font files: temporary files in the cache directory, copying and memory mapping.
 */
public final class FontFileUtil {

    /**
     * Create temporary file based on context cache directory.
     * @param context for resolve cacheDir
     * @return a file created at cacheDir, null if cacheDir is not found or can't write
     */
    public static File createTempFontFile(Context context) {
        // Names start with ".font" plus the process and thread ids, so different processes and
        // threads sharing the cache directory try different names.
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = new StringBuilder(".font")
                .append(Process.myPid())
                .append("-")
                .append(Process.myTid())
                .append("-").toString();
        // At most 100 indexed names are tried. createNewFile succeeds only when the file did not
        // already exist, so an existing file is never reused. An IOException on one name moves on
        // to the next index.
        int max = 100;
        for (int i = 0; i < max; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Do nothing, continue
            }
        }
        return null;
    }

    /**
     * Null is accepted. Only an IOException from close is swallowed; runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore exception
            }
        }
    }

    /**
     * The resource stream is closed here even when the copy throws.
     */
    public static boolean writeRawResourceToFile(File file, Resources resources, int resId) {
        InputStream is = null;
        try {
            is = resources.openRawResource(resId);
            return FontFileUtil.writeStreamToFile(file, is);
        } finally {
            FontFileUtil.closeQuietly(is);
        }
    }

    /**
     * Overwrites the file with the whole stream and returns false on any IOException. The input
     * stream is not closed here; the caller owns it.
     */
    public static boolean writeStreamToFile(File file, InputStream is) {
        FileOutputStream os = null;
        // Disk writes are allowed on this thread only for the copy; the previous policy is
        // restored in finally.
        final StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
        try {
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        } finally {
            FontFileUtil.closeQuietly(os);
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }

    /**
     * Maps contents of a Uri to a ByteBuffer
     *
     * @param context context used to open the uri
     * @param uri file uri
     * @return a bytebuffer, or null if the uri can't be opened or read
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        MappedByteBuffer buffer = null;
        // Opened read-only with no cancellation signal. A missing or unreadable uri surfaces as an
        // IOException, and the method returns null.
        try (ParcelFileDescriptor fd = ResolverCompat.openFileDescriptor(
                context.getContentResolver(), uri, "r", null)) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = fis.getChannel();
                long size = channel.size();
                // Maps the whole content from offset 0. The mapping stays valid after the stream
                // and descriptor are closed below.
                buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
        return buffer;
    }

    public static final class ResolverCompat {

        public static ParcelFileDescriptor openFileDescriptor(final ContentResolver resolver, final Uri uri,
                                                       final String mode, final CancellationSignal cancellationSignal) throws FileNotFoundException {
            return resolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }
}
