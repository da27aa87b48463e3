package app.certificate;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Groups CA certificates by subject name so a certificate's issuer name finds its candidate CAs.
 */
public final class IssuerCertificateIndex implements okhttp3.internal.tls.TrustRootIndex {
    public final LinkedHashMap certsByIssuer;

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : caCerts) {
            X500Principal x500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(x500Principal, "caCert.subjectX500Principal");
            // CAs sharing a subject are kept together in insertion order; a repeated certificate
            // is stored once.
            Object obj = linkedHashMap.get(x500Principal);
            if (obj == null) {
                obj = new LinkedHashSet();
                linkedHashMap.put(x500Principal, obj);
            }
            ((Set) obj).add(x509Certificate);
        }
        this.certsByIssuer = linkedHashMap;
    }

    // Returns the CA certificate whose public key verifies the given certificate, or null.
    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        Object obj = null;
        Set set;
        // No CA with that subject name gives null without any verify call.
        if ((set = (Set) this.certsByIssuer.get(certificate.getIssuerX500Principal())) != null) {
            Iterator it = set.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object obj2 = it.next();
                try {
                    // The first candidate whose key verifies wins; any exception moves on to the
                    // next candidate.
                    certificate.verify(((X509Certificate) obj2).getPublicKey());
                    obj = obj2;
                    break;
                } catch (Exception unused) {
                    continue;
                }
            }
            return (X509Certificate) obj;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the grouped certificates, so indexes built from the same CAs are equal.
        return obj == this || ((obj instanceof IssuerCertificateIndex) && Intrinsics.areEqual(((IssuerCertificateIndex) obj).certsByIssuer, this.certsByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
