/* Stand-in: a piece of the Google Mobile Ads SDK, which no registry serves; only what the ads files call. */
package b.b.b.a.b;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
