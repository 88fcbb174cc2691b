/*
 * Checked exception carrying an IabResult. Every constructor ends in the last one, which uses the
 * result's message as the exception message and keeps the result for getResult.
 */
package se.renverio.android.ressaldo.billing;

public class IabException extends Exception {
    IabResult result;

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    public IabException(int response, String message, Exception e) {
        this(new IabResult(response, message), e);
    }
    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }
    public IabResult getResult() { return result; }
}
