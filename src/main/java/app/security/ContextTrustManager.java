/*
 * Offers the Context-based trust manager in this package by passing the Context straight to
 * SecureTrustManager, adding no state or behaviour of its own.
 */
package app.security;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import ssl.SecureTrustManager;

/**
 * Trust manager built from a {@link Context}.
 *
 * @deprecated Use {@link SecureTrustManager}
 *             instead.
 */
@Deprecated
public class ContextTrustManager extends SecureTrustManager
{
//-------------------------------------------------------------------------------------------------
	@Deprecated
	public ContextTrustManager(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException
	{
		// All trust setup, and any of the declared exceptions, come from the superclass
		// constructor.
		super(context);
	}
//-------------------------------------------------------------------------------------------------
}
