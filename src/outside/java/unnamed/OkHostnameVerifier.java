/*
 * Checks that a TLS peer's first certificate names the host being connected to. verify takes the
 * peer chain from the session and hands its first certificate to verifyCertificateHost. That
 * method sends IP literals to an exact match against IP-address subject alternative names, and
 * other hosts to wildcard-aware matching against DNS-name entries. The subject common name is used
 * only when the certificate carries no DNS names. Subject alternative names are read from the
 * certificate again on every call.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

/**
 * 校验证书里面的信息
 */
public final class OkHostnameVerifier implements HostnameVerifier {

    /**
     * Single shared instance; the private constructor leaves this field as the only way to get a
     * verifier.
     */
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    private OkHostnameVerifier() {
    }

    /**
     * 查询并返回主题
     *
     * @param certificate
     * @return
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        List<String> subjectAltNames = new ArrayList<>();
        // Type 7 is the X.509 iPAddress name and type 2 is dNSName, so the result lists IP entries
        // first, then DNS entries.
        subjectAltNames.addAll(getSubjectAltNamesOfType(certificate, 7));
        subjectAltNames.addAll(getSubjectAltNamesOfType(certificate, 2));
        return subjectAltNames;
    }

    /**
     * X509Certificate.getSubjectAlternativeNames 可能为 null
     *
     * @param certificate
     * @param type
     * @return
     */
    private static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> list = new ArrayList<>();
        try {
            // Each element is a list whose first item is the name type and whose second is the
            // value.
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                // No extension at all yields an empty list rather than null, so callers can loop
                // without checks.
                return Collections.emptyList();
            }

            for (List<?> subjectAltName : subjectAltNames) {
                // Malformed entries with fewer than two items are skipped instead of failing the
                // whole lookup.
                if (subjectAltName == null || subjectAltName.size() < 2) {
                    continue;
                }

                Integer altNameType = (Integer) subjectAltName.get(0);
                if (altNameType == null || altNameType != type) {
                    continue;
                }

                String altName = (String) subjectAltName.get(1);
                if (altName != null) {
                    list.add(altName);
                }
            }
        } catch (CertificateParsingException ignored) {
            // A parse failure also yields an empty list, which makes both verify paths return
            // false.
            return Collections.emptyList();
        }

        return list;
    }

    /**
     * Returns true if {@code certificate} matches {@code ipAddress}.
     */
    private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        // IP hosts are matched case-insensitively and exactly against IP entries only; there is no
        // wildcard or common-name fallback.
        List<String> altNames = getSubjectAltNamesOfType(certificate, 7);// 获取证书主题
        for (int i = 0, size = altNames.size(); i < size; i++) {
            if (ipAddress.equalsIgnoreCase(altNames.get(i))) {// 如果地址相同，认为有效
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if {@code certificate} matches {@code hostname}.
     */
    private boolean verifyDnsName(String hostname, X509Certificate certificate) {
        // The host is lower-cased here because matchesWildcardHost lower-cases only the
        // certificate entry.
        String normalizedHostname = hostname.toLowerCase(Locale.US);
        boolean hasDns = false;// 证书中是否含有 DNS 名称
        List<String> altNames = getSubjectAltNamesOfType(certificate, 2);// 获取证书主题
        for (int i = 0, size = altNames.size(); i < size; i++) {
            // Set on the first DNS entry, so a certificate that has DNS names but none matching
            // returns false without consulting the common name.
            hasDns = true;
            if (matchesWildcardHost(normalizedHostname, altNames.get(i))) {// 这里匹配泛域名
                return true;
            }
        }

        if (!hasDns) {// 如果没有 DNS 名称
            X500Principal subjectPrincipal = certificate.getSubjectX500Principal();
            String cn = new X500NameParser(subjectPrincipal).getCommonName("cn");// 返回单元名
            if (cn != null) {
                return matchesWildcardHost(normalizedHostname, cn);
            }
        }

        return false;
    }

    public boolean matchesWildcardHost(String host, String entry) {
        if (isInvalidHost(host) || isInvalidHost(entry)) {
            return false;
        }
        // Appending a trailing dot to both sides makes "example.com" and "example.com." compare
        // equal.
        entry = withTrailingDot(entry);
        host = withTrailingDot(host);
        entry = toLowerCase(entry);
        if (!entry.contains("*")) {// 非泛域名，直接比较
            return host.equals(entry);
        }
        if (!entry.startsWith("*.") || entry.indexOf('*', 1) != -1) {// 不是以*.开头，或有多个*都不支持
            return false;
        }

        // Rejects a bare parent domain: "example.com." (12) is shorter than "*.example.com." (14),
        // so it cannot match.
        if (host.length() < entry.length()) {// 地址长度少于证书主题，不支持
            return false;
        }

        // An entry of "*" also reaches here as "*." after the trailing dot is added, so a lone
        // star never matches.
        if ("*.".equals(entry)) {// 证书内容为*.，不支持
            return false;
        }

        String entryCopy = entry.substring(1);// 去掉*
        if (!host.endsWith(entryCopy)) {// 必须以证书内容为结尾，否则认为不支持
            return false;
        }

        int nonWildcardHostLength = host.length() - entryCopy.length();
        // The star covers exactly one label: a dot anywhere in the prefix means the host is more
        // than one level below the entry's domain.
        if (nonWildcardHostLength > 0 && host.lastIndexOf('.', nonWildcardHostLength - 1) != -1) {
            return false;// 如果指定的内容含有.那么写的不是二级域名，认为是多封装一层，这种多封装一层的不支持
        }

        return true;
    }

    private String toLowerCase(String entry) {
        return entry.toLowerCase(Locale.US);
    }

    private String withTrailingDot(String host) {
        if (!host.endsWith(".")) {
            host = host + '.';
        }
        return host;
    }

    private boolean isInvalidHost(String host) {
        // Rejects null, empty, a leading dot, or an empty final label (ending in ".."); a single
        // trailing dot is allowed.
        return host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..");
    }

    public boolean verifyCertificateHost(String host, X509Certificate certificate) {
        // IpAddressUtils.isIpAddress decides which path runs.
        return IpAddressUtils.isIpAddress(host) ? verifyIpAddress(host, certificate) : verifyDnsName(host, certificate);
    }

    /**
     * 这里校验证书取 0 位的
     *
     * @param host
     * @param session
     * @return
     */
    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            // Only the first certificate, the peer's own, is checked; an SSLException from the
            // session, such as an unverified peer, makes verification fail.
            return verifyCertificateHost(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
