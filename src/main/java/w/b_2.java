/*
 * Binder stub for the b.a_2 interface. It answers the descriptor query and, for call codes 2 to
 * 12, reads each call's arguments off the Parcel and reports the call as handled. Only codes 4, 5
 * and 7 write a reply, and code 7 adds an int 0.
 */
package w;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class b_2 extends Binder implements b.a_2 {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        // Returns itself because this object is both the interface and its Binder.
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = b.a_2.g;
        // Codes 1 through 16777215 are the user call range, so only they must carry this interface
        // token; enforceInterface throws SecurityException if the token differs.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(str);
        }
        // 1598968902 is Binder's INTERFACE_TRANSACTION, answered with the descriptor string so
        // callers can check which interface they reached.
        if (code == 1598968902) {
            reply.writeString(str);
            return true;
        }
        switch (code) {
            case 2:
                data.readInt();
                // The reads follow each call's argument order, ending with the Bundle; reading
                // them out of order would misalign every later field in the Parcel.
                Bundle bundle = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                return true;
            case 3:
                data.readString();
                Bundle bundle2 = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                return true;
            case 4:
                Bundle bundle3 = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                // writeNoException lets the caller read the reply as a success; codes without this
                // line leave the reply empty.
                reply.writeNoException();
                return true;
            case 5:
                data.readString();
                Bundle bundle4 = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                reply.writeNoException();
                return true;
            case 6:
                data.readInt();
                Uri uri = (Uri) ud0.e_2.c(data, Uri.CREATOR);
                data.readInt();
                Bundle bundle5 = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                return true;
            case 7:
                data.readString();
                Bundle bundle6 = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                reply.writeNoException();
                // Writes 0 as the call's int result after the no-exception header.
                reply.writeInt(0);
                return true;
            case 8:
                data.readInt();
                data.readInt();
                Bundle bundle7 = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                return true;
            case 9:
                Bundle bundle8 = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                return true;
            case 10:
                data.readInt();
                data.readInt();
                data.readInt();
                data.readInt();
                data.readInt();
                Bundle bundle9 = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                return true;
            case 11:
                Bundle bundle10 = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                return true;
            case 12:
                Bundle bundle11 = (Bundle) ud0.e_2.c(data, Bundle.CREATOR);
                return true;
            default:
                // Other codes fall through to Binder, which handles its own system transactions
                // and otherwise returns false.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
