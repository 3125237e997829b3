package com.valnerio.mvvmframework.util;

/**
 * Turns bytes into lowercase hex text, two characters per byte, high nibble first.
 */
public class HexUtils {
    public static String toHex(byte bytes[]) {

        StringBuilder output = new StringBuilder();
        for (byte b : bytes) {
            // Masking after the unsigned shift removes sign bits, so byte -81 (0xAF) gives 10
            // here, then 15 below, producing "af".
            int byteValue = (b >>> 4) & 0x0F;

            // Get two characters from a single byte
            for (int i = 0; i < 2; i++) {
                if (byteValue >= 0 && byteValue <= 9) {
                    output.append((char) ('0' + byteValue));
                } else {
                    output.append((char) ('a' + (byteValue - 10)));
                }
                byteValue = b & 0x0F;
            }
        }
        return output.toString();
    }
}
