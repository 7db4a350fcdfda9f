package garrozo;

import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

// Asset descriptor whose behaviour is implemented in native code; the field is read there by name.
public final class AFD extends AssetFileDescriptor {
    /**
     * Holds the caller's start offset, which is never passed to the superclass.
     */
    private final long s;

    public AFD(ParcelFileDescriptor parcelFileDescriptor, long offset, long length) {
        // The superclass is given a start offset of 0 and the real one lives only in s, so the
        // inherited offset handling would be wrong; every accessor below is therefore native.
        super(parcelFileDescriptor, 0L, length);
        this.s = offset;
    }

    @Override
    public native ParcelFileDescriptor getParcelFileDescriptor();

    @Override
    public native FileDescriptor getFileDescriptor();

    @Override
    public native long getLength();

    @Override
    public native FileInputStream createInputStream();

    @Override
    public native FileOutputStream createOutputStream();

    @Override
    public native long getStartOffset();

    @Override
    public native String toString();

    @Override
    public native int describeContents();

    @Override
    public native void writeToParcel(Parcel out, int flags);

    @Override
    public native void close();

    @Override
    public native long getDeclaredLength();

    @Override
    public native Bundle getExtras();
}
