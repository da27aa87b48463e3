/*
 * Indexes CA certificates by subject name so the CA that signed a given certificate can be found.
 * The certificate's issuer name picks a set of candidates, and each candidate's public key is then
 * tried against the certificate's signature. The constructor builds the map once. Equals and
 * hashCode depend on that map alone, so two indexes built from the same certificates compare
 * equal.
 */
package app.certificate;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class IssuerCertificateIndex implements okhttp3.internal.tls.TrustRootIndex {
    /**
     * Keyed by each CA's subject principal. Lookups query it with a child certificate's issuer
     * principal, which is the name the signing CA carries as its subject.
     */
    public final LinkedHashMap certsByIssuer;

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap certsBySubject = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
            // CAs that share a subject name go into one insertion-ordered set, created the first
            // time that name is seen. An identical certificate passed twice is stored once.
            Object certs = certsBySubject.get(subject);
            if (certs == null) {
                certs = new LinkedHashSet();
                certsBySubject.put(subject, certs);
            }
            ((Set) certs).add(caCert);
        }
        this.certsByIssuer = certsBySubject;
    }

    // Returns the CA certificate whose public key verifies the given certificate, or null.
    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        Object issuer = null;
        Set candidates;
        // An issuer name that is not in the map returns null without any signature check.
        if ((candidates = (Set) this.certsByIssuer.get(certificate.getIssuerX500Principal())) != null) {
            Iterator it = candidates.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object candidate = it.next();
                try {
                    // verify throws when this key did not make the signature, so the exception
                    // only means "try the next candidate". The first key that verifies wins; if
                    // none does, issuer is still null.
                    certificate.verify(((X509Certificate) candidate).getPublicKey());
                    issuer = candidate;
                    break;
                } catch (Exception unused) {
                    continue;
                }
            }
            return (X509Certificate) issuer;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof IssuerCertificateIndex) && Intrinsics.areEqual(((IssuerCertificateIndex) obj).certsByIssuer, this.certsByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
