/*
 * Adapts Apache HttpClient's SSLSocketFactory so its sockets come from a separate SSLContext,
 * which trusts through ContextTrustManager or KeyStoreTrustManager. Each socket is passed through
 * hardenSocket to apply SslHelper's policy and restrictions. The superclass still receives the key
 * store given to the constructor, but the two createSocket overrides take their sockets from
 * sslContext instead. getInstance lazily creates one shared instance with double-checked locking.
 */
package app.security;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import ssl.SslHelper;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

/**
 * Apache {@link SSLSocketFactory} whose sockets come from an {@link SSLContext} with a custom trust manager.
 */
@Deprecated
public class KeyStoreSslSocketFactory extends SSLSocketFactory
{
//-------------------------------------------------------------------------------------------------
	public static final X509HostnameVerifier browserCompatVerifier = new BrowserCompatHostnameVerifier();
	public static final X509HostnameVerifier strictVerifier = new StrictHostnameVerifier();

//=================================================================================================
// members

	private static volatile KeyStoreSslSocketFactory instance = null;

	/**
	 * Built by the key store constructors that set it and read by both createSocket overrides.
	 */
	private SSLContext sslContext;
	private Context context;

//=================================================================================================
// methods

//-------------------------------------------------------------------------------------------------
	private KeyStoreSslSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException
	{
		super(truststore);
	}

//-------------------------------------------------------------------------------------------------
	private void hardenSocket(Socket socket)
	{
		// The callers here pass sockets without an instanceof check, so this cast relies on
		// sslContext's factory returning SSLSocket instances; otherwise it throws
		// ClassCastException.
		SSLSocket sslSocket = (SSLSocket) socket;
		SslHelper.applySocketPolicy(sslSocket);
		SslHelper.applySocketRestrictions(sslSocket);
	}

//-------------------------------------------------------------------------------------------------
	@Deprecated
	public static KeyStoreSslSocketFactory getInstance(KeyStore truststore, Context context) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException
	{
		// The volatile read skips the lock once the instance exists, and the inner check stops a
		// second construction. Both arguments are used only on the call that builds the instance;
		// later calls return it unchanged. A throwing constructor leaves instance null, so a later
		// call retries.
		if (instance == null)
		{
			synchronized (KeyStoreSslSocketFactory.class)
			{
				if (instance == null)
				{
					instance = new KeyStoreSslSocketFactory(truststore, context);
				}
			}
		}

		return instance;
	}

//-------------------------------------------------------------------------------------------------
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
	{
		// Wraps an existing connected socket in TLS to host and port; autoClose decides whether
		// closing the result also closes the wrapped socket.
		Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		hardenSocket(sslSocket);

		return sslSocket;
	}

//=================================================================================================
// assistant methods

//-------------------------------------------------------------------------------------------------
	private KeyStoreSslSocketFactory(KeyStore keystore, Context context) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException
	{
		// The superclass receives the key store its constructor requires, while sockets from this
		// class's overrides come from the sslContext built below with ContextTrustManager.
		super(keystore);

		this.context = context;
		sslContext = SslHelper.newSslContext();
		sslContext.init(null, new X509TrustManager[] { new ContextTrustManager(this.context) }, null);
	}

//-------------------------------------------------------------------------------------------------
	@Override
	public Socket createSocket() throws IOException
	{
		// Returns an unconnected socket that is already hardened, so any later connect uses the
		// applied policy.
		Socket socket = sslContext.getSocketFactory().createSocket();
		hardenSocket(socket);

		return socket;
	}

//-------------------------------------------------------------------------------------------------
	@Deprecated
	public KeyStoreSslSocketFactory(KeyStore certKeyStore, InputStream keyStoreIn, String keyStorePwd) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException
    {
        // Public path that bypasses the singleton: each call makes a new factory whose SSLContext
        // trusts through KeyStoreTrustManager, and context stays null.
        super(certKeyStore);

        sslContext = SslHelper.newSslContext();
        sslContext.init(null, new X509TrustManager[]{ new KeyStoreTrustManager(keyStoreIn, keyStorePwd) }, null);
    }
}
