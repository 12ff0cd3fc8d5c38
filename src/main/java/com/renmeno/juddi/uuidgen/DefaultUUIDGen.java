/*
 * Generates random UUIDs with java.util.UUID, upper-cased, either singly or as an array.
 */
package com.renmeno.juddi.uuidgen;

import java.util.UUID;

/**
 * Random (version 4) UUIDs in the upper-case 8-4-4-4-12 form.
 */
public class DefaultUUIDGen implements UUIDGen {
    public String uuidgen() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    public String[] uuidgen(int count) {
        String[] uuids = new String[count];
        // A count of zero gives an empty array, and a negative count makes the array allocation
        // throw.
        for (int i = 0; i < count; i++)
            uuids[i] = uuidgen();
        return uuids;
    }
}
