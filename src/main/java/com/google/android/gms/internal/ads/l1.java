/*
 * IInterface contract that hands out a Uri, a double, a width, a height and one further object.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.IInterface;

public interface l1 extends IInterface {
    Uri B0();

    double O0();

    int getWidth();

    int getHeight();

    b.b.b.a.b.a_2 Y6();
}
