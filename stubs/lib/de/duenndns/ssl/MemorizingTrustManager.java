// Stand-in for the MemorizingTrustManager library: trusts what the platform trusts or what its key-store file holds, refuses the rest.
package de.duenndns.ssl;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MemorizingTrustManager implements X509TrustManager {
  /** Password of the key store file, as the library writes it. */
  private static final char[] KEYSTORE_PASSWORD = "MTM".toCharArray();

  private static String keyStoreDir = "KeyStore";
  private static String keyStoreFile = "KeyStore.bks";

  private final X509TrustManager platformTrustManager;
  private final File keyStorePath;
  private Activity displayActivity;

  public MemorizingTrustManager(Context context) {
    keyStorePath = new File(context.getDir(keyStoreDir, Context.MODE_PRIVATE), keyStoreFile);
    platformTrustManager = trustManagerFor(null);
  }

  /** Names the key store: file {@code filename} in the app directory {@code dirname}. */
  public static void setKeyStoreFile(String dirname, String filename) {
    keyStoreDir = dirname;
    keyStoreFile = filename;
  }

  /** The activity that would show certificate decisions; unknown certificates are refused here. */
  public void bindDisplayActivity(Activity act) {
    displayActivity = act;
  }

  public void unbindDisplayActivity(Activity act) {
    if (displayActivity == act) displayActivity = null;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    try {
      platformTrustManager.checkClientTrusted(chain, authType);
    } catch (CertificateException e) {
      localTrustManager(e).checkClientTrusted(chain, authType);
    }
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    try {
      platformTrustManager.checkServerTrusted(chain, authType);
    } catch (CertificateException e) {
      localTrustManager(e).checkServerTrusted(chain, authType);
    }
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return platformTrustManager.getAcceptedIssuers();
  }

  /** The key store file is read on each check, so certificates put there later count at once. */
  private X509TrustManager localTrustManager(CertificateException refusal) throws CertificateException {
    if (!keyStorePath.isFile()) throw refusal;
    try (InputStream in = new FileInputStream(keyStorePath)) {
      KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
      ks.load(in, KEYSTORE_PASSWORD);
      return trustManagerFor(ks);
    } catch (Exception e) {
      refusal.addSuppressed(e);
      throw refusal;
    }
  }

  private static X509TrustManager trustManagerFor(KeyStore ks) {
    try {
      TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      tmf.init(ks);
      for (TrustManager tm : tmf.getTrustManagers()) {
        if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
      }
    } catch (Exception e) {
      throw new IllegalStateException("No X509TrustManager", e);
    }
    throw new IllegalStateException("No X509TrustManager");
  }
}
