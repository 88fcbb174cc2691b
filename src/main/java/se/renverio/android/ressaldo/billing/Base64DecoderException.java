/*
 * Checked exception for decoding errors, also offering a static fixed-string accessor.
 */
package se.renverio.android.ressaldo.billing;

public class Base64DecoderException extends Exception {
    public Base64DecoderException() { super(); }
    public Base64DecoderException(String s) { super(s); }
	public static String getPublicKey() {
		return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	}	
}
