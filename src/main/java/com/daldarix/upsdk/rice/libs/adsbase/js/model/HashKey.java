package com.daldarix.upsdk.rice.libs.adsbase.js.model;

import com.daldarix.upsdk.rice.libs.adsbase.AdsStrings;
import com.daldarix.upsdk.rice.libs.core.crypto.DigestUtil;
import com.daldarix.upsdk.rice.libs.core.util.TextUtil;

/**
 * Equality compares only the digest-derived hash, so keys with different parts but equal hash
 * codes are equal. The prefix plays no part in the hash or in equality.
 */
public class HashKey {

    private String first, second;
    private String prefix;
    private int hash;
    private boolean complete;

    public HashKey(String first, String second) {
        this.complete = false;
        setFirst(first);
        setSecond(second);
        computeHash();
    }

    public HashKey(String prefix, String first, String second) {
        this.complete = false;
        this.prefix = prefix;
        setFirst(first);
        setSecond(second);
        computeHash();
    }

    private void setFirst(String first) {
        this.first = TextUtil.normalize(first);
    }

    private void setSecond(String second) {
        this.second = TextUtil.normalize(second);
    }

    /**
     * Null parts are skipped rather than appended, so ("x", null) and (null, "x") build the same
     * source and get the same hash.
     */
    private void computeHash() {
        String source = AdsStrings.getHashPrefix();
        if (first != null) {
            source = source + first;
        }
        if (second != null) {
            source = source + second;
        }
        this.hash = DigestUtil.digest(source).hashCode();
        // Complete means both parts are non-null after normalization.
        this.complete = first != null && second != null;
    }

    public String getFirst() {
        return first;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSecond() {
        return second;
    }

    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o instanceof HashKey) {
            try {
                HashKey h = (HashKey) o;
                return h.hash == hash;
            } catch (Throwable e) {
                return super.equals(o);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
