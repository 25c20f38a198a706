package app.security;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import ssl.SecureTrustManager;

/**
 * Trust manager built from a key store stream and its password.
 *
 * @deprecated Use {@link SecureTrustManager}
 *             instead.
 */
@Deprecated
public class KeyStoreTrustManager extends SecureTrustManager
{
//-------------------------------------------------------------------------------------------------
	@Deprecated
	public KeyStoreTrustManager(InputStream keyStoreIn, String keyStorePwd) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException
	{
		// The stream, the password and the checked exceptions all pass straight to
		// SecureTrustManager, which does every key store step.
		super(keyStoreIn, keyStorePwd);
	}
//-------------------------------------------------------------------------------------------------
}
