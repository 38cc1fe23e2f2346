// Stand-in for the game's FriendlyByteBuf: only what the mod uses.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

/** Real bytes: var-ints, UTF strings with their length limit, packed block positions. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public void writeByte(int b) { out.write(b); in = null; }

    public int readByte() {
        if (in == null) in = out.toByteArray();
        if (readIndex >= in.length) throw new IndexOutOfBoundsException("No more bytes to read");
        return in[readIndex++];
    }

    public int readableBytes() {
        if (in == null) in = out.toByteArray();
        return in.length - readIndex;
    }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public void writeLong(long value) {
        for (int i = 7; i >= 0; i--) writeByte((int) (value >>> (i * 8)) & 0xFF);
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) value = (value << 8) | (readByte() & 0xFF);
        return value;
    }

    public void writeBoolean(boolean value) { writeByte(value ? 1 : 0); }

    public boolean readBoolean() { return readByte() != 0; }

    public void writeBlockPos(BlockPos pos) { writeLong(pos.asLong()); }

    public BlockPos readBlockPos() { return BlockPos.of(readLong()); }

    public void writeUtf(String s, int maxLength) {
        // Only the character count is checked here, while the game's FriendlyByteBuf also rejects
        // a string whose UTF-8 bytes exceed three per allowed character, and throws Netty's
        // EncoderException rather than IllegalArgumentException.
        if (s.length() > maxLength) {
            throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        for (byte b : bytes) writeByte(b);
    }

    public String readUtf(int maxLength) {
        int length = readVarInt();
        if (length > maxLength * 3) throw new IllegalStateException("String too long: " + length + " bytes");
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) bytes[i] = (byte) readByte();
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("String too long: " + s.length());
        return s;
    }
}
