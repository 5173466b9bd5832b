/*
 * Encodes the text's UTF-8 bytes in one block at the smallest version from 1 to 5 whose data
 * codewords hold them plus two for mode, count and terminator (17 bytes fit version 1's 19). It
 * then appends Reed-Solomon codewords and places timing, finders, the alignment pattern of
 * versions 2-5 and the format bits. Next it fills the zigzag, inverting free modules where x+y is
 * even, and scales each module to 8 pixels inside a 4-module margin. Always using mask 0 differs
 * from encoders that score all eight masks and keep the lowest penalty.
 */
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

/** A QR code (byte mode, error level L, versions 1-5, mask 0) drawn as a PNG: the merchant's staff QR code. */
final class Qr {
    private static final int[] DATA = {0, 19, 34, 55, 80, 108}, ECC = {0, 7, 10, 15, 20, 26};
    private final int size;
    private final boolean[][] dark, fixed;

    private Qr(int version) {
        size = 17 + 4 * version;
        dark = new boolean[size][size];
        fixed = new boolean[size][size];
    }

    static byte[] png(String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        int v = 1;
        while (v <= 5 && b.length > DATA[v] - 2) v++;
        if (v > 5) throw new IllegalArgumentException("text too long for a QR code here");
        Qr q = new Qr(v);
        q.draw(v, q.codewords(v, b));
        int scale = 8, quiet = 4, n = (q.size + 2 * quiet) * scale;
        BufferedImage img = new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                int my = y / scale - quiet, mx = x / scale - quiet;
                boolean d = my >= 0 && mx >= 0 && my < q.size && mx < q.size && q.dark[my][mx];
                img.setRGB(x, y, d ? 0x000000 : 0xFFFFFF);
            }
        try {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            return o.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] codewords(int v, byte[] text) {
        int cap = DATA[v];
        int[] bits = new int[cap * 8];
        int[] n = {0};
        put(bits, n, 4, 4);
        put(bits, n, text.length, 8);
        for (byte c : text) put(bits, n, c & 0xFF, 8);
        put(bits, n, 0, Math.min(4, cap * 8 - n[0]));
        while (n[0] % 8 != 0) put(bits, n, 0, 1);
        for (int pad = 0xEC; n[0] < cap * 8; pad ^= 0xEC ^ 0x11) put(bits, n, pad, 8);
        byte[] data = new byte[cap];
        for (int i = 0; i < cap * 8; i++) data[i >>> 3] |= bits[i] << (7 - (i & 7));
        byte[] ecc = reedSolomon(data, ECC[v]);
        byte[] all = new byte[cap + ecc.length];
        System.arraycopy(data, 0, all, 0, cap);
        System.arraycopy(ecc, 0, all, cap, ecc.length);
        return all;
    }

    private static void put(int[] bits, int[] n, int val, int len) {
        for (int i = len - 1; i >= 0; i--) bits[n[0]++] = (val >>> i) & 1;
    }

    private static int mul(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static byte[] reedSolomon(byte[] data, int degree) {
        int[] div = new int[degree];
        div[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                div[j] = mul(div[j], root);
                if (j + 1 < degree) div[j] ^= div[j + 1];
            }
            root = mul(root, 2);
        }
        int[] rem = new int[degree];
        for (byte b : data) {
            int f = (b & 0xFF) ^ rem[0];
            System.arraycopy(rem, 1, rem, 0, degree - 1);
            rem[degree - 1] = 0;
            for (int i = 0; i < degree; i++) rem[i] ^= mul(div[i], f);
        }
        byte[] out = new byte[degree];
        for (int i = 0; i < degree; i++) out[i] = (byte) rem[i];
        return out;
    }

    private void set(int x, int y, boolean d) {
        dark[y][x] = d;
        fixed[y][x] = true;
    }

    private void finder(int cx, int cy) {
        for (int dy = -4; dy <= 4; dy++)
            for (int dx = -4; dx <= 4; dx++) {
                int x = cx + dx, y = cy + dy, dist = Math.max(Math.abs(dx), Math.abs(dy));
                if (x >= 0 && y >= 0 && x < size && y < size) set(x, y, dist != 2 && dist != 4);
            }
    }

    private void format() {
        int data = 1 << 3, rem = data; // level L, mask 0
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) set(8, i, bit(bits, i));
        set(8, 7, bit(bits, 6));
        set(8, 8, bit(bits, 7));
        set(7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) set(14 - i, 8, bit(bits, i));
        for (int i = 0; i < 8; i++) set(size - 1 - i, 8, bit(bits, i));
        for (int i = 8; i < 15; i++) set(8, size - 15 + i, bit(bits, i));
        set(8, size - 8, true);
    }

    private static boolean bit(int x, int i) { return ((x >>> i) & 1) != 0; }

    private void draw(int v, byte[] cw) {
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        finder(3, 3);
        finder(size - 4, 3);
        finder(3, size - 4);
        if (v >= 2) {
            int p = size - 7;
            for (int dy = -2; dy <= 2; dy++)
                for (int dx = -2; dx <= 2; dx++) set(p + dx, p + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
        }
        format();
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++)
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                    if (!fixed[y][x] && i < cw.length * 8) {
                        dark[y][x] = bit(cw[i >>> 3] & 0xFF, 7 - (i & 7));
                        i++;
                    }
                    if (!fixed[y][x] && (x + y) % 2 == 0) dark[y][x] = !dark[y][x];
                }
        }
    }
}
