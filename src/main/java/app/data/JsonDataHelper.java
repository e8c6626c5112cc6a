/*
 * Gathers file and data helpers around an app context: static helpers format sizes, read files,
 * hash files and report memory, while instance methods decrypt content with a key taken from the
 * app's signing certificate. getSignatureHash supplies that key to decryptValue, which turns a
 * "PREFIX:base64" string into a typed JSON primitive, and to decryptFile, which decrypts a whole
 * file. The constructor fixes baseDir and moreAppsPath from the files directory, and
 * readMoreAppsFile later reads that path. fetchJsonContent keeps its callback in a field before
 * starting a request, and loadEncryptedData hands an encrypted file to a task on a one-off worker
 * thread.
 */
package app.data;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dreamspeak.application.MyApplication;
import app.listeners.CallbackAdapter;
import com.google.android.gms.internal.ads.af1;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Centralized manager for application data handling,
 * including encrypted JSON processing, file I/O formatting, and remote JSON fetching.
 */
public final class JsonDataHelper {

	/**
	 * Holds the callback from the most recent fetchJsonContent call; it is null until that method
	 * has run once.
	 */
	public LoadCallback callback;
	/**
	 * Context used by getSignatureHash to look up this package's signatures.
	 */
	public final Context appContext;
	/**
	 * Set by the constructor to the files directory path ending with a separator, so file names
	 * can be appended directly.
	 */
	public String baseDir = "";
	public String moreAppsPath = "";

	public JsonDataHelper(Context appContext) {
		this.appContext = appContext;
		baseDir = appContext.getFilesDir().getAbsolutePath() + File.separator;
		// readMoreAppsFile opens whatever af1.j returns for baseDir and this file name.
		moreAppsPath = af1.j(baseDir, "moreapps.json");
	}
	
	/** Formats memory size to string value with appropriate unit (KB, MB, GB) */
	public static String formatSize(long size) {
		// Divides by 1024 up to three times and stops at GB, so 1536 gives 1.5 KB and 3,000,000
		// gives about 2.86 MB; values under 1024 get no unit.
		float fsize = (float) size;
		String unit = null;
		if (fsize >= 1024) {
			fsize /= 1024;
			unit = "KB";
			if (fsize >= 1024) {
				fsize /= 1024;
				unit = "MB";
				if (fsize >= 1024) {
					fsize /= 1024;
					unit = "GB";
				}
			}
		}
		// Cuts the decimal text to two places without rounding, so 2.861023 becomes "2.86", while
		// "1.5" keeps its single digit.
		StringBuilder buf = new StringBuilder(Float.toString(fsize));
		int point = buf.indexOf(".");
		if (point >= 0) {
			int digits = buf.length() - (point+1);
			if (digits > 2) {
				buf.setLength(point + 3);
			}
		}
		if (unit != null) {
			buf.append(" ").append(unit);
		}
		return buf.toString();
	}

	/* Get the file length */
	public static long fileLength(String path) {
		// Returns -1 for a missing path so callers can tell it apart from an existing empty file,
		// which returns 0.
		File file = new File(path);
		if (file.exists()) {
			return file.length();
		} else {
			System.out.println("File does not exist!");
			return -1;
		}
	}

	/**
	 * Gets the local path to store music files, creating the directory if necessary
	 */
	public static String getMusicPath(Context context) {
		// The returned path is the app files directory itself with a trailing separator, not a
		// subfolder.
		String path = context.getFilesDir().getAbsolutePath() + File.separator;
		Log.d("TagTest", "Music Path->" + path);
		File file = new File(path);
		// The result of mkdirs is not checked; the path is returned either way.
		if (!file.exists()) {
			file.mkdirs();
		}
		return path;
	}

