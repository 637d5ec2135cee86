/*
 * Single-method contract mapping one X.509 certificate to another; implementations choose the
 * transformation.
 */
package app.cert;

import java.security.cert.X509Certificate;

public interface CertificateTransformer {
    X509Certificate transform(X509Certificate certificate);
}
