/*
 * Adapts TLSUtils.a to the JSSE HostnameVerifier interface and returns its verdict for the host
 * name and SSL session unchanged.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import org.jivesoftware.smack.util.TLSUtils;

public final class TlsHostnameVerifierAdapter implements HostnameVerifier {
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return TLSUtils.a(str, sSLSession);
    }
}
