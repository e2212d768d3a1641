/*
 * Turns incoming binder transactions for the IAdLoader interface into calls on the abstract
 * AdLoader methods that a subclass implements. W3 reads the arguments for the given code from
 * data, calls the matching method, then writes an empty exception header and any result to reply.
 */
package ads.loader;

import android.os.Parcel;

import com.google.android.gms.internal.ads.dd_2;
import com.google.android.gms.internal.ads.ed_2;

public abstract class AdLoaderStub extends dd_2 implements AdLoader {
    public AdLoaderStub() {
        // The descriptor string passed up names the interface these transaction codes belong to.
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    // Dispatches incoming binder transaction codes to the loader methods.
    @Override
    public final boolean W3(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            AdRequestParcel adRequestParcel = (AdRequestParcel) ed_2.a(data, AdRequestParcel.CREATOR);
            ed_2.b(data);
            loadAd(adRequestParcel);
            reply.writeNoException();
            return true;
        } else if (code == 2) {
            String adapterName = getAdapterName();
            reply.writeNoException();
            reply.writeString(adapterName);
            return true;
        } else if (code == 3) {
            boolean loading = isLoading();
            reply.writeNoException();
            ClassLoader classLoader = ed_2.a;
            // The boolean travels as an int, 1 for loading and 0 otherwise.
            reply.writeInt(loading ? 1 : 0);
            return true;
        } else if (code == 4) {
            String adapterInfo = getAdapterInfo();
            reply.writeNoException();
            reply.writeString(adapterInfo);
            return true;
        } else if (code != 5) {
            // Codes outside 1 to 5 are reported as not handled, and reply is left untouched.
            return false;
        } else {
            AdRequestParcel adRequestParcel = (AdRequestParcel) ed_2.a(data, AdRequestParcel.CREATOR);
            // The request count is read after the request parcel, so the caller must write them in
            // that order.
            int readInt = data.readInt();
            ed_2.b(data);
            loadAds(adRequestParcel, readInt);
            reply.writeNoException();
            return true;
        }
    }
}
