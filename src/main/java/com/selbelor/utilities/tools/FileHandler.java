/*
 * Stores one string per record store, always as record 1, encoded as UTF-8. ReadData opens the
 * store without creating it, and returns the default if the store is missing, empty or unreadable.
 * WriteData creates the store if needed, then adds record 1 or overwrites it. A failed write is
 * only printed.
 */
package com.selbelor.utilities.tools;

import javax.microedition.rms.RecordStore;

/**
 * Keeps a string across runs in an RMS record store of its own name.
 */
public class FileHandler {

    public static String ReadData(String aName, String aDefault) {
        try {
            RecordStore store = RecordStore.openRecordStore(aName, false);
            try {
                // The first record added to a store gets id 1, which is why record 1 is read here.
                return store.getNumRecords() > 0 ? new String(store.getRecord(1), "UTF-8") : aDefault;
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            return aDefault;
        }
    }

    public static void WriteData(String aName, String aData) {
        try {
            RecordStore store = RecordStore.openRecordStore(aName, true);
            byte[] data = aData.getBytes("UTF-8");
            // Overwrites the existing record rather than adding one, so the store keeps a single
            // value.
            if (store.getNumRecords() > 0)
                store.setRecord(1, data, 0, data.length);
            else
                store.addRecord(data, 0, data.length);
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Couldn't write " + aName + ": " + e);
        }
    }
}
