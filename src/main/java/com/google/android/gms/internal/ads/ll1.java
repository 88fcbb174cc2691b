/*
 * Factory contract that produces a T for an algorithm or transformation name from a given security
 * Provider, passing JCA lookup failures through to the caller.
 */
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface ll1<T> {
    T a(String type, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
