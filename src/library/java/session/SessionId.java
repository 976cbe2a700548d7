/*
 * Identifies a session by a random version 4 UUID string made once at construction. It also keeps
 * a map of InstanceFactory objects keyed by type name and qualifier. Equality and hash code depend
 * on the id alone, so two instances with the same id are equal whatever their collections hold.
 */
package session;

import factory.ByteReader;
import factory.InstanceFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import reflection.ClassNames;

import uuid.UuidRandom;
import uuid.UuidValue;

public final class SessionId {
    public final String id;
    public final ArrayList events;
    public final LinkedHashMap spans;
    public final LinkedHashSet keys;
    public final LinkedHashSet names;

    public SessionId() {
        UuidValue generated;

        byte[] bArr2 = new byte[16];
        UuidRandom.random.nextBytes(bArr2);
        // Version 4 and IETF variant bits of a random UUID
        bArr2[6] = (byte) ((bArr2[6] & 15) | 64);
        // Worked example: byte 6 keeps its low four bits and gains the version nibble, so 0xFF
        // becomes 0x4F. Byte 8 keeps its low six bits and gets top bits 10, so 0xFF becomes 0xBF.
        bArr2[8] = (byte) ((bArr2[8] & 63) | 128);
        // The 16 bytes are read as two longs, at offsets 0 and 8, to build the UUID value.
        long high = ByteReader.readLong(0, bArr2);
        long low = ByteReader.readLong(8, bArr2);
        if (high == 0 && low == 0) {
            generated = UuidValue.NIL;
        } else {
            generated = new UuidValue(high, low);
        }

        this.id = generated.toString();
        this.keys = new LinkedHashSet();
        this.spans = new LinkedHashMap();
        this.names = new LinkedHashSet();
        this.events = new ArrayList();
    }

    public final void addFactory(InstanceFactory instanceFactory) {
        // The key is the full class name, then "::", then the qualifier; a null qualifier is
        // appended as "null". A second factory with the same key replaces the first but keeps the
        // map's original insertion position.
        String key = ClassNames.getFullName(instanceFactory.definition.primaryType) + "::" + instanceFactory.definition.scopeQualifier;
        Intrinsics.checkNotNullExpressionValue(key, "toString(...)");
        this.spans.put(key, instanceFactory);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionId)) {
            return false;
        }

        return Intrinsics.areEqual(this.id, ((SessionId) obj).id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }
}
