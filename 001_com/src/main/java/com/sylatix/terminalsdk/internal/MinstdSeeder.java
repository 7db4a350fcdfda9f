package com.sylatix.terminalsdk.internal;

/**
 * Seeds and advances a four-lane multiply-with-carry state.
 */
public class MinstdSeeder {

    /**
     * Stores the next value and carry in lane (seedValue + 3) % 4.
     */
    static void advanceState(long[] sequence, long[] valuesList, int seedValue) {
        long result = (sequence[(seedValue % 4)] * 2147483085L + valuesList[((seedValue + 2) % 4)]) % 2147483647L;
        valuesList[((seedValue + 3) % 4)] = ((sequence[(seedValue % 4)] * 2147483085L + valuesList[((seedValue + 2) % 4)]) / 2147483647L);
        sequence[((seedValue + 3) % 4)] = result;
    }

    private static long seedStep(long lastValue, int stepCount) {
        return 1812433253L * (lastValue ^ lastValue >> 30) + stepCount;
    }

    static long[] seedState(int firstValue, int secondValue) {
        long[] sequence = new long[4];

        /* The first word holds firstValue in the high half and secondValue in the low half. */

        sequence[0] = secondValue & 0xFFFFFFFFL | (firstValue & 0xFFFFFFFFL) << 32;

        for (int ii = 1; ii < 4; ii++) {
            sequence[ii] = seedStep(sequence[(ii - 1)], ii);
        }
        return sequence;
    }

}
