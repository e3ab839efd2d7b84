/*
 * Holds a static int lookup table sized by the length of ArrayIndexer.values(19) and filled once
 * in the static initializer. Any index not assigned there keeps Java's default of 0.
 */
package app.editor.actions;

import util.ArrayIndexer;

public abstract class ResultIndexMap {

    public static final int[] indexTable = new int[ArrayIndexer.values(19).length];

    static {

        indexTable[1] = 1;
        indexTable[11] = 3;
        indexTable[8] = 4;
        indexTable[12] = 6;
        indexTable[13] = 7;
        indexTable[15] = 8;
        indexTable[9] = 9;
        indexTable[6] = 10;
        indexTable[7] = 11;
        indexTable[2] = 12;
        indexTable[5] = 13;
        indexTable[3] = 14;
        indexTable[4] = 15;
        indexTable[18] = 16;
        indexTable[10] = 17;
        indexTable[17] = 19;
        indexTable[14] = 20;

        // The last assignment is wrapped so that a NoSuchFieldError is swallowed and the entries
        // already set stay usable.
        try {
            indexTable[0] = 21;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
