package app.security;

import android.content.Context;

import storage.SecureStorage;

/**
 * Stores security related secrets on the client device.
 *
 * @deprecated Use {@link SecureStorage}
 *             instead.
 */
@Deprecated
public abstract class SecureStore
{
//-------------------------------------------------------------------------------------------------
	/**
	 * @deprecated Use {@link SecureStorage#storeEncrypted(Context, String, String, String) SecureStorage.storeEncrypted()}
	 */
	@Deprecated
	public static boolean storeEncrypted(Context context, String filename, String secretPrivateKey, String secureValue)
	{
		// Plain delegation: the return value and any failure come from SecureStorage unchanged, so
		// callers can move over one call at a time.
		return SecureStorage.storeEncrypted(context, filename, secretPrivateKey, secureValue);
	}

//-------------------------------------------------------------------------------------------------
	/**
	 * @deprecated Use {@link SecureStorage#storeValue(Context, String, String) SecureStorage.storeValue()}
	 */
	@Deprecated
	public static boolean storeValue(Context context, String filename, String value)
	{
		// Same delegation; this class adds no checks, caching or defaults of its own.
		return SecureStorage.storeValue(context, filename, value);
	}

//-------------------------------------------------------------------------------------------------
	/**
	 * @deprecated Use {@link SecureStorage#loadBytes(Context, String) SecureStorage.loadBytes()}
	 */
	@Deprecated
	public static byte[] loadBytes(Context context, String filename)
	{
		// Null or empty results are whatever SecureStorage returns; nothing is converted here.
		return SecureStorage.loadBytes(context, filename);
	}

//-------------------------------------------------------------------------------------------------
	/**
	 * @deprecated Use {@link SecureStorage#loadString(Context, String) SecureStorage.loadString()}
	 */
	@Deprecated
	public static String loadString(Context context, String filename)
	{
		return SecureStorage.loadString(context, filename);
	}

//-------------------------------------------------------------------------------------------------
	/**
	 * @deprecated Use {@link SecureStorage#loadSecureBytes(Context, String) SecureStorage.loadSecureBytes()}
	 */
	@Deprecated
	public static byte[] loadSecureBytes(Context context, String filename)
	{
		// Kept apart from loadBytes because SecureStorage has a separate secure read path, so the
		// two must not be swapped.
		return SecureStorage.loadSecureBytes(context, filename);
	}

//-------------------------------------------------------------------------------------------------
	/**
	 * @deprecated Use {@link SecureStorage#loadSecureString(Context, String) SecureStorage.loadSecureString()}
	 */
	@Deprecated
	public static String loadSecureString(Context context, String filename)
	{
		return SecureStorage.loadSecureString(context, filename);
	}
//-------------------------------------------------------------------------------------------------
}
