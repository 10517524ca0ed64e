/*
 * Decodes standard Base64 text into bytes. A static block builds the character-to-value table;
 * decode() strips whitespace, requires a multiple of four characters, and converts each group of
 * four into three bytes. The last group is handled separately, so that one or two '=' pads yield
 * two or one bytes. Any bad character or length returns null.
 */
package com.jalvato.xiche.pay;

public final class Base64 {
    private static char PAD_CHAR;
    private static byte[] DECODE_TABLE;
    private static char[] ENCODE_TABLE;

    static {
        PAD_CHAR = '=';
        DECODE_TABLE = new byte[128];
        ENCODE_TABLE = new char[64];
        int i;
        // Entries for characters outside the alphabet stay -1, and isBase64Char treats -1 as
        // invalid.
        for (i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;
        }
        // These loops map 'A'..'Z' to 0..25, 'a'..'z' to 26..51 and digits to 52..61, then '+' is
        // set to 62 and '/' to 63.
        for (i = 0x5a; i >= 0x41; i--) {
            DECODE_TABLE[i] = ((byte) (i - 65));
        }
        for (i = 0x7a; i >= 0x61; i--) {
            DECODE_TABLE[i] = ((byte) (i + 26 - 97));
        }
        for (i = 0x39; i >= 0x30; i--) {
            DECODE_TABLE[i] = ((byte) (i + 52 - 48));
        }
        DECODE_TABLE[0x2b] = 62;
        DECODE_TABLE[0x2f] = 63;
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) (i + 65);
        }
        i = 26;
        for (int j = 0; i <= 51; j++) {
            ENCODE_TABLE[i] = (char) (j + 97);
            i++;
        }
        i = 52;
        for (int j = 0; i <= 61; j++) {
            ENCODE_TABLE[i] = (char) (j + 48);
            i++;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Compacts the array in place, shifting each non-whitespace character left, and returns the
     * new logical length; characters past that length are leftovers and must be ignored.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null)
            return 0;
        int newSize = 0;
        char[] arrayOfChar = data;
        int j = data.length;
        for (int i = 0; i < j; i++) {
            char c = arrayOfChar[i];
            if (!isWhitespace(c)) {
                data[newSize++] = c;
            }
        }
        return newSize;
    }

    private static boolean isWhitespace(char c) {
        return (c == ' ') || (c == '\r') || (c == '\n') || (c == '\t');
    }

    public static byte[] decode(String data) {
        byte[] bytes = null;
        if (data == null) {
            return bytes;
        }
        char[] binData = data.toCharArray();
        int tempLen = removeWhitespace(binData);
        // For example, a 9-character input (8 plus a newline) strips to 8 and passes, while 7
        // characters would return null.
        if (tempLen % 4 != 0) {
            return bytes;
        }
        int len = tempLen / 4;
        // Input made only of whitespace gives an empty array rather than null.
        if (len == 0) {
            bytes = new byte[0];
            return bytes;
        }


        byte[] decodedData = new byte[len * 3];
        int byteIndex = 0;
        int dataIndex = 0;
        // All groups but the last are decoded here, because only the last group may carry padding.
        for (int i = 0; i < len - 1; i++) {
            int char1Idx = binData[(byteIndex++)];
            if (!(isBase64Char(char1Idx)))
                return bytes;
            int char2Idx = binData[(byteIndex++)];
            if (!(isBase64Char(char2Idx)))
                return bytes;
            int char3Idx = binData[(byteIndex++)];
            if (!(isBase64Char(char3Idx)))
                return bytes;
            int char4Idx = binData[(byteIndex++)];
            if (!(isBase64Char(char4Idx))) {
                return bytes;
            }
            byte b1 = DECODE_TABLE[char1Idx];
            byte b2 = DECODE_TABLE[char2Idx];
            byte b3 = DECODE_TABLE[char3Idx];
            byte b4 = DECODE_TABLE[char4Idx];
            // Four 6-bit values pack into three bytes: b1 plus b2's top two bits, b2's low four
            // plus b3's top four, then b3's low two plus b4.
            decodedData[(dataIndex++)] = ((byte) (b1 << 2 | b2 >> 4));
            decodedData[(dataIndex++)] = ((byte) ((b2 & 0xF) << 4 | b3 >> 2 & 0xF));
            decodedData[(dataIndex++)] = ((byte) (b3 << 6 | b4));
        }
        // The first two characters of the last group can never be padding.
        int char1Idx = binData[(byteIndex++)];
        if (!(isBase64Char(char1Idx))) {
            return bytes;
        }

        int char2Idx = binData[(byteIndex++)];
        if (!(isBase64Char(char2Idx))) {
            return bytes;
        }

        byte b1 = DECODE_TABLE[char1Idx];
        byte b2 = DECODE_TABLE[char2Idx];

        int char3Idx = binData[(byteIndex++)];
        int char4Idx = binData[(byteIndex++)];
        if ((!(isBase64Char(char3Idx))) || (!(isBase64Char(char4Idx)))) {
            // With two pads, one byte remains, and b2's low four bits must be zero or the input is
            // rejected.
            if ((isPadChar(char3Idx)) && (isPadChar(char4Idx))) {
                if ((b2 & 0xF) != 0) {
                    return bytes;
                }
                byte[] tmp = new byte[(len - 1) * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, (len - 1) * 3);
                tmp[dataIndex] = ((byte) (b1 << 2 | b2 >> 4));
                bytes = tmp;
                return bytes;
            }
            // With one pad, two bytes remain, and b3's low two bits must be zero.
            if ((!(isPadChar(char3Idx))) && (isPadChar(char4Idx))) {
                byte b3 = DECODE_TABLE[char3Idx];
                if ((b3 & 0x3) != 0) {
                    return bytes;
                }
                byte[] tmp = new byte[(len - 1) * 3 + 2];
                System.arraycopy(decodedData, 0, tmp, 0, (len - 1) * 3);
                tmp[dataIndex] = ((byte) (b1 << 2 | b2 >> 4));
                tmp[(dataIndex + 1)] = ((byte) ((b2 & 0xF) << 4 | b3 >> 2 & 0xF));
                bytes = tmp;
                return bytes;
            }
            // Any other mix, such as a pad before a data character or an invalid character,
            // returns null.
            return bytes;
        }
        byte b3 = DECODE_TABLE[char3Idx];
        byte b4 = DECODE_TABLE[char4Idx];
        decodedData[(dataIndex++)] = ((byte) (b1 << 2 | b2 >> 4));
        decodedData[(dataIndex++)] = ((byte) ((b2 & 0xF) << 4 | b3 >> 2 & 0xF));
        decodedData[(dataIndex++)] = ((byte) (b3 << 6 | b4));

        return decodedData;
    }

    private static boolean isPadChar(int c) {
        return c == PAD_CHAR;
    }

    /**
     * The bound check keeps characters of 128 and above from indexing past the table.
     */
    private static boolean isBase64Char(int c) {
        return (c < 128) && (DECODE_TABLE[c] != -1);
    }
}
