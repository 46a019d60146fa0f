/*
 * A value describing a portal to open, held in final fields: its URL, whether login is required,
 * where the URL came from, and an optional credential. equals and hashCode both cover all four
 * fields, so descriptors built from the same values match as keys in sets and maps.
 */
package app.map.support;

import com.esri.arcgisruntime.security.Credential;

import java.util.Objects;

public final class PortalDescriptor {
    public final String url;
    public final boolean isLoginRequired;
    public final DescriptorSource source;
    public final Credential credential;

    public PortalDescriptor(String url, boolean isLoginRequired, DescriptorSource source, Credential credential) {
        this.url = url;
        this.isLoginRequired = isLoginRequired;
        this.source = source;
        this.credential = credential;
    }

    @Override
    public final boolean equals(Object o) {
        // equals is true only when all four fields match, with Objects.equals treating two nulls
        // as equal; the order of the checks only decides where the comparison stops.
        if (this == o) {
            return true;
        }
        if (!(o instanceof PortalDescriptor)) {
            return false;
        }
        PortalDescriptor other = (PortalDescriptor) o;
        if (!Objects.equals(url, other.url)) {
            return false;
        }
        if (isLoginRequired != other.isLoginRequired) {
            return false;
        }
        if (!Objects.equals(source, other.source)) {
            return false;
        }
        if (!Objects.equals(credential, other.credential)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain. url and source are dereferenced directly, so both must be
        // non-null, while a null credential adds 0. Example: url hash 2, login required, source
        // hash 3, no credential gives 2*31=62, then (62+1)*31=1953, then (3+1953)*31=60636.
        int result = url.hashCode() * 31;
        result = (result + (isLoginRequired ? 1 : 0)) * 31;
        result = (source.hashCode() + result) * 31;
        return result + (credential == null ? 0 : credential.hashCode());
    }

    @Override
    public final String toString() {
        return "PortalDescriptor(url=" + url + ", isLoginRequired=" + isLoginRequired + ", source=" + source
                + ", credential=" + credential + ")";
    }

    /**
     * The source kinds declare no equals, so descriptor equality compares sources by identity;
     * always use each kind's INSTANCE so that equal descriptors stay equal.
     */
    public abstract static class DescriptorSource {
        /** A portal from the recent portals list. */
        public static final class Recent extends DescriptorSource {
            public static final DescriptorSource.Recent INSTANCE = new DescriptorSource.Recent();
        }

        /** ArcGIS Online. */
        public static final class Online extends DescriptorSource {
            public static final DescriptorSource.Online INSTANCE = new DescriptorSource.Online();
        }

        /** A portal URL from a link or a scanned code. */
        public static final class Url extends DescriptorSource {
            public static final DescriptorSource.Url INSTANCE = new DescriptorSource.Url();
        }

        /** A portal URL read from a QR code. */
        public static final class Scan extends DescriptorSource {
            public static final DescriptorSource.Scan INSTANCE = new DescriptorSource.Scan();
        }

        /** The portal URL the user typed in. */
        public static final class Default extends DescriptorSource {
            public static final DescriptorSource.Default INSTANCE = new DescriptorSource.Default();
        }

        /** Signed in as a guest (anonymous access). */
        public static final class Guest extends DescriptorSource {
            public static final DescriptorSource.Guest INSTANCE = new DescriptorSource.Guest();
        }
    }
}
