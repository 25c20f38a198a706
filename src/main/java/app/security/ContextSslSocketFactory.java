/*
 * Produces TLS sockets from an SSLContext whose one trust manager is either a ContextTrustManager
 * built from an Android Context or, through the public constructor, a KeyStoreTrustManager built
 * from a key store stream and password. Each createSocket variant obtains a socket from that
 * context's factory and passes any SSLSocket through hardenSocket, which applies SslHelper's
 * socket policy and restrictions. The InetAddress variants first turn the address into text and
 * reuse the host-and-port path. getInstance lazily builds one shared instance with double-checked
 * locking.
 */
package app.security;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import ssl.SslHelper;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

/**
 * {@link SSLSocketFactory} whose sockets come from an {@link SSLContext} with a custom trust manager.
 */
@Deprecated
public class ContextSslSocketFactory extends SSLSocketFactory
{
//-------------------------------------------------------------------------------------------------
	public static final X509HostnameVerifier browserCompatVerifier = new BrowserCompatHostnameVerifier();
	public static final X509HostnameVerifier strictVerifier = new StrictHostnameVerifier();

//=================================================================================================
// members

	private static volatile ContextSslSocketFactory instance = null;

	/**
	 * Set once by either constructor and read by every createSocket variant.
	 */
	private SSLContext sslContext = null;
	/**
	 * Set only by the Context constructor; the key store constructor leaves it null.
	 */
	private Context context;


//=================================================================================================
// methods

//-------------------------------------------------------------------------------------------------

	/**
	 * Constructor.
	 *
	 * @param context The context of the application calling the constructor.
	 */
	private ContextSslSocketFactory(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException, IllegalAccessException
	{
		this.context = context;
		sslContext = SslHelper.newSslContext();
		// Passing null key managers and a null SecureRandom leaves those to the provider's
		// defaults; only trust checking is customised, through ContextTrustManager.
		sslContext.init(null, new X509TrustManager[] { new ContextTrustManager(this.context) }, null);
	}

//-------------------------------------------------------------------------------------------------
	private void hardenSocket(Socket socket)
	{
		// Every caller in this class checks instanceof SSLSocket first, so this cast holds for the
		// sockets that reach it.
		SSLSocket sslSocket = (SSLSocket) socket;
		SslHelper.applySocketPolicy(sslSocket);
		SslHelper.applySocketRestrictions(sslSocket);
	}

//-------------------------------------------------------------------------------------------------
	@Deprecated
	public static ContextSslSocketFactory getInstance(Context applicationContext) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException
	{
		// Double-checked locking: the volatile field lets the unlocked first read see a fully
		// built instance, and the second check inside the lock stops two threads from both
		// constructing one. The context matters only on the call that builds the instance; later
		// calls return it whatever context they pass. If the constructor throws, instance stays
		// null and the next call tries again.
		if (instance == null)
		{
			synchronized (ContextSslSocketFactory.class)
			{
				if (instance == null)
				{
					instance = new ContextSslSocketFactory(applicationContext);
				}
			}
		}

		return instance;
	}

//-------------------------------------------------------------------------------------------------
	@Override
	public Socket createSocket(String host, int port) throws IOException, UnknownHostException
	{
		// A socket that is not an SSLSocket is returned without hardening.
		Socket socket = sslContext.getSocketFactory().createSocket(host, port);
		if (socket instanceof SSLSocket)
		{
			hardenSocket(socket);
		}

		return socket;
	}

//-------------------------------------------------------------------------------------------------
	@Override
	public Socket createSocket(InetAddress inetAddress, int port) throws IOException
	{
		// The address is replaced by its textual IP form, so the host passed on is that IP string.
		return createSocket(inetAddress.getHostAddress(), port);
	}

//-------------------------------------------------------------------------------------------------
	@Override
	public Socket createSocket(String host, int port, InetAddress localInetAddress, int localPort) throws IOException, UnknownHostException
	{
		// localInetAddress and localPort are not passed on; the result is the same as
		// createSocket(host, port).
		return createSocket(host, port);
	}

//-------------------------------------------------------------------------------------------------
	@Override
	public Socket createSocket(InetAddress hostInetAddress, int hostPort, InetAddress localInetAddress, int localPort) throws IOException
	{
		// As above, the local address and port are not used, and the remote address becomes its IP
		// string.
		return createSocket(hostInetAddress.getHostAddress(), hostPort);
	}

//-------------------------------------------------------------------------------------------------
	@Override
	public String[] getDefaultCipherSuites()
	{
		return new String[0];
	}

//-------------------------------------------------------------------------------------------------
	@Override
	public String[] getSupportedCipherSuites()
	{
		return new String[0];
	}


//=================================================================================================
// assistant methods

//-------------------------------------------------------------------------------------------------
	@Deprecated
	public ContextSslSocketFactory(InputStream keyStoreIn, String keyStorePwd) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException
	{
		// Bypasses getInstance, so each call yields a separate factory whose trust comes from
		// KeyStoreTrustManager.
		sslContext = SslHelper.newSslContext();
		sslContext.init(null, new X509TrustManager[]{ new KeyStoreTrustManager(keyStoreIn, keyStorePwd) }, null);
	}

//-------------------------------------------------------------------------------------------------
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
	{
		// Layers TLS over an already connected socket; with autoClose true, closing the returned
		// socket also closes the one underneath.
		Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		if (sslSocket instanceof SSLSocket)
		{
			hardenSocket(sslSocket);
		}

		return sslSocket;
	}
}