	/** Calculates and returns the MD5 hash string of a target file */
	public static String md5Hex(File file) {
		String result = "";
		String hashtext = result;
		byte[] digest;
		// Streams the file in 1024-byte chunks, so a large file is hashed without being loaded
		// whole.
		try (FileInputStream fis = new FileInputStream(file)) {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] dataBytes = new byte[1024];
			int nread = 0;

			while ((nread = fis.read(dataBytes)) != -1) {
				md.update(dataBytes, 0, nread);
			}

			digest = md.digest();
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns negative bytes into 0 to 255, and the padding loop keeps
				// two digits per byte, so 10 becomes "0a" and the result has 32 hex characters.
				String hex = Integer.toHexString(b & 0xff);
				while (hex.length() < 2) {
					hex = "0" + hex;
				}
				sb.append(hex);
			}
			hashtext = sb.toString();
		} catch (NoSuchAlgorithmException | IOException e) {
			// On a missing file or read error the stack trace is printed and the empty string is
			// returned.
			e.printStackTrace();
		}
		return hashtext;
	}

	/** Returns a formatted string reporting device memory usage metrics */
	public static String memoryInfo(AppCompatActivity context) {
		ActivityManager activityManager = 
			(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// Fills memoryInfo in place; totalMem and availMem are byte counts, shown with
		// formatSize's two-decimal truncation.
		activityManager.getMemoryInfo(memoryInfo);
		long totalMemory = memoryInfo.totalMem;
		long availableMemory = memoryInfo.availMem;

		return "Total Memory: " + formatSize(totalMemory)
			+ " Available Memory: " + formatSize(availableMemory);
	}

	/** Returns bytes converted to human-readable format (e.g., KB, MB, GB) */
	public static String humanReadableSize(long sizeInBytes) {
		// Zero and negative sizes return "0 B" before the logarithm, which is undefined for them.
		if (sizeInBytes <= 0) return "0 B";
		String[] units = {"B", "KB", "MB", "GB", "TB"};
		// The log ratio gives the power of 1024: for 1536 it is about 1.06, truncated to 1, so
		// 1536/1024 prints as "1.5 KB"; String.format uses the default locale, so the decimal mark
		// may differ.
		int digitGroups = (int) (Math.log10(sizeInBytes) / Math.log10(1024));
		return String.format(
			"%.1f %s",
			sizeInBytes / Math.pow(1024, digitGroups),
			units[digitGroups]);
	}

	/** Reads and returns the string content of a file given by absolute path */
	public static String readFile(String filePath) {
		StringBuilder contentBuilder = new StringBuilder();
		File file = new File(filePath);

		// Reads with the platform default charset, and every line, the last included, gets a '\n',
		// so "a\r\nb" comes back as "a\nb\n".
		try (BufferedReader br = new BufferedReader(
				new FileReader(file))) {
			String sCurrentLine;
			while ((sCurrentLine = br.readLine()) != null) {
				contentBuilder.append(sCurrentLine).append('\n');
			}
		} catch (IOException e) {
			// A missing or unreadable file yields whatever was read so far, which is the empty
			// string if nothing was read.
			e.printStackTrace();
		}

		return contentBuilder.toString();
	}

	/**
	 * Helper function to decrypt values in encrypted JSON formatted strings.
	 * Prefix types supported: "STR", "NUM", "BOOL".
	 */
	public final JsonPrimitive decryptValue(final String result) {
		// Splits at the first colon only, so "NUM:ab:c" gives prefix "NUM" and text "ab:c"; input
		// with no colon is rejected below.
		String[] parts = result.split(":", 2);
		if (parts.length == 2) {
			String prefix = parts[0];
			String encryptedText = parts[1];
			String jsonString = "";
			// The key is recomputed from the signing certificate on every call.
			final String key = getSignatureHash();

			try {
				SecretKeySpec keySpec =
						new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8),
								"Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(Cipher.DECRYPT_MODE, keySpec);
				// The text after the prefix is Base64-decoded before decryption.
				byte[] decryptedBytes =
						cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
				jsonString = new String(decryptedBytes, StandardCharsets.UTF_8);
			} catch (Exception e) {
				// A decryption failure is not thrown here: its message and the input text go into
				// MyApplication.defaultTitle and defaultMessage, jsonString stays empty, and the
				// check below throws instead.
				MyApplication.defaultTitle = e.getMessage();
				MyApplication.defaultMessage = encryptedText;
			}
			// A value that decrypts to an empty string is rejected the same way as a failed
			// decryption.
			if (!jsonString.equalsIgnoreCase("")) {
				switch (prefix) {
					case "STR":
						String stringValue = jsonString;
						return new JsonPrimitive(stringValue);

					case "NUM":
						// NUM text is parsed by Gson as a number, such as "42" or "3.5"; BOOL
						// yields true only for "true" in any letter case, and anything else
						// becomes false.
						Number numberValue = new Gson().fromJson(jsonString, Number.class);
						return new JsonPrimitive(numberValue);

					case "BOOL":
						Boolean booleanValue = Boolean.parseBoolean(jsonString);
						return new JsonPrimitive(booleanValue);

					default:
						// Prefix matching is case-sensitive, so "str:..." is refused here.
						throw new IllegalArgumentException("Unknown type prefix: " + prefix);
				}
			} else {
				throw new IllegalArgumentException("Invalid encrypted text format");
			}
		} else {
			throw new IllegalArgumentException("Invalid encrypted text format");
		}
	}

	/** Performs Blowfish decryption on an input file and writes exported contents to output file */
	public final String decryptFile(File inputFile, File outputFile) throws
			IOException, InvalidKeyException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String res = "";
		try {
			final String key = getSignatureHash();
			// Unlike decryptValue, the key bytes use the platform default charset, and the file
			// content is not Base64-decoded.
			SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(),"Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			FileInputStream fis = new FileInputStream(inputFile);
			// The buffer is sized from the file length, and the cast to int limits this to files
			// under 2 GB.
			byte[] buffer = new byte[(int) inputFile.length()];
			try {
				fis.read(buffer);
			} finally {
				fis.close();
			}
			// Invalid key or padding exceptions from doFinal propagate to the caller; only
			// NoSuchAlgorithmException is caught below.
			byte[] decryptedBytes = cipher.doFinal(buffer);
			String decryptedText = new String(
				decryptedBytes, StandardCharsets.UTF_8);
			Log.d("TagRes", "res = " + decryptedText);
			Log.d("TagTest", "Res->" + decryptedText);
			res = decryptedText;
			// A failure writing outputFile is only printed, and the decrypted text is still
			// returned.
			try {
				byte[] strToBytes = decryptedText.getBytes();
				try (FileOutputStream fos = new FileOutputStream(outputFile)) {
					fos.write(strToBytes);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (NoSuchAlgorithmException e) {
			// With no Blowfish provider the error message is recorded and the empty string is
			// returned.
			MyApplication.defaultTitle = e.getMessage();
			Log.d("TagTest", "Decrypt Error->" + e.getMessage());
			e.printStackTrace();
		}
		return res;
	}

	/** Requests a remote JSON resource, appending the current UTC time as a query parameter */
	public final void fetchJsonContent(
			String fileName, String reference,  String file,
			LoadCallback callback) {
		String url = "";
		Log.d("Healing Sound", "performForJsonContentFile");
		// The callback is stored before the request begins, and it is also called directly if
		// encoding fails.
		this.callback = callback;
		try {
			Calendar calendar =
					Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			// getTimeInMillis gives epoch milliseconds, which do not depend on the calendar's time
			// zone.
			long currentTimeMillis = calendar.getTimeInMillis();
			// fileName serves as the URL base, so "list.json" becomes "list.json?utc_time=12345";
			// digits pass through URLEncoder unchanged.
			url = fileName +
					"?utc_time=" +
					URLEncoder.encode(
							String.valueOf(currentTimeMillis), "UTF-8");
			com.bumptech.glide.c_2.p(
					url,
					reference,
					file,
					new CallbackAdapter(18, this));
		} catch (UnsupportedEncodingException e) {
			callback.onMessage("Error->" + e.getMessage());
		}
	}

	/**
	 * Runs DreamDataLoadTask on dreamdataencrypt.json in the files directory, using a new
	 * single-thread executor for each call.
	 */
	public final void loadEncryptedData(Context context, LoadCallback callback) {
		File encryptedFile = new File(context.getFilesDir(), "dreamdataencrypt.json");
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Runnable fileLoader = new DreamDataLoadTask(this, encryptedFile, callback);
		executor.execute(fileLoader);
		// shutdown lets the queued task finish but accepts no more work, so the worker thread ends
		// after this one load.
		executor.shutdown();
	}

	/** Helper method to retrieve the application's cryptographic signature hash */
	public final String getSignatureHash() {
		// Starts empty, so if the package lookup or digest fails before the loop sets it, the
		// empty string is returned.
		String data = "";
		Context context = appContext;

		try {
			Context appContext = context;
			String packageName = appContext.getPackageName();
			PackageInfo packageInfo = appContext.getPackageManager()
					.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			Signature[] signatures = packageInfo.signatures;

			// Each signature overwrites data, so with several signing certificates the last one's
			// hash becomes the key.
			for (Signature signature : signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// SHA-1 yields 20 bytes, which Base64 flag 0 (DEFAULT) encodes as 28 characters
				// plus a trailing newline, so the key string is 29 characters.
				String key = new String(Base64.encode(
						md.digest(), 0));
				data = key;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

	/** Reads the moreapps.json metadata file from the app's files directory */
	public final String readMoreAppsFile() {
		String result = "";
		File file = new File(moreAppsPath);
		// Uses the default charset and rejoins lines with '\n'; a missing file prints its trace
		// and gives the empty string.
		try (FileInputStream fis2 = new FileInputStream(file)) {
			InputStreamReader isr = new InputStreamReader(fis2);
			BufferedReader bufferedReader = new BufferedReader(isr);
			StringBuilder stringBuilder = new StringBuilder();
			String line;
			while (true) {
				line = bufferedReader.readLine();
				if (line == null) {
					break;
				}
				stringBuilder.append(line).append("\n");
			}
			String iconData = stringBuilder.toString();
			bufferedReader.close();
			result = iconData;
		} catch (IOException ie) {
			ie.printStackTrace();
		}
		return result;
	}
}
