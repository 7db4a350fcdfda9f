// Stand-in for ExifInterface (androidx.exifinterface:exifinterface, Google's Maven, not served), with the members Glide
// reads a picture's orientation through (a PNG's, which Glide's own header parser leaves to it): the platform's
// android.media.ExifInterface reads the picture's tags.
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {

    public static final String TAG_ORIENTATION = android.media.ExifInterface.TAG_ORIENTATION;
    public static final int ORIENTATION_UNDEFINED = android.media.ExifInterface.ORIENTATION_UNDEFINED;
    public static final int ORIENTATION_NORMAL = android.media.ExifInterface.ORIENTATION_NORMAL;

    private final android.media.ExifInterface tags;

    public ExifInterface(InputStream in) throws IOException {
        tags = new android.media.ExifInterface(in);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return tags.getAttributeInt(tag, defaultValue);
    }
}
